/*
 * Builds the POST request that adds or removes a store label for one POI code. The caller fills a
 * RequestPara and passes it to the constructor. The overridden hooks give
 * WinServiceAddressProtocolBase the endpoint path, a JSON body made only of the filled-in fields,
 * the POST type and the reply type ResponseData<String>. The same endpoint serves both marking and
 * unmarking, chosen by optType.
 */
package zct.hsgd.component.protocol.p14xx;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class UpdateStoreLabelByPoiCode extends WinServiceAddressProtocolBase<String> {
    //打标和取消打标都会用到这个接口，打标传1，取消打标传其他字符串
    public static final int OP_TYPE_ONE = 1;

    /**
     * Plain holder for the body fields, all strings; the comments list 1, 2, 3 as label values and
     * 1 or 0 as optType.
     */
    public static class RequestPara {
        public String storeLabel;//标签值 1、2、3
        public String storeLabelName;
        public String poiCode;
        public String optType;//操作类型  1打标0删除标记
        public String storeAreaRange;//门店营业范围
        public String collectionPoints;//广告位 播放点
    }

    /**
     * Held by reference, so getPostBody reads the fields as they stand when it runs, not as they
     * were at construction.
     */
    private RequestPara mRequest;

    public UpdateStoreLabelByPoiCode(RequestPara requestPara) {
        super();
        mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/srStoreLabel/14601/v1/updateStoreLabelByPoiCode";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        // Each field is sent only when it is neither null nor empty. For example poiCode "A1" with
        // optType "0" and the rest unset gives {"poiCode":"A1","optType":"0"}.
        if (!TextUtils.isEmpty(mRequest.storeLabel)) {
            body.addProperty("storeLabel", mRequest.storeLabel);
        }
        if (!TextUtils.isEmpty(mRequest.storeLabelName)) {
            body.addProperty("storeLabelName", mRequest.storeLabelName);
        }
        if (!TextUtils.isEmpty(mRequest.poiCode)) {
            body.addProperty("poiCode", mRequest.poiCode);
        }
        if (!TextUtils.isEmpty(mRequest.optType)) {
            body.addProperty("optType", mRequest.optType);
        }
        if (!TextUtils.isEmpty(mRequest.storeAreaRange)) {
            body.addProperty("storeAreaRange", mRequest.storeAreaRange);
        }
        if (!TextUtils.isEmpty(mRequest.collectionPoints)) {
            body.addProperty("collectionPoints", mRequest.collectionPoints);
        }
        return body;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }
}
