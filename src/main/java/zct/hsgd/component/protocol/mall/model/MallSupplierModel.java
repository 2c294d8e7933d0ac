/*
 * Models a supplier with its dealer identity, label and product list. The same class also serves
 * as the wrapper whose "data" array holds the supplier entries. Gson fills only the keys a given
 * JSON object carries, so on a wrapper the dealer fields stay null, and on an entry without "data"
 * the supplier list stays null.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallSupplierModel {
    @Expose
    @SerializedName("dealerCode")
    private String mDealerCode;
    @Expose
    @SerializedName("dealerId")
    private String mDealerId;
    /**
     * The JSON key is "dealerLabel" while the field and accessors spell it Lable. Renaming the
     * accessors changes callers but not parsing, which follows the annotation.
     */
    @Expose
    @SerializedName("dealerLabel")
    private String mDealerLable;
    @Expose
    @SerializedName("dealerName")
    private String mDealerName;
    @Expose
    @SerializedName("dealerProdList")
    private List<MallProd> mProdList;
    @Expose
    @SerializedName("data")
    private List<MallSupplierModel> mSupplierList;

    public String getDealerCode() {
        return mDealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.mDealerCode = dealerCode;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public void setDealerId(String dealerId) {
        this.mDealerId = dealerId;
    }

    public String getDealerLable() {
        return mDealerLable;
    }

    public void setDealerLable(String dealerLable) {
        this.mDealerLable = dealerLable;
    }

    public String getDealerName() {
        return mDealerName;
    }

    public void setDealerName(String dealerName) {
        this.mDealerName = dealerName;
    }

    public List<MallProd> getProdList() {
        return mProdList;
    }

    public void setProdList(List<MallProd> prodList) {
        this.mProdList = prodList;
    }

    public List<MallSupplierModel> getSupplierList() {
        return mSupplierList;
    }

    public void setSupplierList(List<MallSupplierModel> supplierList) {
        this.mSupplierList = supplierList;
    }
}
