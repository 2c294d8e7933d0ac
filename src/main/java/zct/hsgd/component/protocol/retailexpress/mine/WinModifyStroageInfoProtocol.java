/*
 * Sends an update of one warehouse record's acreage, height, capacity and remarks as a POST with a
 * JSON body. The caller fills a RequestParams and hands it to the constructor. getPostBody reads
 * its fields only when it runs, so changes made to the same RequestParams object before then are
 * still sent. The server root is taken from NaviHelper's MESSAGE base URL and paired with the
 * fixed relative path from getUrl.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 *
 *
 * 功能描述: 修改仓储信息接口
 *
 */
public class WinModifyStroageInfoProtocol extends WinNProtocolBase<String> {

    public static class RequestParams {
        public String mId;
        public String mAcreage;
        public String mHeight;
        public String mCapacity;
        public String mRemark;

        /**
         * All five fields are Strings, so a null field is written as JSON null under its key
         * rather than left out. Values go out exactly as given, with no number parsing or range
         * check.
         */
        public JsonObject toJson() {
            JsonObject obj = new JsonObject();
            obj.addProperty("id", mId);
            obj.addProperty("warehouseAcreage", mAcreage);
            obj.addProperty("warehouseHeight", mHeight);
            obj.addProperty("warehouseCapacity", mCapacity);
            obj.addProperty("remarks", mRemark);
            return obj;
        }
    }

    private RequestParams mParams;

    public WinModifyStroageInfoProtocol(RequestParams params) {
        mParams = params;
        // The base URL is read once, here, so this instance keeps whatever root NaviHelper
        // returned at construction time.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.toJson();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query map is supplied; all request data is in the body built from mParams.
        return null;
    }

    @Override
    protected byte getProtocolType() {
        // TYPE_POST goes with a JSON body and a null query map in this package; TYPE_GET classes
        // send query parameters.
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/warehouse/api/5003/v1/update";
    }
}
