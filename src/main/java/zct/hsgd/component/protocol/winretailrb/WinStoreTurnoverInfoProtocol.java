/*
 * Fetches a store's turnover statistics: the protocol gives its base class a request type, a path,
 * an empty JSON body and the response type, and the reply is parsed as an RBResponseData that
 * wraps a GetStoreTurnoverInfoMessageDataPojo. Each protocol instance holds the params object it
 * was built with, and getPostBody reads from that object.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/*
  获取门店营业统计

*/
public class WinStoreTurnoverInfoProtocol extends WinProtocolRBBase<WinStoreTurnoverInfoProtocol.GetStoreTurnoverInfoMessageDataPojo> {

    /**
     * 参数传递
     */
    public static class GetStoreTurnoverInfoRequestParams{

        /**
         * Builds a new empty JsonObject on each call, so the request body never carries any
         * fields.
         */
        public JsonObject getParams() {
            return new JsonObject();
        }
    }

    /**
     * Set only by the constructor; getPostBody dereferences it, so constructing with null throws a
     * NullPointerException once the body is built.
     */
    private GetStoreTurnoverInfoRequestParams mParams;

    public WinStoreTurnoverInfoProtocol(GetStoreTurnoverInfoRequestParams params) {
        mParams = params;
    }

    @Override
    protected byte getProtocolType() {
        // Returns the base's TYPE_POST constant, which fits with getPostBody supplying the request
        // body.
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-store/store/1026/v1/getStoreTurnoverInfo";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Passes the base parameters through unchanged; this request adds no parameters of its
        // own.
        return super.getParameter();
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // RBResponseData<GetStoreTurnoverInfoMessageDataPojo>; a plain class literal would lose
        // the type argument that Gson needs to build the nested pojo.
        return new TypeToken<RBResponseData<GetStoreTurnoverInfoMessageDataPojo>>() {
        }.getType();
    }

    /**
     * 获取门店营业统计
     */
    public static class GetStoreTurnoverInfoMessageDataPojo implements Serializable {

        //流量数
        @Expose
        @SerializedName("browseNum")
        private int mBrowseNum;

        //流量数VS上期
        @Expose
        @SerializedName("browseNumCompare")
        private String mBrowseNumCompare;

        //完成订单
        @Expose
        @SerializedName("completeNum")
        private int mCompleteNum;

        //完成订单VS上期
        @Expose
        @SerializedName("completeNumCompare")
        private String mCompleteNumCompare;

        //创建订单
        @Expose
        @SerializedName("createNum")
        private int mCreateNum;

        //创建订单VS上期
        @Expose
        @SerializedName("createNumCompare")
        private String mCreateNumCompare;

        //店铺名称
        @Expose
        @SerializedName("storeName")
        private String mStoreName;

        //门店id
        @Expose
        @SerializedName("businessId")
        private int businessId;
        //营业额
        @Expose
        @SerializedName("turnover")
        private BigDecimal mTurnover;
        //营业额VS上期
        @Expose
        @SerializedName("turnoverCompare")
        private String mTurnoverCompare;

        /**
         * The int counts stay 0 when their key is missing from the JSON, while the Compare fields
         * are kept as raw strings and are never parsed.
         */
        public int getBrowseNum() {
            return mBrowseNum;
        }

        public String getBrowseNumCompare() {
            return mBrowseNumCompare;
        }

        public int getCompleteNum() {
            return mCompleteNum;
        }

        public String getCompleteNumCompare() {
            return mCompleteNumCompare;
        }

        public int getCreateNum() {
            return mCreateNum;
        }

        public String getCreateNumCompare() {
            return mCreateNumCompare;
        }

        public String getStoreName() {
            return mStoreName;
        }

        public int getBusinessId() {
            return businessId;
        }

        /**
         * BigDecimal keeps the turnover amount as an exact decimal, and it stays null when the key
         * is absent.
         */
        public BigDecimal getTurnover() {
            return mTurnover;
        }

        public String getTurnoverCompare() {
            return mTurnoverCompare;
        }
    }
}
