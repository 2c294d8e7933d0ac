/*
 * Mutable set of product-query parameters held as plain fields, covering user and dealer ids,
 * category, brand, price range, keyword, sort, type and filters. Two string sets hold selected
 * brands and attributes. The sets are created lazily by the add and set methods, so they may be
 * null until first used. removeAllFilterCondition resets both sets to null along with the price
 * range. setValues copies a search-related subset from another request and fills this object's own
 * sets rather than sharing the other's.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class M701Request {
	private String mUserid;
	private String mDealerId;
	private String mByBandOrCat;
	private String mCateCode;
	private String mCatName;
	private String mBrandName;
	private String mBrandCode;
	private String mReqType;

	private String mProdLevel;
	private String mProdKindId;
	private String mProdKindLevel;
	/**
	 * Price bounds default to 0; removeAllFilterCondition sets both back to 0.
	 */
	private double mMinPrice;
	private double mMaxPrice;
	private String mSubBrand;
	private String mKeyword;
	private int mSort;
	private String mSortType;
	private int mType;
	private String mFilters;
	private String mTaskId;
	private String mShelfType;
	private String mReProductType;
	private String mPositionCode;

	private String mProName;
	/**
	 * Null until setBrands or addBrand creates it. Being a HashSet, it collapses duplicate brands
	 * and keeps no insertion order.
	 */
	private Set<String> mBrands;
	private Set<String> mAttris;
	private String mDriverCustomerId;
	private String mProxiedStoreCustomerId;
	private String mPreOrderNo;
	private String mObtainType;

	private String mCollect;

	private String mMakerId;

	public String getMakerId() {
		return mMakerId;
	}

	public void setMakerId(String makerId) {
		mMakerId = makerId;
	}

	public static final String OBTAIN_TYPE_HPH = "16";

	public String getUserid() {
		return mUserid;
	}

	public void setUserid(String userid) {
		mUserid = userid;
	}

	public String getDealerId() {
		return mDealerId;
	}

	public void setDealerId(String dealerId) {
		mDealerId = dealerId;
	}

	public String getCateCode() {
		return mCateCode;
	}

	public void setCateCode(String cateCode) {
		mCateCode = cateCode;
	}

	public String getReqType() {
		return mReqType;
	}

	public void setReqType(String reqType) {
		mReqType = reqType;
	}

	public String getByBandOrCat() {
		return mByBandOrCat;
	}

	public void setByBandOrCat(String byBandOrCat) {
		mByBandOrCat = byBandOrCat;
	}

	public String getBrandName() {
		return mBrandName;
	}

	public void setBrandName(String brandName) {
		mBrandName = brandName;
	}

	public String getBrandCode() {
		return mBrandCode;
	}

	public void setBrandCode(String brandCode) {
		mBrandCode = brandCode;
	}

	public String getProdLevel() {
		return mProdLevel;
	}

	public void setProdLevel(String prodLevel) {
		this.mProdLevel = prodLevel;
	}

	public String getProdKindId() {
		return mProdKindId;
	}

	public void setProdKindId(String prodKindId) {
		this.mProdKindId = prodKindId;
	}

	public String getProdKindLevel() {
		return mProdKindLevel;
	}

	public void setProdKindLevel(String prodKindLevel) {
		this.mProdKindLevel = prodKindLevel;
	}

	public String getSortType() {
		return mSortType;
	}

	public void setSortType(String sortType) {
		mSortType = sortType;
	}

	public String getFilters() {
		return mFilters;
	}

	public void setFilters(String filters) {
		mFilters = filters;
	}

	public String getTaskId() {
		return mTaskId;
	}

	public void setTaskId(String taskId) {
		mTaskId = taskId;
	}

	public String getShelfType() {
		return mShelfType;
	}

	public void setShelfType(String shelfType) {
		mShelfType = shelfType;
	}

	public String getReProductType() {
		return mReProductType;
	}

	public void setReProductType(String reProductType) {
		mReProductType = reProductType;
	}

	public String getProName() {
		return mProName;
	}

	public void setProName(String proName) {
		mProName = proName;
	}

	/**
	 * Empties the set but keeps it non-null; does nothing if no set exists yet.
	 */
	public void clearBrands() {
		if (mBrands != null) {
			mBrands.clear();
		}
	}

	/**
	 * Returns the live set, not a copy, so a caller that modifies it changes this request. It may
	 * be null.
	 */
	public Set<String> getBrands() {
		return mBrands;
	}

	/**
	 * A null list is ignored and the current set is kept. Otherwise the set's contents are
	 * replaced by the list's, with duplicates removed; for example ["a", "b", "a"] leaves {a, b}.
	 * Unlike addBrand, this path does not skip empty strings.
	 */
	public void setBrands(List<String> brands) {
		if (brands != null) {
			if (mBrands == null) {
				mBrands = new HashSet<String>();
			} else {
				mBrands.clear();
			}

			mBrands.addAll(brands);
		}
	}

	/**
	 * TextUtils.isEmpty treats both null and "" as empty, so such brands are skipped and never
	 * create the set.
	 */
	public void addBrand(String brand) {
		if (!TextUtils.isEmpty(brand)) {
			if (mBrands == null) {
				mBrands = new HashSet<String>();
			}

			mBrands.add(brand);
		}
	}

	/**
	 * Empty input or a missing set makes this a no-op, as does removing a brand that is not
	 * present.
	 */
	public void removeBrand(String brand) {
		if (!TextUtils.isEmpty(brand)) {
			if (mBrands != null) {
				mBrands.remove(brand);
			}
		}
	}

	/**
	 * Sets both collections to null rather than clearing them, so getBrands and getAttris return
	 * null afterwards. Keyword, sort, category and the ids are left untouched.
	 */
	public void removeAllFilterCondition() {
		mBrands = null;
		mAttris = null;

		mMinPrice = 0;
		mMaxPrice = 0;
	}

	public void clearAttris() {
		if (mAttris != null) {
			mAttris.clear();
		}
	}

	public Set<String> getAttris() {
		return mAttris;
	}

	/**
	 * Same rules as setBrands: null keeps the current set, and anything else replaces its
	 * contents.
	 */
	public void setAttris(List<String> attris) {
		if (attris != null) {
			if (mAttris == null) {
				mAttris = new HashSet<String>();
			} else {
				mAttris.clear();
			}

			mAttris.addAll(attris);
		}
	}

	/**
	 * Same rules as addBrand: null or empty attributes are skipped, and the set is created on
	 * first use.
	 */
	public void addAttri(String attri) {
		if (!TextUtils.isEmpty(attri)) {
			if (mAttris == null) {
				mAttris = new HashSet<String>();
			}

			mAttris.add(attri);
		}
	}

	public void removeAttri(String attri) {
		if (!TextUtils.isEmpty(attri)) {
			if (mAttris != null) {
				mAttris.remove(attri);
			}
		}
	}

	public String getCatName() {
		return mCatName;
	}

	public void setCatName(String catName) {
		mCatName = catName;
	}

	public String getSubBrand() {
		return mSubBrand;
	}

	public void setSubBrand(String subBrand) {
		mSubBrand = subBrand;
	}

	public double getMinPrice() {
		return mMinPrice;
	}

	public void setMinPrice(double minPrice) {
		mMinPrice = minPrice;
	}

	public double getMaxPrice() {
		return mMaxPrice;
	}

	public void setMaxPrice(double maxPrice) {
		mMaxPrice = maxPrice;
	}

	public String getKeyword() {
		return mKeyword;
	}

	public void setKeyword(String keyword) {
		mKeyword = keyword;
	}

	public int getSort() {
		return mSort;
	}

	public void setSort(int sort) {
		mSort = sort;
	}

	public int getType() {
		return mType;
	}

	public void setType(int type) {
		this.mType = type;
	}

	/**
	 * A null req leaves this object unchanged. Otherwise it copies category, keyword, price range,
	 * sort and type, then rebuilds the attribute and brand sets element by element through
	 * addAttri and addBrand, so empty strings in req's sets are dropped. User id, dealer id, brand
	 * name and code, and the other fields are not copied.
	 */
	public void setValues(M701Request req) {
		if (req != null) {
			setCateCode(req.getCateCode());
			setKeyword(req.getKeyword());
			setMaxPrice(req.getMaxPrice());
			setMinPrice(req.getMinPrice());
			setSort(req.getSort());
			setType(req.getType());

			// 清除筛选选项
			clearAttris();
			// If req has no attribute set, this request's set is left empty, or null if it never
			// existed, rather than being reset to null. The brand set below follows the same rule.
			if (req.getAttris() != null) {
				for (String a : req.getAttris()) {
					addAttri(a);
				}
			}
			clearBrands();
			if (req.getBrands() != null) {
				for (String a : req.getBrands()) {
					addBrand(a);
				}
			}
		}
	}

	public String getPreOrderNo() {
		return mPreOrderNo;
	}

	public void setPreOrderNo(String preOrderNo) {
		mPreOrderNo = preOrderNo;
	}

	public String getPositionCode() {
		return mPositionCode;
	}

	public void setPositionCode(String positionCode) {
		mPositionCode = positionCode;
	}

	public String getObtainType() {
		return mObtainType;
	}

	public void setObtainType(String obtainType) {
		mObtainType = obtainType;
	}

	public String getCollect() {
		return mCollect;
	}

	public void setCollect(String collect) {
		mCollect = collect;
	}

	public String getProxiedStoreCustomerId() {
		return mProxiedStoreCustomerId;
	}

	public void setProxiedStoreCustomerId(String proxiedStoreCustomerId) {
		mProxiedStoreCustomerId = proxiedStoreCustomerId;
	}

	public String getDriverCustomerId() {
		return mDriverCustomerId;
	}

	public void setDriverCustomerId(String driverCustomerId) {
		mDriverCustomerId = driverCustomerId;
	}

}
