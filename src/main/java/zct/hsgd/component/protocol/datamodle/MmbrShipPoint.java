/*
 * Holds one customer's card number and point totals, filled either from a JSON string or through
 * the setters. Every point value is kept as the string from the JSON, with no numeric parsing. The
 * constants below map the JSON keys one to one onto fields. An absent key leaves its field null,
 * and a JSONException is logged and returns early, keeping whatever fields were already read.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class MmbrShipPoint {

    private static final String TAG = "MmbrShipPoint";

    /**
     * JSON key names read by the string constructor, one for each field except rowId.
     */
    private static final String CUSTOMER_ID = "customerId";
    private static final String CARD_NO = "cardNo";
    private static final String TOTAL_POINT = "totalPoint";
    private static final String CURRENT_POINT = "currentPoint";
    private static final String TOTAL_CAM_POINT = "totalCamPoint";
    private static final String CURRENT_CAM_POINT = "currentCamPoint";

    /**
     * Not set from JSON; it stays 0 until setRowId is called.
     */
    private long rowId;
    private String customerId;
    private String cardNo;
    private String totalPoint;
    private String currentPoint;
    private String totalCamPoint;
    private String currentCamPoint;

    /**
     * Leaves every field null and rowId 0, for callers that fill the object through setters.
     */
    public MmbrShipPoint() {

    }

    public MmbrShipPoint(String jsonStr) {
        try {
            JSONObject curJson = new JSONObject(jsonStr);
            if (curJson.has(CUSTOMER_ID)) {
                customerId = curJson.getString(CUSTOMER_ID);
            }
            if (curJson.has(CARD_NO)) {
                cardNo = curJson.getString(CARD_NO);
            }
            if (curJson.has(TOTAL_POINT)) {
                totalPoint = curJson.getString(TOTAL_POINT);
            }
            if (curJson.has(CURRENT_POINT)) {
                currentPoint = curJson.getString(CURRENT_POINT);
            }
            if (curJson.has(TOTAL_CAM_POINT)) {
                totalCamPoint = curJson.getString(TOTAL_CAM_POINT);
            }
            if (curJson.has(CURRENT_CAM_POINT)) {
                currentCamPoint = curJson.getString(CURRENT_CAM_POINT);
            }
        } catch (JSONException e) {
            WinLog.e(e);
            // Returning here only stops reading further keys; the object is still constructed,
            // with the fields set so far.
            return;
        }
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(String currentPoint) {
        this.currentPoint = currentPoint;
    }

    public String getTotalCamPoint() {
        return totalCamPoint;
    }

    public void setTotalCamPoint(String totalCamPoint) {
        this.totalCamPoint = totalCamPoint;
    }

    public String getCurrentCamPoint() {
        return currentCamPoint;
    }

    public void setCurrentCamPoint(String currentCamPoint) {
        this.currentCamPoint = currentCamPoint;
    }

}
