/*
 * Mutable record for one cart product: id, image, name, count, price, discount, score, owning
 * combo id and link, plus an int type and an int state that Combo and ShopTrolley filter on. Type
 * and state take the constants declared here, and a new instance starts as a selected
 * exchange-score item with count 0.
 */
package zct.hsgd.component.protocol.datamodle.shoptrolley;

import android.graphics.Bitmap;

public class Production
{
	private String		mId;
	private Bitmap		mImage;
	private String		mName;
	private int			mCount;

	//商品类型, 购买|积分兑换|免费体验
	public final static int PRODUCTION_TYPE_BUY = 0;
	public final static int PRODUCTION_TYPE_EXCHANGE_SCORE = 1;
	public final static int PRODUCTION_TYPE_FREE_TRY = 2;

	private int			mType;
	private float		mDiscount;
	private float		mUnitPrice;
	private int			mScore;
	private int			mState;
	private String		mComboId;
	private String		mUrl;

	/**
	 * Only the id, type and state are set here; name, price, score and the rest stay null or zero
	 * until their setters run.
	 */
	public Production(String prodcutionId) {
		mId = prodcutionId;
		mType = PRODUCTION_TYPE_EXCHANGE_SCORE;
		mState = PRODUCTION_STATE_SELECT;
	}

	public final static int PRODUCTION_STATE_SELECT = 10;
	public final static int PRODUCTION_STATE_UNSELECT = 11;
	public final static int PRODUCTION_STATE_DELETED = 12;

	public String getProductionId() {
		return mId;
	}

	public void setComboId(String combo) {
		mComboId = combo;
	}

	public String getComboId() {
		return mComboId;
	}

	public void setProductionImage(Bitmap image) {
		mImage = image;
	}

	public Bitmap getProductionImage() {
		return mImage;
	}

	public void setProductionDiscount(float discount) {
		mDiscount = discount;
	}

	public float getProductionDiscount() {
		return mDiscount;
	}

	public void setProductionCount(int count) {
		mCount = count;
	}

	public int getProductionCount() {
		return mCount;
	}

	public void setProductionType(int type) {
		mType = type;
	}

	public int getProductionType() {
		return mType;
	}

	public void setProductionName(String name) {
		mName = name;
	}

	public String getProductionName() {
		return mName;
	}

	public void setProductionScore(int score) {
		// 积分超过3800时减去3800
		if ( score > 3800 )
		{
			// Scores above 3800 are stored minus 3800, e.g. 4000 becomes 200, while 3800 itself is
			// kept unchanged; getProductionScore returns the stored value.
			score -= 3800;
		}
		mScore = score;
	}

	public int getProductionScore() {
		return mScore;
	}

	public void setProductionUnitPrice(float price) {
		mUnitPrice = price;
	}

	public float getProductionUnitPrice() {
		return mUnitPrice;
	}

	public int getProductionState() {
		return mState;
	}

	public void setProductionState(int state) {
		mState = state;
	}

	public String getUrl() {
		return this.mUrl;
	}

	public void setUrl(String url) {
		this.mUrl = url;
	}
}
