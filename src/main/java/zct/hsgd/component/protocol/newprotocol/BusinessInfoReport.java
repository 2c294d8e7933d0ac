/*
 * Sends a filled-in RequestPara by POST to a fixed relative path and expects a ResponseData whose
 * payload is an untyped Object. The base class builds the call from getProtocolType, getUrl,
 * getPostBody and getPojoType. Each time getPostBody runs, it first records the parameter's
 * latitude and longitude through UtilsLocHistory and then converts the whole RequestPara to JSON.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class BusinessInfoReport extends WinServiceAddressProtocolBase<Object> {

    private RequestPara mPara;

    public BusinessInfoReport(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/infoReport/security/13802/v1/businessInfoReport";
    }

    @Override
    protected JsonObject getPostBody() {
        // Saves the coordinates under the key "br" as strings made by concatenation, so a latitude
        // of 31.2 is stored as "31.2"; a null mPara throws here before any JSON is built.
        UtilsLocHistory.save("br", mPara.latitude + "", mPara.longitude + "");
        JsonObject params = UtilsGson.toJsonObject(mPara);
        // Falls back to an empty JSON object when conversion yields null, so this method never
        // returns null.
        return null == params ? new JsonObject() : params;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Object>>() {
        }.getType();
    }


    /**
     * UtilsGson.toJsonObject serializes this object as the body. Primitive fields default to 0 in
     * Java, so an unset busType, longitude or latitude holds 0 rather than being absent.
     */
    public static class RequestPara implements Serializable {
        public long id;
        public String account;
        public String provinceName;
        public String bankAccount;
        public String bankCardUrl;
        public String bankIdentityId;
        public String bankMobile;
        public int busType;
        public String busAccessName;
        public String depositBank;
        public String depositBankBranch;
        public String depositBankName;
        public String handheldIdCardUrl;
        public String idCardBackUrl;
        public String idCardUrl;
        public String personalId;
        public String regionCode;
        public String srGroupName;
        public String managementArea;
        public double longitude;
        public double latitude;
        public String personalIdMnRepeat;
    }
}
