/*
 * Describes a paged order-list GET request. The constructor stores customer, activity, status and
 * paging values, and getParameter turns them into the request map with a fixed isNew flag and a
 * project-dependent replaceGrp. Replies are parsed as ResponseData wrapping HdhOrderEntity.
 */
package zct.hsgd.component.protocol.retailhdh;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailhdh.modle.HdhOrderEntity;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class OrderListProtocol extends WinProtocolHdhBase<HdhOrderEntity> {

    private String mCustomerId;
    private String mActivityId;
    private String mStatus;
    /**
     * Page number and size are kept as strings and put into the map as given.
     */
    private String mPageNo;
    private String mPageSize;

    public OrderListProtocol(String mCustomerId, String mActivityId, String mStatus, String mPageNo, String mPageSize) {
        this.mCustomerId = mCustomerId;
        this.mActivityId = mActivityId;
        this.mStatus = mStatus;
        this.mPageNo = mPageNo;
        this.mPageSize = mPageSize;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("isNew", "1");
        parameter.put("customerId", mCustomerId);
        parameter.put("activityId", mActivityId);
        parameter.put("status", mStatus);
        parameter.put("pageNo", mPageNo);
        parameter.put("pageSize", mPageSize);
        // Both checks write the same key, so if both projects match, the later winretailvtc value
        // replaces winretaildealer; if neither matches, no replaceGrp is sent.
        if (Project.isWinretaildealer()) {
            parameter.put("replaceGrp", "winretaildealer");
        }
        if (Project.isWinretailzctvtc()) {
            parameter.put("replaceGrp", "winretailvtc");
        }
        return parameter;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<HdhOrderEntity>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // Returns null instead of the base class's empty JsonObject, because this request carries
        // its data in the parameter map.
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return HdhConstants.URL_ORDERLIST;
    }


}
