/*
 * Parses a JSON response's "data" array into a list of pay-type entries, each holding a pay code
 * and a display name, and can copy that list into an M662Response. All parsing happens in the
 * constructor, so getPageType and toM662response only read the list built there. If the JSON is
 * malformed, the exception is logged and the list keeps whatever entries were added before the
 * failure.
 */
package zct.hsgd.component.protocol.retailhdh.modle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p6xx.model.M662Response;
import zct.hsgd.winbase.winlog.WinLog;

public class HdhPayTypeEntity {
    private static final String DES = "payName";
    private static final String PAYTYPE = "payCode";
    private static final String PAYTYPES = "data";
    private List<HdhPayType> mHdhPayType = new ArrayList();

    /**
     * A missing "data" key leaves the list empty. optString does not throw on an absent "payCode"
     * or "payName", so an entry is still added for an object that lacks either key.
     */
    public HdhPayTypeEntity(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(PAYTYPES)) {
                JSONArray jsonArray = jsonObject.getJSONArray(PAYTYPES);

                // Entries keep the array order; for example, three objects give three entries. An
                // element that is not an object throws JSONException, which ends the loop, and
                // earlier entries stay in the list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    HdhPayType payType = new HdhPayType();
                    String payTypeValue = jsonObj.optString(PAYTYPE);
                    String des = jsonObj.optString(DES);
                    payType.setPayType(payTypeValue);
                    payType.setDes(des);
                    mHdhPayType.add(payType);
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    /**
     * Returns the same list object held by this entity, so a caller that changes it also changes
     * what toM662response copies.
     */
    public List<HdhPayType> getPageType() {
        return mHdhPayType;
    }

    /**
     * Starts from a response parsed from "{}", builds a new PayType for each entry (payCode to
     * payType, payName to des), then replaces the response's list through setPageType.
     */
    public M662Response toM662response() {
        M662Response response = new M662Response("{}");
        List<M662Response.PayType> payTypeList = new ArrayList<>();
        M662Response.PayType payType;
        for (HdhPayType hdhPayType : mHdhPayType) {
            payType = new M662Response.PayType();
            payType.setDes(hdhPayType.getDes());
            payType.setPayType(hdhPayType.getPayType());
            payTypeList.add(payType);
        }
        response.setPageType(payTypeList);
        return response;
    }


    public static class HdhPayType {
        private String mPayType;
        private String mDes;

        public String getPayType() {
            return this.mPayType;
        }

        public void setPayType(String payType) {
            this.mPayType = payType;
        }

        public String getDes() {
            return this.mDes;
        }

        public void setDes(String des) {
            this.mDes = des;
        }
    }
}
