/*
 * Parses a full order from a JSON string into string fields, one int and four double amounts, and
 * a list of OrderItem objects. It can be built through getInstance or through the public
 * constructor, with the same result. Keys are read only when present, so absent ones keep null, 0
 * or an empty list. Numeric keys go through getString and then parsing, with empty text mapped to
 * 0. Each "orderItems" element is passed as JSON text to OrderItem.getInstance, and a
 * JSONException is logged and stops parsing, so fields after the point of failure keep their
 * defaults.
 */
package zct.hsgd.component.protocol.datamodle;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class OrderDetail {
    
    private static final String TAG = "OrderDetail";
    
    private String id;
    private String customerId;
    private String orderNo;
    private String payType;
    private String dateTime;
    private String purchaseType;
    private String orderStatus;
    private int points;
    private double subTotal;
    private double otherTotal;
    private double discount;
    private double totalAmount;
    private String address;
    private String shippingMemo;
    private String invoiceTitle;
    
    /**
     * Starts as an empty list, so getOrderItems returns null only if setOrderItems has stored
     * null.
     */
    private List<OrderItem> orderItems = new ArrayList<OrderItem>();
    
    public static OrderDetail getInstance(Context context, String json) {
        return new OrderDetail(context, json);
    }
    
    /**
     * Keys are read in a fixed order with "orderItems" last, so if that value is not an array,
     * getJSONArray throws only after every other field has been set.
     */
    public OrderDetail(Context context, String json) {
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
            if(curJson.has("date")){
                dateTime = curJson.getString("date");
            }
            if(curJson.has("purchaseType")) {
                purchaseType = curJson.getString("purchaseType");
            }
            // orderStatus is kept as raw text; no mapping to codes is done here.
            if(curJson.has("orderStatus")) {
                orderStatus = curJson.getString("orderStatus");
            }
            if(curJson.has("points")) {
                // getString returns numbers as their text, so "points": 120 and "points": "120"
                // both give 120, and an empty string gives 0 without reaching Integer.parseInt.
                String sth = curJson.getString("points");
                if(!sth.equals("")){
                    points = Integer.parseInt(sth);
                } else {
                    points = 0;
                }
            }
            if(curJson.has("subTotal")) {
                String sth = curJson.getString("subTotal");
                if(!sth.equals("")){
                    // Double.valueOf accepts forms such as "12.5" or "1e3", so "subTotal": "12.5"
                    // gives 12.5 and "" gives 0; the same pattern repeats for otherTotal, discount
                    // and totalAmount.
                    subTotal = Double.valueOf(sth);
                } else {
                    subTotal = 0;
                }
            }
            if(curJson.has("otherTotal")) {
                String sth = curJson.getString("otherTotal");
                if(!sth.equals("")){
                    otherTotal = Double.valueOf(sth);
                } else {
                    otherTotal = 0;
                }
            }
            if(curJson.has("discount")) {
                String sth = curJson.getString("discount");
                if(!sth.equals("")){
                    discount = Double.valueOf(sth);
                } else {
                    discount = 0;
                }
            }
            // totalAmount is read from its own key, not computed from subTotal, otherTotal and
            // discount; for example subTotal 100, discount 10 and totalAmount 95 are all kept as
            // given.
            if(curJson.has("totalAmount")) {
                String sth = curJson.getString("totalAmount");
                if(!sth.equals("")){
                    totalAmount = Double.valueOf(sth);
                } else {
                    totalAmount = 0;
                }
            }
            if(curJson.has("address")) {
                address = curJson.getString("address");
            }
            if(curJson.has("shippingMemo")) {
                shippingMemo = curJson.getString("shippingMemo");
            }
            if(curJson.has("invoiceTitle")) {
                invoiceTitle = curJson.getString("invoiceTitle");
            }
            if(curJson.has("orderItems")){
                JSONArray aArray = curJson.getJSONArray("orderItems");
                for(int i = 0; i < aArray.length(); i++){
                    // getString on an array element that is an object returns its JSON text, which
                    // OrderItem then parses again from scratch.
                    OrderItem aOrderItem = OrderItem.getInstance(context, aArray.getString(i));
                    orderItems.add(aOrderItem);
                }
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getOtherTotal() {
        return otherTotal;
    }

    public void setOtherTotal(double otherTotal) {
        this.otherTotal = otherTotal;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShippingMemo() {
        return shippingMemo;
    }

    public void setShippingMemo(String shippingMemo) {
        this.shippingMemo = shippingMemo;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    /**
     * Returns the held list itself, so additions by the caller change this object.
     */
    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    
}
