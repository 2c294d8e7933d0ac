/*
 * Requests the regional head's management report for a set of groups. The constructor keeps the
 * SrGroupTreeModel list, getPostBody collects each group's id into srGroupIdList, and the reply
 * maps to BigAreaManageHomeData.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import zct.hsgd.component.protocol.newdatamodle.SrGroupTreeModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.BigAreaManageHomeData;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 大区长获取管理数据总报表 13920
 */
public class GetBigAreaManageData extends WinServiceAddressProtocolBase<BigAreaManageHomeData> {
    /**
     * The list is held by reference, not copied, so changes made to it before the body is built
     * show up in the request.
     */
    private ArrayList<SrGroupTreeModel> groupIds;


    public GetBigAreaManageData(ArrayList<SrGroupTreeModel> groupIds) {
        this.groupIds = groupIds;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<BigAreaManageHomeData>>() {
        }.getType();
    }


    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();
        JsonArray ja = new JsonArray();
        // A null list still sends the key, with an empty array. For example, ids 3 and 7 give
        // {"srGroupIdList":[3,7]}.
        if (groupIds != null) {
            for (int i = 0; i < groupIds.size(); i++) {
                // Integer.valueOf yields an Integer, so each array entry is written as a JSON
                // number.
                ja.add(Integer.valueOf(groupIds.get(i).getId()));
            }
        }
        jo.add("srGroupIdList", ja);
        return jo;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/regionalHead/13920/v6/regionalHeadDataReport";
    }

}
