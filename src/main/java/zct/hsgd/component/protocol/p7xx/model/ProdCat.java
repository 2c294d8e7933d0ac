/*
 * Holds one product category, with its code, name and number, read from JSON.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONObject;

public class ProdCat {
    private String mCatCode;
    private String mCatName;
    private String mNumber;

    public ProdCat(JSONObject jsonobject) {
        mCatCode = jsonobject.optString("catCode");
        mCatName = jsonobject.optString("catName");
        // The number stays null when the key is absent, unlike code and name, which default to "";
        // MProductBaseResponse uses that number to filter categories.
        if(jsonobject.has("number")) {
            mNumber = jsonobject.optString("number");
        }
    }

    public String getCatCode() {
        return mCatCode;
    }

    public void setCatCode(String mCatCode_) {
        this.mCatCode = mCatCode_;
    }

    public String getCatName() {
        return mCatName;
    }

    public void setCatName(String mCatName_) {
        this.mCatName = mCatName_;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        this.mNumber = number;
    }
}
