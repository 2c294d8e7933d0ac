/*
 * Parses a brand list response from one JSON object into Brand entries, each optionally holding
 * the dealer selected for that brand. Missing text fields become empty strings, and the list stays
 * empty when brandList is absent.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.libadapter.windb.DBPrimaryKey;
import zct.hsgd.winbase.libadapter.winkeep.Dealer;

public class M758Response extends M7xxBaseResponse {

    private ArrayList<Brand> mBrandList = new ArrayList<>();

    public M758Response(JSONObject jsonObject) throws JSONException {

        mBrandList.clear();

        if (jsonObject.has("brandList")) {
            JSONArray array = jsonObject.getJSONArray("brandList");

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                Brand brand = new Brand();
                brand.brandId = obj.optString("brandId", "");
                brand.brandName = obj.optString("brandName", "");
                brand.brandCode = obj.optString("brandCode", "");
                brand.brandImgUrl = obj.optString("brandImgUrl", "");
                // A missing count reads as the text "0", which parses as a number, unlike the
                // empty-string defaults of the other fields.
                brand.totalrecords = obj.optString("totalrecords", "0");
                brand.tips = obj.optString("tips", "");
                // Only six dealer fields are copied here, so coordinates and other Dealer fields
                // keep their defaults; selectedDealer stays null when the key is absent.
                if (obj.has("selectedDealer")) {
                    JSONObject object = obj.getJSONObject("selectedDealer");
                    Dealer dealer = new Dealer();
                    dealer.dealerId = object.optString("dealerId", "");
                    dealer.name = object.optString("name", "");
                    dealer.address = object.optString("address", "");
                    dealer.contact = object.optString("contact", "");
                    dealer.number = object.optString("number", "");
                    dealer.distance = object.optString("distance", "");
                    brand.selectedDealer = dealer;
                }
                mBrandList.add(brand);
            }
        }
    }

    public ArrayList<Brand> getBrandList() {
        return mBrandList;
    }

    public static class Brand implements Serializable {

        /**
         * Marked by DBPrimaryKey with isAutoAdd set. The parser never assigns id, nor show, which
         * stays false.
         */
        @DBPrimaryKey(isAutoAdd = true)
        public int id;
        public String brandId;
        public String brandName;
        public String brandCode;
        public String brandImgUrl;
        public String totalrecords;
        public String tips;
        public boolean show;
        public Dealer selectedDealer;
    }
}
