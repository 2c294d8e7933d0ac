/*
 * Recommended products parsed from a JSON response whose items array holds one object per product.
 * Each object becomes a nested Product with a sub URL, a name and a tree code. The list is created
 * with the object, so getProducts never returns null, and it returns the same list the constructor
 * filled rather than a copy.
 */
package zct.hsgd.component.protocol.datamodle;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class RecommendProducts {

    private static final String TAG = "RecommendProducts";

    private static final String ITEMS = "items";

    private ArrayList<Product> mProducts = new ArrayList<>();

    public ArrayList<Product> getProducts() {
        return mProducts;
    }

    public RecommendProducts (String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Without an items key, or on a malformed response, the list stays empty rather than
            // null.
            if (jsonObject.has(ITEMS)) {
                JSONArray jsonArray = jsonObject.getJSONArray(ITEMS);
                for (int i = 0; i < jsonArray.length(); i++) {
                    mProducts.add(new Product((JSONObject) jsonArray.get(i)));
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }


    public static class Product {

        private static final String RES_SUB_RUL = "resuburl";
        private static final String RES_NAME = "resname";
        private static final String TREECODE = "treecode";

        private String mResSubUrl;
        private String mResName;
        private String mTreecode;
        private Bitmap mBitmap;

        /**
         * Each key is optional, and a missing one leaves its field null. A read error is logged,
         * and the fields set before it are kept.
         */
        public  Product(JSONObject jsonObject) {
            try {
                if(jsonObject.has(RES_SUB_RUL)) {
                    mResSubUrl = jsonObject.getString(RES_SUB_RUL);
                }
                if (jsonObject.has(RES_NAME)) {
                    mResName = jsonObject.getString(RES_NAME);
                }
                if (jsonObject.has(TREECODE)) {
                    mTreecode = jsonObject.getString(TREECODE);
                }
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        public String getResName() {
            return mResName;
        }

        public String getResSubUrl() {
            return mResSubUrl;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public String getTreeCode() {
            return mTreecode;
        }
    }
}
