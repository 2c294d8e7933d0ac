/*
 * Gson model of one goods-return record, holding the return's identifiers, store contact details,
 * per-brand return lines, audit names and times, and price amounts. Every field except mOrderNum
 * carries @SerializedName and @Expose, so each one maps to the JSON key in its annotation and not
 * to its field name. All amounts, times and counts stay as raw strings, and this class parses or
 * checks none of them. The nested ReturnBrandList holds a brand's counts and product list, so a
 * record nests as record → brand lines → products.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 退货信息
 */
public class ReturnInfo implements Serializable {
	@SerializedName("returnsId")
	@Expose
	private String mReturnsId;

	@SerializedName("returnsCode")
	@Expose
	private String mReturnCode;

	@SerializedName("serviceType")
	@Expose
	private String mServiceType;

	/**
	 * JSON key "storeCode" fills mSalerCode; a maintainer searching the JSON for "salerCode" will
	 * not find it.
	 */
	@SerializedName("storeCode")
	@Expose
	private String mSalerCode;

	/**
	 * The key "storeName" fills mSalerName, while the separate key "salerName" fills mSalerOwner
	 * below; swapping these two annotations would silently exchange the store name and the
	 * person's name.
	 */
	@SerializedName("storeName")
	@Expose
	private String mSalerName;

	@SerializedName("salerName")
	@Expose
	private String mSalerOwner;

	@SerializedName("storeMobile")
	@Expose
	private String mSalerMobile;

	/**
	 * mBrandList holds BrandInfoPojo items under "brandList", while mReturnBrandList holds the
	 * per-brand return lines. Both stay null when their key is absent from the JSON.
	 */
	@SerializedName("brandList")
	@Expose
	private List<BrandInfoPojo> mBrandList;

	@SerializedName("returnBrandList")
	@Expose
	private List<ReturnBrandList> mReturnBrandList;

	@SerializedName("createdName")
	@Expose
	private String mCreateUserName;

	@SerializedName("created")
	@Expose
	private String mCreateTime;

	@SerializedName("updatedName")
	@Expose
	private String mUpdateUserName;

	@SerializedName("updated")
	@Expose
	private String mUpdateTime;

	@SerializedName("closedName")
	@Expose
	private String mCloseUserName;

	@SerializedName("closed")
	@Expose
	private String mCloseTime;

	@SerializedName("confirmedName")
	@Expose
	private String mConfirmUserName;

	@SerializedName("confirmed")
	@Expose
	private String mConfirmTime;

	/**
	 * The four price fields are kept as the server's strings, so callers must parse them before
	 * any arithmetic and handle null or non-numeric text themselves.
	 */
	@SerializedName("orderOfferPrice")
	@Expose
	private String mOrderOfferPrice;

	@SerializedName("productTotalPrice")
	@Expose
	private String mProductTotalPrice;

	@SerializedName("shouldReturnPrice")
	@Expose
	private String mShouldReturnPric;

	@SerializedName("returnPrice")
	@Expose
	private String mReturnPrice;

	private String mOrderNum;

	public String getReturnsId() {
		return mReturnsId;
	}

	public void setReturnsId(String mReturnsId) {
		this.mReturnsId = mReturnsId;
	}

	public String getReturnCode() {
		return mReturnCode;
	}

	public void setReturnCode(String mReturnCode) {
		this.mReturnCode = mReturnCode;
	}

	public String getServiceType() {
		return mServiceType;
	}

	public void setServiceType(String mServiceType) {
		this.mServiceType = mServiceType;
	}

	public String getSalerCode() {
		return mSalerCode;
	}

	public void setSalerCode(String mSalerCode) {
		this.mSalerCode = mSalerCode;
	}

	public String getSalerName() {
		return mSalerName;
	}

	public void setSalerName(String mSalerName) {
		this.mSalerName = mSalerName;
	}

	public String getSalerOwner() {
		return mSalerOwner;
	}

	public void setSalerOwner(String mSalerOwner) {
		this.mSalerOwner = mSalerOwner;
	}

	public String getSalerMobile() {
		return mSalerMobile;
	}

	public void setSalerMobile(String mSalerMobile) {
		this.mSalerMobile = mSalerMobile;
	}

	/**
	 * The getters and setters here hand back and store the list reference itself, so changes a
	 * caller makes to it show up in this record.
	 */
	public List<BrandInfoPojo> getBrandList() {
		return mBrandList;
	}

	public void setBrandList(List<BrandInfoPojo> mBrandList) {
		this.mBrandList = mBrandList;
	}

	public List<ReturnBrandList> getReturnBrandList() {
		return mReturnBrandList;
	}

	public void setReturnBrandList(List<ReturnBrandList> mReturnBrandList) {
		this.mReturnBrandList = mReturnBrandList;
	}

	public String getCreateUserName() {
		return mCreateUserName;
	}

	public void setCreateUserName(String mCreateUserName) {
		this.mCreateUserName = mCreateUserName;
	}

	public String getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(String mCreateTime) {
		this.mCreateTime = mCreateTime;
	}

	public String getUpdateUserName() {
		return mUpdateUserName;
	}

	public void setUpdateUserName(String mUpdateUserName) {
		this.mUpdateUserName = mUpdateUserName;
	}

	public String getUpdateTime() {
		return mUpdateTime;
	}

	public void setUpdateTime(String mUpdateTime) {
		this.mUpdateTime = mUpdateTime;
	}

	public String getCloseUserName() {
		return mCloseUserName;
	}

	public void setCloseUserName(String mCloseUserName) {
		this.mCloseUserName = mCloseUserName;
	}

	public String getCloseTime() {
		return mCloseTime;
	}

	public void setCloseTime(String mCloseTime) {
		this.mCloseTime = mCloseTime;
	}

	public String getConfirmUserName() {
		return mConfirmUserName;
	}

	public void setConfirmUserName(String mConfirmUserName) {
		this.mConfirmUserName = mConfirmUserName;
	}

	public String getConfirmTime() {
		return mConfirmTime;
	}

	public void setConfirmTime(String mConfirmTime) {
		this.mConfirmTime = mConfirmTime;
	}

	public String getOrderOfferPrice() {
		return mOrderOfferPrice;
	}

	public void setOrderOfferPrice(String mOrderOfferPrice) {
		this.mOrderOfferPrice = mOrderOfferPrice;
	}

	public String getProductTotalPrice() {
		return mProductTotalPrice;
	}

	public void setProductTotalPrice(String mProductTotalPrice) {
		this.mProductTotalPrice = mProductTotalPrice;
	}

	public String getShouldReturnPric() {
		return mShouldReturnPric;
	}

	public void setShouldReturnPric(String mShouldReturnPric) {
		this.mShouldReturnPric = mShouldReturnPric;
	}

	public String getReturnPrice() {
		return mReturnPrice;
	}

	public void setReturnPrice(String mReturnPrice) {
		this.mReturnPrice = mReturnPrice;
	}

	public String getOrderNum() {
		return mOrderNum;
	}

	public void setOrderNum(String mOrderNum) {
		this.mOrderNum = mOrderNum;
	}

	/**
	 * Holds one brand's part of a return: its code and name, product and return counts as strings,
	 * and the ProdInfoPojo items under "productList". It is static, so Gson can build it without
	 * an enclosing ReturnInfo, and it is Serializable so it can travel inside one.
	 */
	public static class ReturnBrandList implements Serializable {
		@SerializedName("brandCode")
		@Expose
		private String mBrandCode;

		@SerializedName("brandName")
		@Expose
		private String mBrandName;

		@SerializedName("prodCount")
		@Expose
		private String mProdCount;

		@SerializedName("returnsCount")
		@Expose
		private String mReturnsCount;

		/**
		 * Java serialization of a ReturnInfo reaches this list and the lists above, so their
		 * element types must also be serializable for writeObject to succeed.
		 */
		@SerializedName("productList")
		@Expose
		private List<ProdInfoPojo> mProductList;

		public String getBrandCode() {
			return mBrandCode;
		}

		public void setBrandCode(String mBrandCode) {
			this.mBrandCode = mBrandCode;
		}

		public String getBrandName() {
			return mBrandName;
		}

		public void setBrandName(String mBrandName) {
			this.mBrandName = mBrandName;
		}

		public String getProdCount() {
			return mProdCount;
		}

		public void setProdCount(String mProdCount) {
			this.mProdCount = mProdCount;
		}

		public String getReturnsCount() {
			return mReturnsCount;
		}

		public void setReturnsCount(String mReturnsCount) {
			this.mReturnsCount = mReturnsCount;
		}

		public List<ProdInfoPojo> getProductList() {
			return mProductList;
		}

		public void setProductList(List<ProdInfoPojo> mProductList) {
			this.mProductList = mProductList;
		}
	}
}
