/*
 * Posts a delivery reminder request whose body is just the current group string, and reads back a
 * String; the class holds no state.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 发送打包发货提醒消息
 */

public class SendOrderDeliverRemindMsg extends WinServiceAddressProtocolBase<String> {

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // Read when the body is built, not at construction, so it reflects the group current at
        // send time.
        jsonObject.addProperty("grp", WinBase.getGroupString());
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-order/api/orderMsg/0102/v1/sendOrderDeliverRemindMsg";
    }
}
