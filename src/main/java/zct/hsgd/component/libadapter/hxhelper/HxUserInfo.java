/*
 * Parses one server JSON reply into a chat contact's fields, which are then read-only through
 * getters.
 */
package zct.hsgd.component.libadapter.hxhelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 环信用户信息
 */
public class HxUserInfo {
    private String hxId;// 环信ID
    private String mobile;// 手机
    private String nickName;// 昵称
    private String customId;// 用户ID
    private String storeName;// 门店
    private String headPicUrl;// 头像连接地址

    public HxUserInfo() {
    }

    /**
     * Reads only the first element of "list", which must be an object; with no "list" or an empty
     * one, every field stays null. Malformed JSON throws JSONException.
     */
    public HxUserInfo(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("list")) {
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (jsonArray.length() > 0) {
                JSONObject json2 = (JSONObject) jsonArray.get(0);
                // Missing keys give empty strings, e.g. {"list":[{"custSapid":"a1"}]} gives hxId
                // "a1" and mobile "". Server keys differ from field names: custSapid, customerId
                // and poiName fill hxId, customId and storeName.
                hxId = json2.optString("custSapid");
                mobile = json2.optString("mobile");
                customId = json2.optString("customerId");
                nickName = json2.optString("nickName");
                storeName = json2.optString("poiName");
                headPicUrl = json2.optString("headPicUrl");
            }
        }
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCustomerId() {
        return customId;
    }

    public String getHxId() {
        return hxId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

}
