/*
 * Parses a dealer list response into Dealer objects, each with an id, a name and its products
 * built through ProductItem. All parsing happens in the constructor, and getDealers only returns
 * the result. Each Dealer's tip flag is not read from JSON; it starts false and is left for
 * callers to toggle.
 */
package zct.hsgd.component.protocol.p8xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.ProductItem;

public class M801Response {
    /**
     * Null when the JSON has no dealerList key, and an empty list when the array is empty.
     */
    private List<Dealer> mDealers;

    public M801Response(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("dealerList")) {
                // Calling getString and then re-parsing accepts either an inline array or a string
                // that holds JSON array text.
                JSONArray dealerListArr = new JSONArray(json.getString("dealerList"));

                // Assigned before the loop, so a JSONException on a later element leaves the
                // dealers parsed so far in place.
                mDealers = new ArrayList<>();
                for (int i = 0; i < dealerListArr.length(); i++) {
                    JSONObject dealerObj = dealerListArr.getJSONObject(i);
                    Dealer dealer = new Dealer();

                    // A missing key leaves the field null rather than an empty string.
                    if (dealerObj.has("dealerId")) {
                        dealer.setDealerId(dealerObj.optString("dealerId"));
                    }
                    if (dealerObj.has("dealerName")) {
                        dealer.setDealerName(dealerObj.optString("dealerName"));
                    }

                    // Without productList, prodItems stays null rather than becoming an empty
                    // list.
                    if (dealerObj.has("productList")) {
                        List<ProductItem> prodItemList = new ArrayList<>();
                        JSONArray prodListArr = dealerObj.getJSONArray("productList");
                        for (int j = 0; j < prodListArr.length(); j++) {
                            ProductItem item = new ProductItem(prodListArr.getJSONObject(j));
                            prodItemList.add(item);
                        }
                        dealer.setProdItems(prodItemList);
                    }


                    mDealers.add(dealer);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<Dealer> getDealers() {
        return mDealers;
    }

    public static class Dealer {
        String dealerId;
        String dealerName;
        List<ProductItem> prodItems;

        boolean isShowTip = false;

        public Dealer() {

        }

        public String getDealerId() {
            return dealerId;
        }

        public String getDealerName() {
            return dealerName;
        }

        public List<ProductItem> getProdItems() {
            return prodItems;
        }

        public boolean isShowTip() {
            return isShowTip;
        }

        public void setShowTip(boolean showTip) {
            isShowTip = showTip;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public void setProdItems(List<ProductItem> prodItems) {
            this.prodItems = prodItems;
        }
    }
}
