/*
 * Collects the inputs of a product request as string fields with getters and setters, plus a
 * public list of ProdReq entries. The list-taking constructor turns each ProdInfo into a ProdReq
 * and stores the result through setProdInfos. The no-argument constructor leaves every field null,
 * the list included, until setters fill them.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.protocol.datamodle.ProdInfo;
import zct.hsgd.component.protocol.datamodle.ProdReq;
import zct.hsgd.winbase.utils.UtilsCollections;

public class M704Request {

	private String mCarType;
	private String mOpType;
	private String mCustId;
	private String mLat;
	private String mLon;
	private String mProxiedStoreCustomerId;
	private String mFilterDealerId;
	private String mPreOrderNo;
    private String mIsShow;
	private String mDriverCustomerId;
	private String mTaskId;

	public String getIsShow() {
		return mIsShow;
	}

	public void setIsShow(String mIsShow) {
		this.mIsShow = mIsShow;
	}

	/**
	 * The list is public as well as exposed through getProdInfos and setProdInfos, so callers may
	 * assign it directly; it stays null when the constructor gets a null or empty list.
	 */
	public List<ProdReq> prodInfos;

	public M704Request() {
	}

	public M704Request(List<ProdInfo> infoList) {
		if (!UtilsCollections.isEmpty(infoList)) {
			List<ProdReq> list = new ArrayList<ProdReq>();
			for (ProdInfo prod : infoList) {
				ProdReq prodReq = new ProdReq();
				// A null entry is skipped even though a ProdReq was already allocated for it, so
				// the result can be shorter than infoList: two items with one null yield one
				// entry.
				if (null != prod) {
					prodReq.setProdId(prod.getProdId());
					prodReq.setBrandId(prod.getBrandCode());
					prodReq.setCarId(prod.getCarId());
					prodReq.setOwnerId(prod.getDealId());
					// Every converted entry gets product type "1" and choose flag "0", whatever
					// the source item holds.
					prodReq.setProdType("1");
					prodReq.setProdCode(prod.getProdCode());
					// Concatenating with an empty string turns the count into its text form,
					// whatever its type.
					prodReq.setProdNum(prod.getProdNum() + "");
					prodReq.setIsChoose("0");
					prodReq.setRealDealerId(prod.getRealDealerId());
					prodReq.setSonProd(prod.getSonProd());
					prodReq.setPromotionActivityProdId(prod.getPromotionActivityProdId());

					list.add(prodReq);
				}
			}

			// Reached only for a non-empty input, but the stored list can still be empty if every
			// item was null.
			setProdInfos(list);
		}

	}

	public String getCarType() {
		return mCarType;
	}

	public void setCarType(String carType) {
		this.mCarType = carType;
	}

	public String getOpType() {
		return mOpType;
	}

	public void setOpType(String opType) {
		this.mOpType = opType;
	}

	public String getCustId() {
		return mCustId;
	}

	public void setCustId(String custId) {
		this.mCustId = custId;
	}

	public List<ProdReq> getProdInfos() {
		return prodInfos;
	}

	public void setProdInfos(List<ProdReq> prodInfos) {
		this.prodInfos = prodInfos;
	}

	public String getmLat() {
		return mLat;
	}

	public void setmLat(String mLat) {
		this.mLat = mLat;
	}

	public String getmLon() {
		return mLon;
	}

	public void setmLon(String mLon) {
		this.mLon = mLon;
	}

	public String getProxiedStoreCustomerId() {
		return mProxiedStoreCustomerId;
	}

	public void setProxiedStoreCustomerId(String mProxiedStoreCustomerId) {
		this.mProxiedStoreCustomerId = mProxiedStoreCustomerId;
	}

	public String getFilterDealerId() {
		return mFilterDealerId;
	}

	public void setFilterDealerId(String mFilterDealerId) {
		this.mFilterDealerId = mFilterDealerId;
	}

	public String getPreOrderNo() {
		return mPreOrderNo;
	}

	public void setPreOrderNo(String mPreOrderNo) {
		this.mPreOrderNo = mPreOrderNo;
	}

	public String getTaskId() {
		return mTaskId;
	}

	public void setTaskId(String mTaskId) {
		this.mTaskId = mTaskId;
	}

	public String getDriverCustomerId() {
		return mDriverCustomerId;
	}

	public void setDriverCustomerId(String mDriverCustomerId) {
		this.mDriverCustomerId = mDriverCustomerId;
	}

}
