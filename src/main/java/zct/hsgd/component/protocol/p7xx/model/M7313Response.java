/*
 * Model of one pre-order record built from a JSONObject, or left blank by the no-argument
 * constructor for filling through setters. The JSON constructor copies each scalar with opt
 * getters, so a missing key becomes an empty string or 0 instead of an exception. It then turns
 * each entry of the products array into a ProdInfo stamped with the record's dealer id. The image,
 * type and confirm-time fields have no setters, so only the JSON path fills them.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.ProdInfo;

public class M7313Response {

	/**
	 * String constant in the same form as the text held in mPreOrderType, so compare it with
	 * equals rather than ==.
	 */
	public static final String PREORDERTYPE = "1";
	private long mCreateTime;

	private String mSrName;
	private String mSrCustomerId;
	private String mSrMobile;
	private String mSrIcon;
	private String mPreOrderNo;
	private String mTotalPrice;
	private long mExpiredTime;
	private long mCanceledTime;
	private String mStatus;
	private String mDealerId;
	private String mPreOrderImage;
	private String mPreOrderType;
	private long mConfirmTime;
	private List<ProdInfo> mProducts;

	public M7313Response() {

	}

	public M7313Response(JSONObject jobj) throws JSONException {
		mCreateTime = jobj.optLong("createTime");
		mPreOrderImage = jobj.optString("preOrderImage");
		mPreOrderType = jobj.optString("preOrderType");
		// The JSON keys differ from the field names: storeName, storeCustomerId and storeMobile
		// fill the Sr fields.
		mSrName = jobj.optString("storeName");
		mSrCustomerId = jobj.optString("storeCustomerId");
		mSrMobile = jobj.optString("storeMobile");
		mSrIcon = jobj.optString("srIcon");
		mPreOrderNo = jobj.optString("preOrderNo");
		mTotalPrice = jobj.optString("totalPrice");
		mExpiredTime = jobj.optLong("expiredTime");
		mCanceledTime = jobj.optLong("canceledTime");
		mStatus = jobj.optString("status");
		mDealerId = jobj.optString("dealerId");
		mConfirmTime = jobj.optLong("confirmTime");

		// mProducts stays null, not an empty list, when the key is missing, is not an array, or is
		// an empty array.
		JSONArray prodArray = jobj.optJSONArray("products");
		if (prodArray != null && prodArray.length() > 0) {
			mProducts = new ArrayList<ProdInfo>();
			for (int i = 0; i < prodArray.length(); i++) {
				ProdInfo prod = new ProdInfo();
				// mDealerId is read before this loop, so each product gets the parsed dealer id;
				// moving that read below the loop would stamp null instead.
				prod.setDealId(mDealerId);
				prod.instance(prodArray.getString(i));
				// Runs after instance(...), so any car id set while parsing the element is
				// replaced with null.
				prod.setCarId(null);
				mProducts.add(prod);
			}
		}
	}

	public long getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(long createTime) {
		mCreateTime = createTime;
	}

	public String getSrName() {
		return mSrName;
	}

	public void setSrName(String srName) {
		mSrName = srName;
	}

	public String getSrCustomerId() {
		return mSrCustomerId;
	}

	public void setSrCustomerId(String srCustomerId) {
		mSrCustomerId = srCustomerId;
	}

	public String getSrMobile() {
		return mSrMobile;
	}

	public void setSrMobile(String srMobile) {
		mSrMobile = srMobile;
	}

	public String getSrIcon() {
		return mSrIcon;
	}

	public void setSrIcon(String srIcon) {
		mSrIcon = srIcon;
	}

	public String getPreOrderNo() {
		return mPreOrderNo;
	}

	public void setPreOrderNo(String preOrderNo) {
		mPreOrderNo = preOrderNo;
	}

	public String getTotalPrice() {
		return mTotalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		mTotalPrice = totalPrice;
	}

	/**
	 * May return null when the JSON had no products.
	 */
	public List<ProdInfo> getProducts() {
		return mProducts;
	}

	public void setProducts(List<ProdInfo> products) {
		mProducts = products;
	}

	public long getExpiredTime() {
		return mExpiredTime;
	}

	public void setExpiredTime(long expiredTime) {
		mExpiredTime = expiredTime;
	}

	public long getCanceledTime() {
		return mCanceledTime;
	}

	public void setCanceledTime(long canceledTime) {
		mCanceledTime = canceledTime;
	}

	public String getStatus() {
		return mStatus;
	}

	public void setStatus(String status) {
		mStatus = status;
	}

	public String getDealerId() {
		return mDealerId;
	}

	public String getPreOrderImage() {
		return mPreOrderImage;
	}

	public String getPreOrderType() {
		return mPreOrderType;
	}

	public void setDealerId(String dealerId) {
		mDealerId = dealerId;
	}

	public long getConfirmTime() {
		return mConfirmTime;
	}

}
