/*
 * Builds a category tree from JSON, where each node has a name, a system number and child
 * categories read from "childcategorys". The constructor calls itself for each child, so the whole
 * tree is built in one call.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductCate {

    private String name;
    private String sysNo;

    private List<ProductCate> childs;

    /**
     * Leaf nodes keep childs as null instead of an empty list; a child that is not a JSON object
     * throws JSONException, which stops the whole tree.
     */
    public ProductCate(JSONObject jsonObject) throws JSONException {
        name = jsonObject.optString("name");
        sysNo = jsonObject.optString("sysNo");
        JSONArray array = jsonObject.optJSONArray("childcategorys");
        if (array != null && array.length() > 0) {
            childs = new ArrayList<ProductCate>();
            for (int i = 0; i < array.length(); i++) {
                childs.add(new ProductCate(array.getJSONObject(i)));
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSysNo() {
        return sysNo;
    }

    public void setSysNo(String sysNo) {
        this.sysNo = sysNo;
    }

    public List<ProductCate> getChilds() {
        return childs;
    }

    public void setChilds(List<ProductCate> childs) {
        this.childs = childs;
    }
}
