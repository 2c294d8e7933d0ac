/*
 * Asks the order endpoint for order counts grouped by status and parses them into
 * GetMyOrderCountsPojo. The request carries no inputs: the param object yields an empty JSON
 * object as the POST body, and no query parameters are added. The base class uses getPojoType to
 * unwrap the RBResponseData envelope into the counts pojo.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinGetMyOrderCountsProtocol extends WinProtocolRBBase<WinGetMyOrderCountsProtocol.GetMyOrderCountsPojo> {
    private GetMyOrderCountsRequestParam mParams;

    /**
     * Counts per order status, one int per JSON key; a key missing from the reply leaves its count
     * at 0.
     */
    public static class GetMyOrderCountsPojo implements Serializable {
        public int getWaitReceiveNum() {
            return mWaitReceiveNum;
        }

        /**
         * The only setter here, letting a caller overwrite the parsed waiting-to-receive count;
         * the other counts stay as parsed.
         */
        public void setWaitReceiveNum(int waitReceiveNum) {
            mWaitReceiveNum = waitReceiveNum;
        }

        /**
         * Filled from the key waitCustomerConfirm, not from a key named like the field, so
         * getWaitReceiveNum returns the server's waitCustomerConfirm count.
         */
        @Expose
        @SerializedName("waitCustomerConfirm")
        private int mWaitReceiveNum;
        @Expose
        @SerializedName("waitDeliveryNum")
        private int mWaitDeliveryNum;
        @Expose
        @SerializedName("waitPayNum")
        private int mWaitPayNum;
        @Expose
        @SerializedName("waitSelfLiftingNum")
        private int mWaitSelfLiftingNum;
        @Expose
        @SerializedName("unreceivedNum")
        private int mUnreceivedNum;
        @Expose
        @SerializedName("allNum")
        private int mAllNum;
        @Expose
        @SerializedName("canceledNum")
        private int mCanceledNum;
        @Expose
        @SerializedName("finishedNum")
        private int mFinishedNum;
        @Expose
        @SerializedName("refundedNum")
        private int mRefundedNum;
        @Expose
        @SerializedName("refundingNum")
        private int mRefundingNum;
        @Expose
        @SerializedName("waitRefundNum")
        private int mWaitRefundNum;


        public int getWaitDeliveryNum() {
            return mWaitDeliveryNum;
        }

        public int getAllNum() {
            return mAllNum;
        }

        public int getCanceledNum() {
            return mCanceledNum;
        }

        public int getRefundedNum() {
            return mRefundedNum;
        }

        public int getFinishedNum() {
            return mFinishedNum;
        }

        public int getRefundingNum() {
            return mRefundingNum;
        }

        public int getUnreceivedNum() {
            return mUnreceivedNum;
        }

        public int getWaitPayNum() {
            return mWaitPayNum;
        }

        public int getWaitRefundNum() {
            return mWaitRefundNum;
        }

        public int getWaitSelfLiftingNum() {
            return mWaitSelfLiftingNum;
        }
    }

    /**
     * Holds no fields; getParams always returns a new empty object, so the POST body is {}.
     */
    public static class GetMyOrderCountsRequestParam {


        public JsonObject getParams() {
            return new JsonObject();
        }
    }

    /**
     * The param must not be null, since getPostBody calls getParams on it.
     */
    public WinGetMyOrderCountsProtocol(GetMyOrderCountsRequestParam param) {
        this.mParams = param;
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
        // TypeToken keeps the generic type of the envelope so Gson can build the counts pojo
        // inside it.
        return new TypeToken<RBResponseData<GetMyOrderCountsPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-order/order/4013/v1/getOrderCountByStatus";
    }
}
