/*
 * Holds one combo's products keyed by product id, and keeps each product's count and selection
 * state inside the Production objects themselves. Adding an id that is already present bumps its
 * count, and reducing it drops the entry at zero. Select, unselect and delete only change the
 * product's state. computeProductionTotalScore reads those states back, so a deleted or unselected
 * product stays in the map but stops counting toward the score.
 */
package zct.hsgd.component.protocol.datamodle.shoptrolley;

import java.util.HashMap;
import java.util.Iterator;

public class Combo {

	/**
	 * Package-private, unlike the other fields, so classes in this package can read the id
	 * directly.
	 */
	String				mId;
	private String		mTitle;
	private HashMap<String, Production> mProductions;

	public Combo(String id) {
		mId = id;
		mProductions = new HashMap<String, Production>();
	}

	public Combo(String comboId, String title)
	{
		mId = comboId;
		mTitle = title;
		mProductions = new HashMap<String, Production>();
	}

	public String getComboTitle()
	{
		return mTitle;
	}

	public boolean containProduction(String productionId) {
		if ( null == mProductions ) {
			return false;
		}
		return mProductions.containsKey(productionId);
	}

	/**
	 * Adds each product's score once, not score times count, and only for selected exchange-score
	 * products; e.g. a selected exchange product with score 50 and count 3 adds 50.
	 */
	public int computeProductionTotalScore() {
		int score = 0;
		Iterator<String> itr = mProductions.keySet().iterator();
		while (itr.hasNext()) {
			
			Production product = mProductions.get(itr.next());
			if ( product.getProductionState() == Production.PRODUCTION_STATE_SELECT
				 && product.getProductionType() == Production.PRODUCTION_TYPE_EXCHANGE_SCORE )
			{
				score += product.getProductionScore();
			}
		}
		return score;
	}

	/**
	 * 增加一件商品
	 * @param product
	 */
	public void addProduction(Production product) {
		
		// A new id stores the given object as is, keeping its current count; a repeated id
		// increments the stored object's count and leaves the argument unused.
		if ( !mProductions.containsKey(product.getProductionId()) )
		{
			mProductions.put(product.getProductionId(), product);
		}
		else
		{
			Production p = mProductions.get(product.getProductionId());
			p.setProductionCount(p.getProductionCount() + 1);
		}
	}

	/**
	 * 减少一件商品
	 * @param prodId
	 */
	public void reduceProduction(String prodId) {
		if ( mProductions.containsKey(prodId) )
		{
			Production p = mProductions.get(prodId);
			p.setProductionCount(p.getProductionCount() - 1);
			// The entry is dropped once its count reaches zero or below, e.g. a count of 1 becomes
			// 0 and the product is removed.
			if ( p.getProductionCount() <= 0 )
			{
				mProductions.remove(prodId);
			}
		}
	}

	public void selectProduction(String prodId) {
		if ( mProductions.containsKey(prodId) )
		{
			Production p = mProductions.get(prodId);
			p.setProductionState(Production.PRODUCTION_STATE_SELECT); //设置该商品为选择状态
		}
	}

	public void unselectProduction(String prodId) {
		if ( mProductions.containsKey(prodId) )
		{
			Production p = mProductions.get(prodId);
			p.setProductionState(Production.PRODUCTION_STATE_UNSELECT); //设置该商品为未选择状态
		}
	}

	public void deleteProduction(String prodId) {
		if ( mProductions.containsKey(prodId) )
		{
			Production p = mProductions.get(prodId);
			p.setProductionState(Production.PRODUCTION_STATE_DELETED); //设置该商品为删除状态
		}
	}

	public void clear() {
		if ( null != mProductions )
		{
			mProductions.clear();
		}
	}
}
