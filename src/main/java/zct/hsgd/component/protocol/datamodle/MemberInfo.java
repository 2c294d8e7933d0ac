/*
 * Parses a member record from a JSON string into typed fields and a list of Order objects. Outside
 * callers build one through getInstance, since the constructor is private. The constructor reads
 * each key only when it is present, so absent keys keep Java defaults: null, 0, false or an empty
 * list. Each element of the "orders" array is turned back into JSON text and handed to
 * Order.getInstance, which parses it again on its own. A JSONException is logged and ends parsing,
 * so fields read before it keep their values and later ones stay default.
 */
package zct.hsgd.component.protocol.datamodle;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class MemberInfo {
    
    private static final String TAG = "MemberInfo";

    private String memberNo;
    private int status;
    private double validPoints;
    private boolean isValid;
    /**
     * Starts empty rather than null, so getOrders returns an empty list when the JSON has no
     * "orders" key.
     */
    private List<Order> orders = new ArrayList<Order>();
    private String mCustomer;
    
    public static MemberInfo getInstance(Context context, String json) {
        return new MemberInfo(context, json);
    }
    
    private MemberInfo(Context context, String json) {
        try {
            JSONObject curJson = new JSONObject(json);
            if(curJson.has("memberNo")) {
                memberNo = curJson.getString("memberNo");
            }
            if(curJson.has("status")){
                // getString also returns numbers as text, so "status": 3 and "status": "3" both
                // give 3, and an empty string maps to 0.
                String sth = curJson.getString("status");
                if(!sth.equals("")){
                    status = Integer.parseInt(sth);
                } else {
                    status = 0;
                }
            }
            if(curJson.has("validPoints")){
                String sth = curJson.getString("validPoints");
                if(!sth.equals("")){
                    validPoints = Double.valueOf(sth);
                } else {
                    validPoints = 0;
                }
            }
            if(curJson.has("isValid")){
                String sth = curJson.getString("isValid");
                if(!sth.equals("")){
                    // Boolean.valueOf ignores case and yields false for any text other than
                    // "true", so "TRUE" gives true and "yes" gives false.
                    isValid = Boolean.valueOf(sth);
                } else {
                    isValid = false;
                }
            }
            if(curJson.has("orders")){
                JSONArray aArray = curJson.getJSONArray("orders");
                for(int i = 0; i < aArray.length(); i++){
                    Order aOrder = Order.getInstance(context, aArray.get(i).toString());
                    orders.add(aOrder);
                }
            }
            if (curJson.has("customer")) {
                // Keeps the whole "customer" array as its JSON text instead of parsing it;
                // getmCustomer returns that text, or null when the key is absent.
                mCustomer = curJson.getJSONArray("customer").toString();
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }
    
    public String getMemberNo() {
        return memberNo;
    }
    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public double getValidPoints() {
        return validPoints;
    }
    public void setValidPoints(double validPoints) {
        this.validPoints = validPoints;
    }
    public boolean isValid() {
        return isValid;
    }
    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }
    /**
     * Returns the held list itself, so changes the caller makes to it show up in this object.
     */
    public List<Order> getOrders() {
        return orders;
    }
    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public String getmCustomer() {
        return mCustomer;
    }
    
}
