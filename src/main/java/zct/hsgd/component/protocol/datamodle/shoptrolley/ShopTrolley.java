/*
 * Keeps one app-wide cart, reached through a lazily created singleton, in which products are
 * grouped under a recommend or combo id and then keyed by product id. addProduction puts a product
 * into its group with count 1, and reduceProduction removes it and drops any group left empty. The
 * total, list and lookup methods each walk every group, and most of them keep only products that
 * are both selected and of the score-exchange type. All callers share the same maps, and
 * getProductionHashMap hands out the live outer map.
 */
package zct.hsgd.component.protocol.datamodle.shoptrolley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ShopTrolley
{
	/**
	 * Created on the first getInstance call; every later caller gets this same object, so cart
	 * contents persist between screens.
	 */
	private static ShopTrolley			sInstance;

	/**
	 * The outer key is the id passed as recommendId or comboId, and the inner key is the product
	 * id. One product id can sit in several groups but only once per group.
	 */
	private HashMap<String, HashMap<String, Production>>	mProductions;

	private ShopTrolley()
	{
		mProductions = new HashMap<String, HashMap<String, Production>>();
	}

	/**
	 * Creates the instance only when none exists yet, then returns the shared one.
	 */
	public static ShopTrolley getInstance()
	{
		if ( sInstance == null )
		{
			sInstance = new ShopTrolley();
		}

		return sInstance;
	}

	// 添加商品
	public void addProduction(String recommendId, Production production) {
		// The count is forced to 1 whatever the caller set. Adding the same id to the same group
		// again replaces the earlier entry: two adds of product "a" to group "r1" leave one entry
		// with count 1.
		production.setProductionCount(1);
		if ( mProductions.containsKey(recommendId) )
		{
			HashMap<String, Production> subProductions = mProductions.get(recommendId);
			subProductions.put(production.getProductionId(), production);
		}
		else
		{
			HashMap<String, Production> subProductions = new HashMap<String, Production>();
			subProductions.put(production.getProductionId(), production);
			mProductions.put(recommendId, subProductions);
		}
	}

	// 删除商品
	public void reduceProduction(String recommendId, String productionId) {
		// An unknown group or product id leaves the cart unchanged.
		if ( mProductions.containsKey(recommendId) )
		{
			HashMap<String, Production> subProductions = mProductions.get(recommendId);

			subProductions.remove(productionId);

			// Removing emptied groups keeps getPackageNum equal to the number of groups that still
			// hold a product.
			if ( subProductions.size() == 0 )
			{
				mProductions.remove(recommendId);
			}
		}
	}

	public void deleteProduction(String productionId) {

	}

	// 计算所选商品积分总和
	public int computeProductionTotalScore() {
		// Each matching entry adds its score once, whatever its count. Product "a" with score 10,
		// selected and score-exchange, sitting in two groups gives 20.
		int score = 0;
		Iterator<String> itr = mProductions.keySet().iterator();
		while (itr.hasNext()) {
			HashMap<String, Production> prodHashMap = mProductions.get(itr.next());

			for (Object key : prodHashMap.keySet()) {
				Production product = prodHashMap.get(key);
				if (product.getProductionState() == Production.PRODUCTION_STATE_SELECT
						&& product.getProductionType() == Production.PRODUCTION_TYPE_EXCHANGE_SCORE) {
					score += product.getProductionScore();
				}
			}
		}
		return score;
	}

	/**
	 * Uses the same filter as the score total but sums counts. With counts as addProduction leaves
	 * them (1), two matching entries in two groups give 2.
	 */
	public int computeProductionTotalCount() {
		int count = 0;
		Iterator<String> itr = mProductions.keySet().iterator();
		while (itr.hasNext()) {
			HashMap<String, Production> prodHashMap = mProductions.get(itr.next());

			for (Object key : prodHashMap.keySet()) {
				Production product = prodHashMap.get(key);
				if (product.getProductionState() == Production.PRODUCTION_STATE_SELECT
						&& product.getProductionType() == Production.PRODUCTION_TYPE_EXCHANGE_SCORE) {
					count += product.getProductionCount();
				}
			}
		}
		return count;
	}

	public void selectProduction(String productionId) {

	}

	public void unselectProduction(String productionId) {

	}

	/**
	 * Merges the same production id across groups into one entry. The kept entry's count restarts
	 * at 1 on each call and is incremented once for every later duplicate.
	 */
	public ArrayList<Production> getProductions() {
		ArrayList<Production> arrayProductions = new ArrayList();
		HashMap<String, Production> hashMaps = new HashMap();
		Iterator<String> itr = mProductions.keySet().iterator();
		while (itr.hasNext()) {
			HashMap<String, Production> prodHashMap = mProductions.get(itr.next());

			for (Object key : prodHashMap.keySet()) {
				Production product = prodHashMap.get(key);

				if (hashMaps.containsKey(product.getProductionId())) {
					Production production = hashMaps.get(product.getProductionId());
					production.setProductionCount(production.getProductionCount() + 1);
				} else {
					product.setProductionCount(1);
					hashMaps.put(product.getProductionId(), product);
				}
			}
		}

		// The state and type filter is checked only on the kept entry, which is whichever one the
		// HashMap iteration reaches first. Duplicates in any state still raise its count.
		for (Object key : hashMaps.keySet()) {
			Production product = hashMaps.get(key);
			if (product.getProductionState() == Production.PRODUCTION_STATE_SELECT
					&& product.getProductionType() == Production.PRODUCTION_TYPE_EXCHANGE_SCORE) {
				arrayProductions.add(product);
			}
		}

		return arrayProductions;
	}

	/**
	 * Works like getProductions() but filters by the given state and type. Passing
	 * PRODUCTION_STATE_SELECT and PRODUCTION_TYPE_EXCHANGE_SCORE returns the same list as the
	 * no-argument version, and it rewrites stored counts the same way.
	 */
	public ArrayList<Production> getProductions(int state, int type) {
		ArrayList<Production> arrayProductions = new ArrayList();
		HashMap<String, Production> hashMaps = new HashMap();
		Iterator<String> itr = mProductions.keySet().iterator();
		while (itr.hasNext()) {
			HashMap<String, Production> prodHashMap = mProductions.get(itr.next());

			for (Object key : prodHashMap.keySet()) {
				Production product = prodHashMap.get(key);

				if (hashMaps.containsKey(product.getProductionId())) {
					Production production = hashMaps.get(product.getProductionId());
					production.setProductionCount(production.getProductionCount() + 1);
				} else {
					product.setProductionCount(1);
					hashMaps.put(product.getProductionId(), product);
				}
			}
		}
		for (Object key : hashMaps.keySet()) {
			Production product = hashMaps.get(key);
			if (product.getProductionState() == state
					&& product.getProductionType() == type) {
				arrayProductions.add(product);
			}
		}

		return arrayProductions;
	}

	/**
	 * True only when the group exists and holds that product id. An unknown comboId gives false.
	 */
	public boolean containProduct(String comboId, String productId) {
		if ( mProductions.containsKey(comboId) ) {
			HashMap<String, Production> subProductions = mProductions.get(comboId);
			return subProductions.containsKey(productId);
		}
		return false;
	}

	/**
	 * Counts groups, not products: two products in one group give 1.
	 */
	public int getPackageNum() {
		return this.mProductions.size();
	}

	/**
	 * Checks every product's score for an exact match, ignoring state and type, and returns at the
	 * first one found.
	 */
	public boolean containSpecialPackage(int mScore) {
		Iterator<String> itr = mProductions.keySet().iterator();
		while (itr.hasNext()) {
			HashMap<String, Production> prodHashMap = mProductions.get(itr.next());

			for (Object key : prodHashMap.keySet()) {
				Production product = prodHashMap.get(key);
				if (product.getProductionScore() == mScore) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the live map, not a copy. Changes made through it skip the empty-group removal that
	 * reduceProduction performs.
	 */
	public HashMap<String, HashMap<String, Production>> getProductionHashMap() {
		return mProductions;
	}

	/**
	 * Each inner map is cleared before the outer one, so a caller still holding an inner map from
	 * getProductionHashMap also sees it emptied.
	 */
	public void clear() {
		if ( null == mProductions )
		{
			return;
		}
		Iterator<String> itr = mProductions.keySet().iterator();
		while (itr.hasNext()) {
			HashMap<String, Production> prodHashMap = mProductions.get(itr.next());
			prodHashMap.clear();
		}
		mProductions.clear();
	}
}
