/*
 * Submits an approval decision. RequestPara holds the activity id string, the reviewer's note and
 * the result code, and toJson shapes them into the POST body for GET_EXAMINE. The reply's data is
 * read as a String.
 */
package zct.hsgd.component.protocol.brilarex;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetApprovalControl extends WinServiceAddressProtocolBase<String> {

    public static class RequestPara {
        /**
         * 活动ID
         */
        public String activityIds;
        /**
         * 审批人意见
         */
        public String auditInstructions;
        /**
         * 审批结果
         */
        public int auditStatus;

        public JsonObject toJson() {
            JsonObject objData = new JsonObject();
            // The key holds an array, so the one string is wrapped as its only element: "12" gives
            // ["12"], and a null id gives [null].
            JsonArray jsonArray = new JsonArray();
            jsonArray.add(activityIds);
            objData.add("activityIds", jsonArray);
            // The note key is left out entirely when the note is null or "".
            if (!TextUtils.isEmpty(auditInstructions)) {
                objData.addProperty("auditInstructions", auditInstructions);
            }
            // This value is always written, so an unset status goes out as 0.
            objData.addProperty("auditStatus", auditStatus);
            return objData;
        }
    }

    private RequestPara mPara;

    public GetApprovalControl(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return BrandConstants.GET_EXAMINE;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }
}
