/*
 * Builds one order row from JSON: its amounts, formatted times, status, receiver, dealer and saler
 * contacts, and the image URL of each product. Fields are read in a fixed sequence inside nested
 * try blocks, so the first failure stops parsing, keeps the fields already set, leaves the rest at
 * their defaults, and only logs the error. The raw products array is kept alongside the extracted
 * image list.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.libadapter.winkeep.Dealer;
import zct.hsgd.winbase.winlog.WinLog;

public class OrderItem {
     public String orderNo;
     public double mMoney;
     public double mFactMoney;
     public String createtime;
     public String deliverytime;
     public int status;
     public String receiveid;
     public String receiveaddress;
     public Dealer dealer;
     public Dealer saler;
     public String mName;
     public JSONArray jsonArray;
     public ArrayList<String> mWareImages = new ArrayList<String>();

     public OrderItem() {
     }

     /**
      * The inner catch handles JSON errors, and the outer ones catch runtime errors such as
      * number-parsing failures; every error is only logged.
      */
     public OrderItem(JSONObject jsonObject) {
         try {
             try {
                 orderNo = jsonObject.getString("orderNo");

                 // getString throws if "totalprice" is missing, which ends parsing; an empty
                 // string gives 0.
                 if (!jsonObject.getString("totalprice").equals("")) {
                     mMoney = Double.valueOf(jsonObject.getString("totalprice"));
                 } else {
                     mMoney = 0;
                 }

                 // An empty "othertotalprice" falls back to the total; for example totalprice
                 // "12.5" with othertotalprice "" sets both amounts to 12.5.
                 if (!jsonObject.getString("othertotalprice").equals("")) {
                     mFactMoney = Double.valueOf(jsonObject.getString("othertotalprice"));
                 } else {
                     mFactMoney = mMoney;
                 }

                 // The pattern has a leading and a trailing space, so formatted times look like "
                 // 2000-01-01 08:00:00 ", in the device's default time zone.
                 SimpleDateFormat format = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss ");
                 String strCreatetime = jsonObject.optString("createtime");
                 // The value must be epoch milliseconds; a missing key gives "", parseLong throws,
                 // and the outer catch stops parsing here.
                 createtime = format.format(new Date(Long
                         .parseLong(strCreatetime)));

                 String strDeliverytime = jsonObject.optString("deliverytime");
                 // Delivery time is optional and stays null when absent or empty.
                 if (!TextUtils.isEmpty(strDeliverytime)) {
                     deliverytime = format.format(new Date(Long
                             .parseLong(strDeliverytime)));
                 }

                 status = jsonObject.getInt("status");
                 receiveid = jsonObject.getString("receiveid");
                 receiveaddress = jsonObject.optString("receiveaddress", "");

                 JSONObject jsonDealer = jsonObject.optJSONObject("dealer");
                 dealer = new Dealer();
                 dealer.dealerId = jsonDealer.optString("dealerId", "");
                 dealer.name = jsonDealer.optString("name", "");
                 dealer.address = jsonDealer.optString("address", "");
                 dealer.contact = jsonDealer.optString("contact", "");
                 dealer.number = jsonDealer.optString("number", "");
                 dealer.distance = jsonDealer.optString("distance", "");

                 mName = dealer.name;

                 // The saler object is optional: without it, saler is an empty Dealer whose fields
                 // are all unset.
                 JSONObject jsonObject731 = jsonObject.optJSONObject("saler");
                 saler = new Dealer();
                 if(jsonObject731 != null) {
                     saler.dealerId = jsonObject731.optString("salerId", "");
                     saler.name = jsonObject731.optString("name", "");
                     saler.address = jsonObject731.optString("address", "");
                     saler.contact = jsonObject731.optString("contact", "");
                     saler.number = jsonObject731.optString("number", "");
                     saler.distance = jsonObject731.optString("distance", "");
                 }

                 // getJSONArray throws when "products" is missing, so the image list stays empty
                 // in that case.
                 jsonArray = jsonObject.getJSONArray("products");

                 for (int x = 0; jsonArray != null && x < jsonArray.length(); x++) {
                     JSONObject imageUrlObject = jsonArray.getJSONObject(x);
                     // Every product object must carry "imageurl"; the first one without it stops
                     // the loop, and only the images before it are kept.
                     mWareImages.add(imageUrlObject.getString("imageurl"));
                 }
             } catch (JSONException e) {
                 WinLog.e(e);
             }
         } catch (RuntimeException e) {
             WinLog.e(e);
         } catch (Exception e) {
             WinLog.e(e);
         }
     }
}
