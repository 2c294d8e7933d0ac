/*
 * Builds a product-list response from a JSON object. The JSONObject constructor reads the dealer
 * id, a record total, the product, sub-brand and category arrays, a price percentage and promotion
 * data into fields, and the getters and setters expose them. All parsing runs in one try block, so
 * the first exception is logged and any field not yet reached keeps its default of null or 0. The
 * no-argument constructor leaves every field unset, for callers that fill it through the setters.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.PromotionProduct;
import zct.hsgd.winbase.winlog.WinLog;

public class MProductBaseResponse extends M7xxBaseResponse {

	/**
	 * 第几页
	 */
	private int mPageNo;

	/**
	 * 产品列表，对应productList
	 */
	private List<ProductItem> mProducts;

	/**
	 * 经销商分类
	 */
	private List<SubBrand> mSubBrands;

	/**
	 * 产品分类
	 */
	private List<ProdCat> mProdCats;

	private String mDealerId;

	/**
	 * 总记录数
	 */
	private int mTotalrecords;
	/**
	 * 返额百分比
	 */
	private Float mPricePercent;

	/**
	 * 终端宣传品种类总数
	 */
	private String mPromotionProdTotal;

	/**
	 * 返额金额
	 */
	private String mRebateMoney;

	/**
	 * 终端宣传品列表
	 */
	private List<PromotionProduct> mPromotionProdList;

	public MProductBaseResponse() {
	}

	/**
	 * A list field stays null, not empty, when getJSONArray yields null or an array with no
	 * elements.
	 */
	public MProductBaseResponse(JSONObject jsonObject) {
		try {
			// The isNull check turns a missing or JSON-null dealerId into Java null rather than
			// whatever string optString would give.
			mDealerId = jsonObject.isNull("dealerId") ? null : jsonObject.optString("dealerId");
			// optInt gives 0 for an absent or non-numeric key, so "total" is the fallback whenever
			// "totalrecords" is not positive. For example, totalrecords 0 and total 25 give 25.
			if (jsonObject.optInt("totalrecords") > 0) {
				mTotalrecords = jsonObject.optInt("totalrecords");
			} else {
				mTotalrecords = jsonObject.optInt("total");
			}

			JSONArray productList = getJSONArray(jsonObject, "productList");
			if (productList != null && productList.length() > 0) {
				mProducts = new ArrayList<ProductItem>();
				for (int i = 0; i < productList.length(); i++) {
					JSONObject o = productList.getJSONObject(i);
					mProducts.add(new ProductItem(o));
				}

			}
			JSONArray subBrandList = getJSONArray(jsonObject, "subBrandList");
			if (subBrandList != null && subBrandList.length() > 0) {
				mSubBrands = new ArrayList<SubBrand>();
				for (int i = 0; i < subBrandList.length(); i++) {
					JSONObject o = subBrandList.getJSONObject(i);
					SubBrand subBrand = new SubBrand(o);
					// Sub-brands whose number is empty are dropped.
					if (!TextUtils.isEmpty(subBrand.getNumber())) {
						mSubBrands.add(subBrand);
					}
				}
			}
			JSONArray prodCatList = getJSONArray(jsonObject, "prodCatList");
			if (prodCatList != null && prodCatList.length() > 0) {
				mProdCats = new ArrayList<ProdCat>();
				for (int i = 0; i < prodCatList.length(); i++) {
					JSONObject o = prodCatList.getJSONObject(i);
					ProdCat prodCat = new ProdCat(o);
					// Categories whose number is empty or "0" are skipped.
					if (!TextUtils.isEmpty(prodCat.getNumber())
							&& !"0".equals(prodCat.getNumber()))
						mProdCats.add(prodCat);
				}
			}
			// A non-numeric value makes parseFloat throw, which ends parsing here and leaves the
			// promotion total, rebate and promotion list unset.
			if (!TextUtils.isEmpty(jsonObject.optString("pricePercent")))
				mPricePercent = Float.parseFloat(jsonObject
						.optString("pricePercent"));

			if (jsonObject.has("promotionProductTotal")) {
				mPromotionProdTotal = jsonObject.getString("promotionProductTotal");

			}

			if (jsonObject.has("rebateMoney")) {
				mRebateMoney = jsonObject.getString("rebateMoney");

			}

			if (jsonObject.has("promotionProductList")) {

				mPromotionProdList = new ArrayList<PromotionProduct>();
				// The value is read as a string and parsed again, so both a real array and a
				// string holding array text are accepted. Each element is handed to
				// PromotionProduct as its string form.
				JSONArray jsonArray = new JSONArray(jsonObject.getString("promotionProductList"));
				for (int i = 0; i < jsonArray.length(); i++) {

					PromotionProduct promotionProduct = new PromotionProduct(jsonArray.getString(i));
					mPromotionProdList.add(promotionProduct);
				}
			}
		} catch (Exception e) {
			// Parsing errors are only logged and never rethrown, so callers get a partly filled
			// object.
			WinLog.e(e);
		}
	}

	/**
	 * The page number is never read from the JSON, so it stays 0 until setPageNo is called.
	 */
	public int getPageNo() {
		return mPageNo;
	}

	public void setPageNo(int mPageNo) {
		this.mPageNo = mPageNo;
	}

	/**
	 * This returns the stored list itself, or null if productList was absent or empty.
	 */
	public List<ProductItem> getProducts() {
		return mProducts;
	}

	public void setProducts(List<ProductItem> mProducts) {
		this.mProducts = mProducts;
	}

	public List<SubBrand> getSubBrands() {
		return mSubBrands;
	}

	public void setSubBrands(List<SubBrand> mSubBrands) {
		this.mSubBrands = mSubBrands;
	}

	public List<ProdCat> getProdCats() {
		return mProdCats;
	}

	public void setProdCats(List<ProdCat> mProdCats) {
		this.mProdCats = mProdCats;
	}

	public String getDealerId() {
		return mDealerId;
	}

	public int getTotalRecords() {
		return mTotalrecords;
	}

	/**
	 * This is null when pricePercent was absent or empty.
	 */
	public Float getPricePercent() {
		return mPricePercent;
	}

	public void setPricePercent(Float pricePercent) {
		this.mPricePercent = pricePercent;
	}

	public String getPromotionProdTotal() {
		return mPromotionProdTotal;
	}

	public void setPromotionProdTotal(String mPromotionProdTotal) {
		this.mPromotionProdTotal = mPromotionProdTotal;
	}

	public String getRebateMoney() {
		return mRebateMoney;
	}

	public void setRebateMoney(String mRebateMoney) {
		this.mRebateMoney = mRebateMoney;
	}

	public List<PromotionProduct> getPromotionProdList() {
		return mPromotionProdList;
	}

	public void setPromotionProdList(List<PromotionProduct> promotionProdList) {
		this.mPromotionProdList = promotionProdList;
	}


}
