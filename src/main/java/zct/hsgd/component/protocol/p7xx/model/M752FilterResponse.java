/*
 * Holds one brand entry from a brand list response. The constructor reads brandCode and brandName
 * from a single JSON object through the inherited getString helper. Through ICheck it exposes them
 * as code and name, together with a check flag that is kept only in memory.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.impl.ICheck;

public class M752FilterResponse extends M7xxBaseResponse implements ICheck {

    private String mBrandCode, mBrandName;
    /**
     * Never read from JSON, so it starts false. isLocalCheckState and getCheckState read this same
     * field, and setLocalCheckState and setCheckState both write it.
     */
    private boolean mLocalCheckState;

    public M752FilterResponse(JSONObject obj) throws JSONException {
        mBrandCode = getString(obj, "brandCode");
        mBrandName = getString(obj, "brandName");
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String brandCode) {
        mBrandCode = brandCode;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String brandName) {
        mBrandName = brandName;
    }

    public boolean isLocalCheckState() {
        return mLocalCheckState;
    }

    public void setLocalCheckState(boolean localCheckState) {
        mLocalCheckState = localCheckState;
    }

    @Override
    public String getName() {
        return mBrandName;
    }

    @Override
    public String getCode() {
        return mBrandCode;
    }

    @Override
    public boolean getCheckState() {
        return mLocalCheckState;
    }

    @Override
    public void setCheckState(boolean state) {
        this.mLocalCheckState = state;
    }
}
