/*
 * Turns one JSON object into a change set of company, brand and sub-brand records. The constructor
 * reads the "splitTime" string and up to nine arrays: added, updated and deleted, for each of the
 * three record kinds. It wraps each non-empty array element in a SelfSaleBrandInfo. The nine
 * blocks share no state, and each writes only its own list. The getters hand back what the
 * constructor built, and the Gson names on the fields match the keys the constructor reads.
 */
package zct.hsgd.component.protocol.selfsale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A list field is null when its key is absent, and a list (possibly empty) when the key is
 * present. Callers can therefore tell "not sent" from "sent but empty", but must check for null
 * before iterating.
 */
public class M6601Response {
    /**
     * 更新时间点
     */
    @SerializedName("splitTime")
    @Expose
    private String mUpdateTime;
    /**
     * 新增的厂商列表
     */
    @SerializedName("newCompany")
    @Expose
    private List<SelfSaleBrandInfo> mNewFactoryList;
    /**
     * 更新的厂商列表
     */
    @SerializedName("updateCompany")
    @Expose
    private List<SelfSaleBrandInfo> mUpdateFactoryList;
    /**
     * 删除的厂商列表
     */
    @SerializedName("deleteCompany")
    @Expose
    private List<SelfSaleBrandInfo> mDeleteFactoryList;
    /**
     * 新增的品牌列表
     */
    @SerializedName("newBrand")
    @Expose
    private List<SelfSaleBrandInfo> mNewBrandList;
    /**
     * 更新的品牌列表
     */
    @SerializedName("updateBrand")
    @Expose
    private List<SelfSaleBrandInfo> mUpdateBrandList;
    /**
     * 删除的品牌列表
     */
    @SerializedName("deleteBrand")
    @Expose
    private List<SelfSaleBrandInfo> mDeleteBrandList;
    /**
     * 新增的子品牌列表
     */
    @SerializedName("newSubBrand")
    @Expose
    private List<SelfSaleBrandInfo> mNewSubBrandList;
    /**
     * 更新的子品牌列表
     */
    @SerializedName("updateSubBrand")
    @Expose
    private List<SelfSaleBrandInfo> mUpdateSubBrandList;
    /**
     * 删除的子品牌列表
     */
    @SerializedName("deleteSubBrand")
    @Expose
    private List<SelfSaleBrandInfo> mDeleteSubBrandList;

    /**
     * Each block repeats one pattern: test the key, create the list, then copy accepted elements
     * in array order. For example, {"newCompany":[{"id":"1"},{}],"deleteBrand":null} gives a
     * one-element new-company list because the empty object is dropped. It gives an empty
     * delete-brand list, and null for the other seven lists. A new category needs a field, a block
     * whose key equals its SerializedName, and a getter.
     */
    public M6601Response(JSONObject jsonObject) {
        // A missing key gives an empty string rather than null, so getUpdateTime does not return
        // null for a response without "splitTime".
        mUpdateTime = jsonObject.optString("splitTime");

        if (jsonObject.has("newCompany")) {
            // has() is true even when the value is JSON null or is not an array. In that case
            // optJSONArray returns null and the list is left empty.
            JSONArray jsonArray = jsonObject.optJSONArray("newCompany");
            mNewFactoryList = new ArrayList<SelfSaleBrandInfo>();
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                // The cast expects each array element to be a JSON object. The check below then
                // drops null results and empty objects such as {}, so no SelfSaleBrandInfo is
                // built from an object with no fields.
                JSONObject dataJson = (JSONObject) jsonArray.opt(i);
                if (dataJson != null && dataJson.length() > 0) {
                    mNewFactoryList.add(new SelfSaleBrandInfo(dataJson));
                }
            }
        }

        // Same pattern for updated companies. The result does not depend on the new-company block,
        // so the blocks can be reordered without changing any list.
        if (jsonObject.has("updateCompany")) {
            JSONArray jsonArray = jsonObject.optJSONArray("updateCompany");
            mUpdateFactoryList = new ArrayList<SelfSaleBrandInfo>();
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject dataJson = (JSONObject) jsonArray.opt(i);
                if (dataJson != null && dataJson.length() > 0) {
                    mUpdateFactoryList.add(new SelfSaleBrandInfo(dataJson));
                }
            }
        }

        if (jsonObject.has("deleteCompany")) {
            JSONArray jsonArray = jsonObject.optJSONArray("deleteCompany");
            mDeleteFactoryList = new ArrayList<SelfSaleBrandInfo>();
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject dataJson = (JSONObject) jsonArray.opt(i);
                if (dataJson != null && dataJson.length() > 0) {
                    mDeleteFactoryList.add(new SelfSaleBrandInfo(dataJson));
                }
            }
        }

        if (jsonObject.has("newBrand")) {
            JSONArray jsonArray = jsonObject.optJSONArray("newBrand");
            mNewBrandList = new ArrayList<SelfSaleBrandInfo>();
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject dataJson = (JSONObject) jsonArray.opt(i);
                if (dataJson != null && dataJson.length() > 0) {
                    mNewBrandList.add(new SelfSaleBrandInfo(dataJson));
                }
            }
        }

        if (jsonObject.has("updateBrand")) {
            JSONArray jsonArray = jsonObject.optJSONArray("updateBrand");
            mUpdateBrandList = new ArrayList<SelfSaleBrandInfo>();
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject dataJson = (JSONObject) jsonArray.opt(i);
                if (dataJson != null && dataJson.length() > 0) {
                    mUpdateBrandList.add(new SelfSaleBrandInfo(dataJson));
                }
            }
        }

        if (jsonObject.has("deleteBrand")) {
            JSONArray jsonArray = jsonObject.optJSONArray("deleteBrand");
            mDeleteBrandList = new ArrayList<SelfSaleBrandInfo>();
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject dataJson = (JSONObject) jsonArray.opt(i);
                if (dataJson != null && dataJson.length() > 0) {
                    mDeleteBrandList.add(new SelfSaleBrandInfo(dataJson));
                }
            }
        }

        if (jsonObject.has("newSubBrand")) {
            JSONArray jsonArray = jsonObject.optJSONArray("newSubBrand");
            mNewSubBrandList = new ArrayList<SelfSaleBrandInfo>();
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject dataJson = (JSONObject) jsonArray.opt(i);
                if (dataJson != null && dataJson.length() > 0) {
                    mNewSubBrandList.add(new SelfSaleBrandInfo(dataJson));
                }
            }
        }

        if (jsonObject.has("updateSubBrand")) {
            JSONArray jsonArray = jsonObject.optJSONArray("updateSubBrand");
            mUpdateSubBrandList = new ArrayList<SelfSaleBrandInfo>();
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject dataJson = (JSONObject) jsonArray.opt(i);
                if (dataJson != null && dataJson.length() > 0) {
                    mUpdateSubBrandList.add(new SelfSaleBrandInfo(dataJson));
                }
            }
        }

        // Last block; like the others, it leaves its list null only when the key is missing
        // entirely.
        if (jsonObject.has("deleteSubBrand")) {
            JSONArray jsonArray = jsonObject.optJSONArray("deleteSubBrand");
            mDeleteSubBrandList = new ArrayList<SelfSaleBrandInfo>();
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject dataJson = (JSONObject) jsonArray.opt(i);
                if (dataJson != null && dataJson.length() > 0) {
                    mDeleteSubBrandList.add(new SelfSaleBrandInfo(dataJson));
                }
            }
        }
    }

    /**
     * Returns the string read from "splitTime", which is empty when that key was absent.
     */
    public String getUpdateTime() {
        return mUpdateTime;
    }

    /**
     * Each list getter returns the field itself, not a copy, so changes a caller makes show up in
     * this response; null means the key was absent.
     */
    public List<SelfSaleBrandInfo> getNewFactoryList() {
        return mNewFactoryList;
    }

    public List<SelfSaleBrandInfo> getUpdateFactoryList() {
        return mUpdateFactoryList;
    }

    public List<SelfSaleBrandInfo> getDeleteFactoryList() {
        return mDeleteFactoryList;
    }

    public List<SelfSaleBrandInfo> getNewBrandList() {
        return mNewBrandList;
    }

    public List<SelfSaleBrandInfo> getUpdateBrandList() {
        return mUpdateBrandList;
    }

    public List<SelfSaleBrandInfo> getDeleteBrandList() {
        return mDeleteBrandList;
    }

    public List<SelfSaleBrandInfo> getNewSubBrandList() {
        return mNewSubBrandList;
    }

    public List<SelfSaleBrandInfo> getUpdateSubBrandList() {
        return mUpdateSubBrandList;
    }

    public List<SelfSaleBrandInfo> getDeleteSubBrandList() {
        return mDeleteSubBrandList;
    }
}
