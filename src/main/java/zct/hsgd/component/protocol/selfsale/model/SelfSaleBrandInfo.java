/*
 * Holds a maker or brand entry with an id, a name, a correlation id and a self-sale value, built
 * either by Gson or from a JSONObject, and shown through WeelIml with the id and name only.
 */
package zct.hsgd.component.protocol.selfsale.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import zct.hsgd.widget.WeelIml;

/**
 * 自销品牌信息
 */

public class SelfSaleBrandInfo implements WeelIml {
    /**
     * 厂商Id
     */
    @SerializedName("id")
    @Expose
    private String mId;
    /**
     * 厂商名称
     */
    @SerializedName("name")
    @Expose
    private String mName;

    @SerializedName("makerId")
    @Expose
    private String mCorrelationId;

    @SerializedName("selfSale")
    @Expose
    private String mSelfSale;

    public String getSelfSale() {
        return mSelfSale;
    }

    public void setSelfSale(String selfSale) {
        this.mSelfSale = selfSale;
    }

    public SelfSaleBrandInfo(){

    }

    /**
     * optString gives an empty string for a missing key, so mId and mName are never null here,
     * while mSelfSale and mCorrelationId stay null unless their keys are non-empty.
     */
    public SelfSaleBrandInfo(JSONObject jsObject) {
        mId = jsObject.optString("id");
        mName = jsObject.optString("name");
        if(!TextUtils.isEmpty(jsObject.optString("makerId"))){
            mCorrelationId = jsObject.optString("makerId");
        }
        // Checked after makerId, so brandId wins when both are set: {"makerId":"a","brandId":"b"}
        // gives "b". Gson maps only makerId to this field.
        if(!TextUtils.isEmpty(jsObject.optString("brandId"))){
            mCorrelationId = jsObject.optString("brandId");
        }
        if(!TextUtils.isEmpty(jsObject.optString("selfSale"))){
            mSelfSale = jsObject.optString("selfSale");
        }
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setName(String name) {
        this.mName = name;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    public String getCorrelationId() {
        return mCorrelationId;
    }

    public void setCorrelationId(String correlationId) {
        this.mCorrelationId = correlationId;
    }

    /**
     * No code is kept, so WeelIml callers get null; selection is likewise always false, and
     * setIsSelected ignores its argument.
     */
    @Override
    public String getCode() {
        return null;
    }

    @Override
    public boolean isIsSelected() {
        return false;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
    }
}
