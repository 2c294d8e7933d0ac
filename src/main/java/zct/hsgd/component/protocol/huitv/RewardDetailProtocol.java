/*
 * Describes a GET call for one user's reward details. The constructor stores a user code, and
 * getParameter sends it as the only query parameter. getPojoType names ResponseData of
 * RewardDetailPojo as the reply type, and no body is sent.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.RewardDetailPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class RewardDetailProtocol extends WinProtocolHtvBase<RewardDetailPojo> {

    private String mUserCode;

    public RewardDetailProtocol(String userCode) {
        this.mUserCode = userCode;
    }


    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> param = new HashMap<>();
        // A fresh map is built on each call. A null user code still becomes a key with a null
        // value, since HashMap accepts nulls.
        param.put("userCode", mUserCode);
        return param;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<RewardDetailPojo>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "api-htv/htv/vedio/api/6023/rewardDetail";
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }
}
