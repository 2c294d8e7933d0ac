/*
 * Parses the dealers array of a response body into ProductItem objects, flags each one with
 * setMoreDealer(true), and exposes them as a list.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M7161Response {

    private List<ProductItem> mProductItems;

    public M7161Response(String bady) {
        try {
            // The list is created before parsing, so it is non-null after construction. On a
            // JSONException the trace is printed, and the list keeps any items added before the
            // failure.
            mProductItems = new ArrayList<ProductItem>();
            JSONObject jsonObject = new JSONObject(bady);
            JSONArray array = jsonObject.optJSONArray("dealers");
            if(array!=null){
	            for(int i=0;i<array.length();i++){
	                ProductItem productItem = new ProductItem(array.getJSONObject(i));
	                productItem.setMoreDealer(true);
	                mProductItems.add(productItem);
	            }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


	public List<ProductItem> getProductItems() {
		return mProductItems;
	}


	public void setProductItems(List<ProductItem> productItems) {
		mProductItems = productItems;
	}

}
