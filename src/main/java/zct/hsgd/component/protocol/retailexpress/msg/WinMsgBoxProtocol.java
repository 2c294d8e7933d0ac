/*
 * Requests one page of message-box entries and declares the reply as ResponseData of a
 * WinPojoPager of Item370PushMsg. A single MsgBoxRequest drives both getParameter and getPostBody,
 * and the two apply the same rules. The user name takes priority over the mobile number for "usr",
 * and keyword and filter are included only when non-empty. The count, page, paging and operator
 * entries are always written. This class sets no server root itself.
 */
package zct.hsgd.component.protocol.retailexpress.msg;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.datamodle.Item370PushMsg;
import zct.hsgd.component.protocol.p3xx.model.MsgBoxRequest;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 *
 *
 * 功能描述: 获取消息盒子列表接口
 *
 */
public class WinMsgBoxProtocol extends WinMsgProtocol<WinPojoPager<Item370PushMsg>> {
    /**
     * Held by reference and read at call time, so both request forms reflect its state when they
     * are built.
     */
    private MsgBoxRequest mRequest;

    /**
     * These wire key names are shared by the query map and the JSON body, so both forms use
     * identical keys.
     */
    private static final String USER_NAME = "usr";
    private static final String TOTAL_COUNT = "totalcount";
    private static final String KEYWORD = "keyword";
    private static final String PAGE = "curpage";
    private static final String FILTER = "filter";
    private static final String PAGE_NO = "pageNo";
    private static final String PAGE_SIZE = "pageSize";
    private static final String OPERATOR = "operator";

    public WinMsgBoxProtocol(MsgBoxRequest request) {
        mRequest = request;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> paras = new HashMap<String, String>();
        String name = mRequest.getUsername();
        String mobile = mRequest.getMobileNum();
        // The name wins over the mobile number; the mobile is used only when the name is null or
        // "". If both are empty, no "usr" entry is written at all.
        if (!TextUtils.isEmpty(name)) {
            paras.put(USER_NAME, name);
        } else if (!TextUtils.isEmpty(mobile)) {
            paras.put(USER_NAME, mobile);
        }
        // Concatenating with "" turns the value into text, so a count of 25 becomes "25".
        paras.put(TOTAL_COUNT, mRequest.getTotalCount() + "");

        // TextUtils.isEmpty is true for both null and "", so a blank keyword is left out instead
        // of being sent empty.
        if (!TextUtils.isEmpty(mRequest.getKeyword()))
            paras.put(KEYWORD, mRequest.getKeyword());

        // Both curpage here and pageNo below are written, each read from its own getter on the
        // request.
        paras.put(PAGE, mRequest.getCurPage() + "");

        if (!TextUtils.isEmpty(mRequest.getFilter()))
            paras.put(FILTER, mRequest.getFilter());

        paras.put(PAGE_NO, mRequest.getPageNo() + "");
        paras.put(PAGE_SIZE, mRequest.getPageSize() + "");

        // Concatenation never produces null, so a null operator would appear in the map as the
        // text "null".
        paras.put(OPERATOR, mRequest.getOperator() + "");

        return paras;
    }

    @Override
    protected JsonObject getPostBody() {
        // This mirrors getParameter key for key. A key added to one method needs the same rule in
        // the other to keep both forms alike.
        JsonObject obj = new JsonObject();
        String name = mRequest.getUsername();
        String mobile = mRequest.getMobileNum();
        if (!TextUtils.isEmpty(name)) {
            obj.addProperty(USER_NAME, name);
        } else if (!TextUtils.isEmpty(mobile)) {
            obj.addProperty(USER_NAME, mobile);
        }
        obj.addProperty(TOTAL_COUNT, mRequest.getTotalCount() + "");

        if (!TextUtils.isEmpty(mRequest.getKeyword()))
            obj.addProperty(KEYWORD, mRequest.getKeyword());

        obj.addProperty(PAGE, mRequest.getCurPage() + "");

        if (!TextUtils.isEmpty(mRequest.getFilter()))
            obj.addProperty(FILTER, mRequest.getFilter());

        // Unlike the query map, pageNo, pageSize and operator are added here without string
        // conversion, so their JSON type follows the getters' return types.
        obj.addProperty(PAGE_NO, mRequest.getPageNo());
        obj.addProperty(PAGE_SIZE, mRequest.getPageSize());

        obj.addProperty(OPERATOR, mRequest.getOperator());

        return obj;
    }

    @Override
    protected byte getProtocolType() {
        // TYPE_GET, the same as the other list requests that send query parameters.
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/messages/api/1009/v1/box";
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the nested generic type ResponseData<WinPojoPager<Item370PushMsg>>
        // intact at runtime.
        return new TypeToken<ResponseData<WinPojoPager<Item370PushMsg>>>() {}.getType();
    }
}
