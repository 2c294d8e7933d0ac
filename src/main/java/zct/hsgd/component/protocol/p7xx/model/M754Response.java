/*
 * Builds a dealer list and a coupon list from a raw JSON object by hand with org.json, copying
 * each known key into a Dealer or an M714ResultItem. Missing text keys become empty strings and
 * missing numbers become 0, so those fields are not left null. A malformed structure surfaces as a
 * JSONException thrown from the constructor. The no-argument constructor leaves both lists empty,
 * and the getters hand out the same lists that were filled.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.libadapter.winkeep.Dealer;

public class M754Response extends M7xxBaseResponse {

    /**
     * Both lists are created with the object, so the getters return an empty list rather than null
     * when a key is absent.
     */
    private ArrayList<Dealer> mDealerList = new ArrayList<>();
    private ArrayList<M714ResultItem> mCoupons = new ArrayList<>();

    public M754Response() {
    }

    public M754Response(JSONObject jsonObject) throws JSONException {
        mDealerList.clear();
        mCoupons.clear();

        // Unlike the coupons branch, getJSONArray here throws if dealerList is present but not an
        // array, and getJSONObject throws on any element that is not an object.
        if (jsonObject.has("dealerList")) {
            JSONArray array = jsonObject.getJSONArray("dealerList");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                Dealer dealer = new Dealer();
                dealer.dealerId = obj.optString("dealerId", "");
                dealer.name = obj.optString("name", "");
                dealer.address = obj.optString("address", "");
                dealer.contact = obj.optString("contact", "");
                dealer.number = obj.optString("number", "");
                dealer.distance = obj.optString("distance", "");
                dealer.dealertips = obj.optString("dealertips", "");
                // Coordinates are read as text first, so an absent or empty value leaves lat and
                // lon at their Dealer defaults. A non-empty value that is not numeric, such as
                // n/a, makes getDouble throw.
                String latitude = obj.optString("latitude", "");
                if (!TextUtils.isEmpty(latitude)) {
                    dealer.lat = obj.getDouble("latitude");
                }
                String longitude = obj.optString("longitude", "");
                if (!TextUtils.isEmpty(longitude)) {
                    dealer.lon = obj.getDouble("longitude");
                }
                dealer.afterSaleService = obj.optString("afterSaleService", "");
                dealer.qualitySafe = obj.optString("qualitySafe", "");
                dealer.deliveryTime = obj.optString("deliveryTime", "");
                dealer.headPic = obj.optString("headPic", "");
                dealer.extraInfo = obj.optString("extraInfo", "");
                dealer.dealerSourceType = obj.optString("dealerSourceType");
                mDealerList.add(dealer);
            }
        }

        if (jsonObject.has("coupons")) {
            // optJSONArray gives null when coupons is not an array, and the list then stays
            // empty.
            JSONArray array = jsonObject.optJSONArray("coupons");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                M714ResultItem item = new M714ResultItem();
                item.bonusTypeStr = obj.optString("bonusTypeStr", "");
                item.couponType = obj.optString("couponType", "");
                item.discount = obj.optString("discount", "");
                item.giftDesc = obj.optString("giftDesc", "");
                // A missing gradeDiscountedAmt or moreGrade becomes 0.
                item.gradeDiscountedAmt = obj.optDouble("gradeDiscountedAmt", 0);
                item.memo = obj.optString("memo", "");
                item.moreGrade = obj.optInt("moreGrade", 0);
                item.ruleCode = obj.optString("ruleCode", "");
                item.scoreStr = obj.optString("scoreStr", "");
                item.title = obj.optString("title", "");
                mCoupons.add(item);
            }
        }
    }

    public ArrayList<Dealer> getDealerList() {
        return mDealerList;
    }

    public ArrayList<M714ResultItem> getCoupons() {
        return mCoupons;
    }
}
