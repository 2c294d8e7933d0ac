/*
 * Plain holder for one home section's data: a talent-show item list, a dealer with its products,
 * and an integer section type. Nothing is computed here; the fields start null or zero until their
 * setters are called.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.model;

import java.util.List;

import zct.hsgd.component.protocol.p8xx.model.M801Response;
import zct.hsgd.winbase.datasrc.entity.Data399Item;

/**
 * 首页实体类
 * 
 */

public class HomeItem {

	/**
	 * 达人秀列表
	 */
	private List<Data399Item> mTalentShowList;

	/**
	 * 经销商商品信息
	 */
	private M801Response.Dealer mDealer;

	/**
	 * 首页项的类型
	 */
	private int mItemType;

	/**
	 * Returns the list as it was set, with no copy made.
	 */
	public List<Data399Item> getTalentShowList() {
		return mTalentShowList;
	}

	/**
	 * @return mDealer
	 */
	public M801Response.Dealer getDealer() {
		return mDealer;
	}

	/**
	 * @param mDealer
	 *            the mDealer to set
	 */
	public void setDealer(M801Response.Dealer mDealer) {
		this.mDealer = mDealer;
	}

	public void setTalentShowList(List<Data399Item> mTalentShowList) {
		this.mTalentShowList = mTalentShowList;
	}

	public int getItemType() {
		return mItemType;
	}

	public void setItemType(int itemType) {
		mItemType = itemType;
	}
}
