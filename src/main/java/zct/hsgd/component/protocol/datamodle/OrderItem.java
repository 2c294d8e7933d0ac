/*
 * Parses one order line from a JSON string: ids and name as text, unit price and line total as
 * doubles, and quantity as an int. OrderDetail creates one for each "orderItems" element through
 * getInstance, since the constructor is private. Present keys are copied, with empty text in the
 * numeric ones mapped to 0, and absent keys keep null or 0. A JSONException is logged and ends
 * parsing, keeping the fields already read.
 */
package zct.hsgd.component.protocol.datamodle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class OrderItem {
    
    private static final String TAG = "OrderItem";
    
    private String orderId;
    private String productId;
    private String productName;
    private double unitPrice;
    private int quantity;
    /**
     * Read from its own "subTotal" key, not derived, so it need not equal unitPrice times
     * quantity; with unitPrice 2.5, quantity 4 and subTotal "9", the value kept is 9.
     */
    private double subTotal;
    private String sequence;
    
    public static OrderItem getInstance(Context context, String json) {
        return new OrderItem(context, json);
    }
    
    private OrderItem(Context context, String json) {
        try {
            JSONObject curJson = new JSONObject(json);
            if(curJson.has("orderId")) {
                orderId = curJson.getString("orderId");
            }
            if(curJson.has("productId")) {
                productId = curJson.getString("productId");
            }
            if(curJson.has("productName")){
                productName = curJson.getString("productName");
            }
            if(curJson.has("unitPrice")) {
                String sth = curJson.getString("unitPrice");
                if(!sth.equals("")){
                    unitPrice = Double.valueOf(sth);
                } else {
                    unitPrice = 0;
                }
            }
            if(curJson.has("quantity")){
                String sth = curJson.getString("quantity");
                // An empty string gives 0; otherwise the text, such as "4", goes through
                // Integer.parseInt, and a JSON number 4 also arrives as "4" through getString.
                if(!sth.equals("")){
                    quantity = Integer.parseInt(sth);
                } else {
                    quantity = 0;
                }
            }
            if(curJson.has("subTotal")){
                String sth = curJson.getString("subTotal");
                if(!sth.equals("")){
                    subTotal = Double.valueOf(sth);
                } else {
                    subTotal = 0;
                }
            }
            if(curJson.has("sequence")){
                // sequence stays text, so "10" sorts before "9" if values are compared as strings.
                sequence = curJson.getString("sequence");
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }
    
    public String getOrderId() {
        return orderId;
    }
    
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    
    public String getProductId() {
        return productId;
    }
    
    public void setProductId(String productId) {
        this.productId = productId;
    }
    
    public String getProductName() {
        return productName;
    }
    
    public void setProductName(String productName) {
        this.productName = productName;
    }
    
    public double getUnitPrice() {
        return unitPrice;
    }
    
    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
    
    public int getQuantity() {
        return quantity;
    }
    
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
    
    public double getSubTotal() {
        return subTotal;
    }
    
    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public String getSequence() {
        return sequence;
    }

    /**
     * Stores into sequence, the same field that getSequence returns.
     */
    public void setSequnce(String sequence) {
        this.sequence = sequence;
    }
    
}
