/*
 * Parses one card entry from a JSON object string in the constructor and then exposes the three
 * values through getters only, so an instance never changes after construction.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 会员卡(133 cardList的一项), parsed from a JSON object string; each present key fills its field,
 * absent keys leave it null.
 */
public class MembershipCard {
	private static final String CARD_NO = "cardNo";
	private static final String CARD_NAME = "cardName";
	private static final String CARD_TYPE = "cardType";

	private String cardNo;
	private String cardName;
	private String cardType;

	public MembershipCard(String value) {
		try {
			// Malformed text throws JSONException here. It is logged, and every field stays null.
			JSONObject mJsonObject = new JSONObject(value);
			if (mJsonObject.has(CARD_NO)) {
				// getString converts a non-string value to its text; for example, a numeric
				// cardType 2 becomes "2".
				cardNo = mJsonObject.getString(CARD_NO);
			}
			if (mJsonObject.has(CARD_NAME)) {
				cardName = mJsonObject.getString(CARD_NAME);
			}
			if (mJsonObject.has(CARD_TYPE)) {
				cardType = mJsonObject.getString(CARD_TYPE);
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getCardName() {
		return cardName;
	}

	public String getCardType() {
		return cardType;
	}
}
