/*
 * Builds a POST request that sends a type code and an activityId for one seckill activity, with
 * ordering and paging values, and reads back a boolean result. The constructor stores
 * RequestParams, and getPostBody builds its JSON on each call. The query map is empty, and
 * getPojoType makes the reply parse as RBResponseData wrapping SecKillOperationPojo.
 */
package zct.hsgd.component.protocol.winretailrb.seckill;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/*
 * 秒杀活动操作
 */
public class SecKillOperation extends WinProtocolRBBase<SecKillOperation.SecKillOperationPojo> {

    private RequestParams mParams;

    public SecKillOperation(RequestParams param) {
        mParams = param;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> hashMap = new HashMap<>();

        return hashMap;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<SecKillOperationPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-activity/secKill/8202/v1/operation";
    }

    public static class RequestParams {
        public String lang;
        public int type;
        public int activityId;
        public int sourceType;
        public BigDecimal latitude; //   纬度｜正数表示北纬，负数表示南纬
        public BigDecimal longitude; //经度｜正数表示东经，负数表示西经
        public String orderBy;
        public int pageNo;// ● 当前页位置
        public int pageSize; //● 单页最大荷载

        /**
         * type, activityId, orderBy and the paging values are copied as set, and sourceType is
         * always 2; a null orderBy or coordinate is written as JSON null, and unset ints are sent
         * as 0.
         */
        public JsonObject getParams() {
            JsonObject object = new JsonObject();
            object.addProperty("type", type);
            object.addProperty("activityId", activityId);
            object.addProperty("latitude",latitude);
            object.addProperty("longitude", longitude);
            object.addProperty("orderBy", orderBy);
            object.addProperty("pageNo", pageNo);
            object.addProperty("pageSize", pageSize);
            object.addProperty("sourceType", 2);
            object.addProperty("latitude",latitude);
            object.addProperty("longitude", longitude);
            return object;
        }

    }

    /**
     * getresult returns false both for a false reply and for a reply with no data key, so the
     * value alone does not tell these two cases apart.
     */
    public static class SecKillOperationPojo implements Serializable {

        @SerializedName("data")
        @Expose
        private boolean mData;

        public boolean getresult() {
            return mData;
        }


    }
}
