/*
 * Posts a brand and maker lookup and parses the reply as RBResponseData wrapping M6601Response.
 * The body holds only splitTime, and the query parameters are empty.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.selfsale.model.M6601Response;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 *  描述：查询品牌
 */
public class GetBrandAndMakerApiVOList  extends WinProtocolRBBase<M6601Response>{
    private RequestParam mParams;
    public GetBrandAndMakerApiVOList(RequestParam params) {
        // params must be non-null, because getPostBody dereferences it when the request is built.
        this.mParams =params;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<M6601Response>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-product/brand/1323/v1/getBrandAndMakerApiVOList";
    }

    public static class RequestParam{
        /**
         * splitTime is sent as the string the caller gives; a null value becomes a JsonNull
         * member.
         */
        public String splitTime;

        /**
         * A new object is built on each call, so it reflects whatever splitTime holds at that
         * moment.
         */
        public JsonObject getParams() {
            JsonObject object = new JsonObject();
            object.addProperty("splitTime", splitTime);
            return object;
        }
    }
}
