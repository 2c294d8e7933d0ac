/*
 * Builds a user detail model from one JSON text in a single constructor pass. Each known top-level
 * key that is present and non-empty has its value handed as text to the matching model type's own
 * constructor, and arrays become lists with one model per element. Fields whose key is absent,
 * empty or not reached stay null, and the setters let callers replace any of them later. A
 * JSONException at any step is logged and ends parsing, so fields read before the failure keep
 * their values and later ones stay null.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class UserDetailInfo133 {

	private static final String TAG = "UserDetailInfo133";
	
	/**
	 * Key of a nested object that holds the current-brand and other-brand entries; the two keys
	 * below are looked up only inside it, never at the top level.
	 */
	private static final String CONSUME_BY_BRAND = "consumeByBrand";
	private static final String CONSUME_BY_CURRENT_BRAND = "consumeByCurrentBrand";
	private static final String CONSUME_BY_OTHER_BRAND = "consumeByOtherBrand";

	/**
	 * Key of a nested object whose "habitList" array, not the object itself, supplies the habits.
	 */
	private static final String CONSUME_HABIT = "consumeHabit";
	private static final String CONSUME_HABIT_LIST = "habitList";

	private static final String PERSONAL_PREFERENCE = "personalPreference";
	private static final String PERSONAL_SITUATION = "personalSituation";
	private static final String SALES_PROMOTION = "salesPromotion";

	private static final String CARD_LIST = "cardList";

	private ConsumeBrand currentBrand;
	private ConsumeBrand otherBrand;
	/**
	 * Null, not empty, when the habit array is missing or has no elements, so callers must check
	 * for null before iterating.
	 */
	private List<ConsumHabit> consumHabits;
	private PersonalPreference personalPreference;
	private PersonalSituation personalSituation;
	private SalesPromotion salesPromotion;
	private List<MembershipCard> cardList;

	public UserDetailInfo133(String info) {
		try {
			JSONObject jsonObj = new JSONObject(info);
			// getJSONObject throws if this key maps to anything other than an object, which skips
			// every later section through the catch at the end.
			if (jsonObj.has(CONSUME_BY_BRAND)) {
				JSONObject jObj = jsonObj.getJSONObject(CONSUME_BY_BRAND);
				if (jObj.has(CONSUME_BY_CURRENT_BRAND)) {
					String brand = jObj.getString(CONSUME_BY_CURRENT_BRAND);
					// An empty brand text is treated like an absent key, leaving currentBrand
					// null.
					if (!TextUtils.isEmpty(brand)) {
						currentBrand = new ConsumeBrand(brand);
					}
				}
				if (jObj.has(CONSUME_BY_OTHER_BRAND)) {
					String brand = jObj.getString(CONSUME_BY_OTHER_BRAND);
					if (!TextUtils.isEmpty(brand)) {
						otherBrand = new ConsumeBrand(brand);
					}
				}
			}
			if (jsonObj.has(CONSUME_HABIT)) {
				JSONObject jObj = jsonObj.getJSONObject(CONSUME_HABIT);
				if (jObj.has(CONSUME_HABIT_LIST)) {
					JSONArray array = jObj.getJSONArray(CONSUME_HABIT_LIST);
					// A zero-length array leaves consumHabits null instead of creating an empty
					// list; for example "habitList": [] gives null, while ["a","b"] gives a list
					// of two habits in array order.
					if (array != null && array.length() > 0) {
						consumHabits = new ArrayList<ConsumHabit>();
						for (int i = 0; i < array.length(); i++) {
							ConsumHabit habit = new ConsumHabit(
									array.getString(i));
							consumHabits.add(habit);
						}
					}
				}
			}
			if(jsonObj.has(PERSONAL_PREFERENCE)){
				String personalPre = jsonObj.getString(PERSONAL_PREFERENCE);
				if(!TextUtils.isEmpty(personalPre)){
					personalPreference = new PersonalPreference(personalPre);
				}
			}
			if(jsonObj.has(PERSONAL_SITUATION)){
				String situation = jsonObj.getString(PERSONAL_SITUATION);
				if(!TextUtils.isEmpty(situation)){
					personalSituation = new PersonalSituation(situation);
				}
			}
			if(jsonObj.has(SALES_PROMOTION)){
				String promotion = jsonObj.getString(SALES_PROMOTION);
				if(!TextUtils.isEmpty(promotion)){
					salesPromotion = new SalesPromotion(promotion);
				}
			}
			if(jsonObj.has(CARD_LIST)){
				JSONArray array = jsonObj.getJSONArray(CARD_LIST);
				if(array != null && array.length()>0){
					cardList = new ArrayList<MembershipCard>();
					for(int i = 0;i<array.length();i++){
						// Each element is read as text with getString and parsed by MembershipCard
						// on its own, so card order follows the array.
						MembershipCard card = new MembershipCard(array.getString(i));
						cardList.add(card);
					}
				}
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public ConsumeBrand getCurrentBrand() {
		return currentBrand;
	}

	public void setCurrentBrand(ConsumeBrand currentBrand) {
		this.currentBrand = currentBrand;
	}

	public ConsumeBrand getOtherBrand() {
		return otherBrand;
	}

	public void setOtherBrand(ConsumeBrand otherBrand) {
		this.otherBrand = otherBrand;
	}

	public List<ConsumHabit> getConsumHabits() {
		return consumHabits;
	}

	public void setConsumHabits(List<ConsumHabit> consumHabits) {
		this.consumHabits = consumHabits;
	}

	public PersonalPreference getPersonalPreference() {
		return personalPreference;
	}

	public void setPersonalPreference(PersonalPreference personalPreference) {
		this.personalPreference = personalPreference;
	}

	public PersonalSituation getPersonalSituation() {
		return personalSituation;
	}

	public void setPersonalSituation(PersonalSituation personalSituation) {
		this.personalSituation = personalSituation;
	}

	public SalesPromotion getSalesPromotion() {
		return salesPromotion;
	}

	public void setSalesPromotion(SalesPromotion salesPromotion) {
		this.salesPromotion = salesPromotion;
	}

	public List<MembershipCard> getCardList() {
		return cardList;
	}

	public void setCardList(List<MembershipCard> cardList) {
		this.cardList = cardList;
	}

	
}
