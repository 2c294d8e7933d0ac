/*
 * Turns a JSON response body into two paging strings and a list of ProductItem objects, one per
 * entry of its "productList" array. All parsing happens in the constructor; the accessors
 * afterwards only read or replace the stored fields.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M716Response {

    private String pageNo;
    private String pageSize;

    private List<ProductItem> productItemList;


    public M716Response(String bady) {
        try {
            // If the body fails to parse, productItemList is left as an empty list.
            JSONObject jsonObject = new JSONObject(bady);
            // optString gives an empty string rather than null when a key is missing.
            setPageNo(jsonObject.optString("pageNo"));
            setPageSize(jsonObject.optString("pageSize"));

            productItemList = new ArrayList<ProductItem>();


           // optJSONArray returns null when the key is absent or not an array, leaving the list
           // empty.
           JSONArray array = jsonObject.optJSONArray("productList");
            if (array != null) {
                for(int i=0;i<array.length();i++){
                    // getJSONObject throws for a non-object entry; the catch then keeps the items
                    // added before it, e.g. two items if index 2 fails.
                    ProductItem productItem = new ProductItem(array.getJSONObject(i));
                    productItemList.add(productItem);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The list is still null only when parsing failed before it was created.
            if (productItemList == null) {
                productItemList = new ArrayList<ProductItem>();
            }
        }

    }


    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public List<ProductItem> getProductItemList() {
        return productItemList;
    }

    public void setProductItemList(List<ProductItem> productItemList) {
        this.productItemList = productItemList;
    }
}
