/*
 * Describes a POST that deletes a car. The body carries the car id under id and the acting user
 * under operator, and no query parameters are sent. Both values are fixed by the constructor.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class WinDeleteCarProtocol extends WinNProtocolBase<String> {
    private String mCarId;
    private String mUserId;

    /**
     * The argument order is car id first and user id second. Swapping them would send the user id
     * as the car to delete.
     */
    public WinDeleteCarProtocol(String carId,String userId) {
        mCarId = carId;
        mUserId = userId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/car/api/1999/v1/distributor/car/del";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected JsonObject getPostBody() {
        // A fresh JsonObject is built on each call, so repeated calls give equal but separate
        // bodies.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id",mCarId);
        jsonObject.addProperty("operator",mUserId);
        return jsonObject;
    }
}
