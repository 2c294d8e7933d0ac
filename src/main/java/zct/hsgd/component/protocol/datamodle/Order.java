/*
 * Parses one order summary from a JSON string into string fields, through the getInstance factory
 * and a private constructor. Each key is copied only when present, so missing keys leave null. Two
 * fields take keys with different names: id comes from "orderId" and dateTime from "date". A
 * JSONException is logged and stops parsing, leaving the fields read so far. MemberInfo builds one
 * of these for each element of its "orders" array.
 */
package zct.hsgd.component.protocol.datamodle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class Order {

    private static final String TAG = "Order";   
    
    private String id;
    private String customerId;
    private String orderNo;
    private String payType;
    private String dateTime;
    private String purchaseType;
    
    /**
     * The only way to build an Order from outside this class; the Context argument is passed on to
     * the constructor as is.
     */
    public static Order getInstance(Context context, String json) {
        return new Order(context, json);
    }
    private Order(Context context, String json) {
        try {
            JSONObject curJson = new JSONObject(json);
            if(curJson.has("customerId")) {
                customerId = curJson.getString("customerId");
            }
            if(curJson.has("orderId")) {
                id = curJson.getString("orderId");
            }
            if(curJson.has("orderNo")){
                orderNo = curJson.getString("orderNo");
            }
            if(curJson.has("payType")) {
                payType = curJson.getString("payType");
            }
            // The "date" value is stored unparsed, in whatever text form the JSON carries.
            if(curJson.has("date")){
                dateTime = curJson.getString("date");
            }
            if(curJson.has("purchaseType")) {
                purchaseType = curJson.getString("purchaseType");
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }
    
    public String getCustomerId() {
        return customerId;
    }
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public String getPayType() {
        return payType;
    }
    public void setPayType(String payType) {
        this.payType = payType;
    }
    public String getDateTime() {
        return dateTime;
    }
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
    public String getPurchaseType() {
        return purchaseType;
    }
    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }
    
}
