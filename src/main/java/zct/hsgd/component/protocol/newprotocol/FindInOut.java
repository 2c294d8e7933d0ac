/*
 * Fetches goods in-and-out data as a GoodsInOut by POSTing an empty body to a fixed path; the
 * caller passes nothing in.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.GoodsInOut;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class FindInOut extends WinServiceAddressProtocolBase<GoodsInOut> {

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/srGroup/13231/v1/findInOut";
    }

    @Override
    protected JsonObject getPostBody() {
        // The body is empty, so the request carries no filters.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<GoodsInOut>>() {
        }.getType();
    }

}
