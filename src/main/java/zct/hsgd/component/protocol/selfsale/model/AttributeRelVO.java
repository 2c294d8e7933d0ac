/*
 * Carries one attribute of a product: the product id, the attribute id, a free-text value and a
 * list of option ids, readable both through the public fields and through plain getters and
 * setters.
 */
package zct.hsgd.component.protocol.selfsale.model;

import java.util.ArrayList;
import java.util.List;

public class AttributeRelVO {
    // 商品id
    public String prodId;
    // 属性ID
    public int attributeId;
    // 属性值
    public String attributeValue;
    // 属性值ID
    public ArrayList<Integer> optionIdList;

    public String getProdId() {
        return prodId;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public List<Integer> getOptionIdList() {
        return optionIdList;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    /**
     * Takes an ArrayList while the getter hands back a List; the reference is stored as given, so
     * later changes by the caller show up here.
     */
    public void setOptionIdList(ArrayList<Integer> optionIdList) {
        this.optionIdList = optionIdList;
    }
}
