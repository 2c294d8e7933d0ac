/*
 * Posts a customer ID with a fixed showFlag of 1 to the ZBCon LIVE_ACTIVITY path. The reply is
 * read in the same paged ZBGetLiveListInfo shape that GetLiveList uses. The constructor sets
 * mServer to the service base address before it stores the ID; the order of those two assignments
 * does not matter.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class GetMallLiveActivity extends WinNProtocolBase<GetLiveList.ZBGetLiveListInfo> {

    private String mCustomerId;

    public GetMallLiveActivity(String customerId) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
        mCustomerId = customerId;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", mCustomerId);
        // showFlag is always 1, and no constructor argument can change it.
        jsonObject.addProperty("showFlag", 1);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<GetLiveList.ZBGetLiveListInfo>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected String getUrl() {
        return ZBCon.Companion.getLIVE_ACTIVITY();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
