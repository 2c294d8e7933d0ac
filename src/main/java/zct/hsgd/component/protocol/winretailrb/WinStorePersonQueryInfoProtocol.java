/*
 * Requests one page of store personnel by POSTing page number, page size and person type as JSON.
 * The reply is parsed into a paged result of person rows, each with mobile, ID and name. The
 * caller fills a StorePersionInfoRequestParam, passes it to the constructor, sets a callback and
 * calls sendRequest. The inherited flow then reads getUrl, getPostBody and getPojoType from this
 * class.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinStorePersonQueryInfoProtocol extends WinProtocolRBBase<WinStorePersonQueryInfoProtocol.StorePersonPojo> {


    private StorePersionInfoRequestParam mParams;

    /**
     * The param is kept by reference and read only when the body is built at send time, so field
     * changes made before sendRequest are included. A null param throws at that point.
     */
    public WinStorePersonQueryInfoProtocol(StorePersionInfoRequestParam param) {

        mParams = param;
    }

    /**
     * 请求参数
     */
    public static class StorePersionInfoRequestParam  {
        //页码
        public int pageNo;
        //显示个数
        public int pageSize;
        //人员类型
        public int personType;

        /**
         * Builds a new object on each call and always writes all three ints, so unset fields go
         * out as 0. For example, a fresh param sends pageNo 0, pageSize 0 and personType 0.
         */
        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("pageNo", pageNo);
            jsonObject.addProperty("pageSize", pageSize);
            jsonObject.addProperty("personType", personType);

            return jsonObject;
        }
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-store/person/4001/v1/findStorePersonSimpleInfos";
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected Type getPojoType() {
        // Makes Gson parse the data field into StorePersonPojo, which the callback receives as T.
        return new TypeToken<RBResponseData<StorePersonPojo>>() {
        }.getType();
    }

    /**
     * Paging wrapper. getDataList holds the rows of the requested page, and the totals cover the
     * whole result. Fields missing from the JSON stay null or 0.
     */
    public static class StorePersonPojo implements Serializable {
        //数据集合
        @Expose
        @SerializedName("data")
        private List<StorePersionListPojo> mDataList;

        //第几页
        @Expose
        @SerializedName("pageNo")
        private int mPageNo;

        //每页显示多少条
        @Expose
        @SerializedName("pageSize")
        private int mPageSize;

        //一共多少页
        @Expose
        @SerializedName("totalPages")
        private int mTotalPages;
        //一共多少条
        @Expose
        @SerializedName("totalRows")
        private int mTotalRows;

        public int getPageNo() {
            return mPageNo;
        }

        public int getPageSize() {
            return mPageSize;
        }

        public int getTotalPages() {
            return mTotalPages;
        }

        public int getTotalRows() {
            return mTotalRows;
        }

        public List<StorePersionListPojo> getDataList() {
            return mDataList;
        }
    }

    /**
     * One person row. Every value is kept as the string received, and it is null when its key is
     * absent.
     */
    public static class StorePersionListPojo implements Serializable {
        //电话
        @Expose
        @SerializedName("mobile")
        private String mMobile;
        //编号
        @Expose
        @SerializedName("personId")
        private String mPersonId;
        //名称
        @Expose
        @SerializedName("realName")
        private String mRealName;

        public String getMobile() {
            return mMobile;
        }

        public String getPersonId() {
            return mPersonId;
        }

        public String getRealName() {
            return mRealName;
        }
    }
}
