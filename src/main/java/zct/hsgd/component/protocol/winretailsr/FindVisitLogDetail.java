/*
 * Fetches the detail of one visit log identified by storeCode, srCode and visitId. The serialized
 * RequestPara, or {} when it is null, forms the body, and the reply is parsed into M98027Response,
 * a model from the p9xx package.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.M98027Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * SFA获取刷店拜访统计信息
 */

public class FindVisitLogDetail extends WinServiceAddressProtocolBase<M98027Response> {

    /**
     * All three keys are Strings, and any that are left unset start as null.
     */
    public static class RequestPara{
        public String storeCode;
        public String srCode;
        public String visitId;
    }

    private RequestPara mRequestPara;


    public FindVisitLogDetail(RequestPara para) {
        this.mRequestPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject postBody;
        if (mRequestPara != null){
            postBody = UtilsGson.toJsonObject(mRequestPara);
        }else{
            postBody = new JsonObject();
        }
        return postBody;
    }

    /**
     * Reusing M98027Response means the reply must share that model's field layout for Gson to fill
     * it.
     */
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<M98027Response>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfapt/99057/v1/findVisitLogDetail";
    }

}
