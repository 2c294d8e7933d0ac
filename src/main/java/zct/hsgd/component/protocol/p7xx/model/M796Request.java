/*
 * Plain request holder for a name, phone, address, store id and business id, plus a JSONArray of
 * dealer products; it validates nothing and is not Serializable.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONArray;

public class M796Request {

    /**
     * These fields carry a d prefix that the accessors drop, e.g. dBusinessId is reached through
     * getBusinessId and setBusinessId, while the products array keeps the m prefix and is reached
     * through getDealerProducts.
     */
    private String dName;
    private String dPhone;
    private String dAddress;
    private String dStoreId;
    private String dBusinessId;
    private JSONArray mDealerProducts;

    public String getAddress() {
        return dAddress;
    }

    public void setAddress(String address) {
        dAddress = address;
    }

    public String getBusinessId() {
        return dBusinessId;
    }

    public void setBusinessId(String businessId) {
        dBusinessId = businessId;
    }

    public String getName() {
        return dName;
    }

    public void setName(String name) {
        dName = name;
    }

    public String getPhone() {
        return dPhone;
    }

    public void setPhone(String phone) {
        dPhone = phone;
    }

    public String getStoreId() {
        return dStoreId;
    }

    public void setStoreId(String storeId) {
        dStoreId = storeId;
    }

    public JSONArray getDealerProducts() {
        return mDealerProducts;
    }

    public void setDealerProducts(JSONArray products) {
        mDealerProducts = products;
    }


}
