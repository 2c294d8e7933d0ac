/*
 * Posts a distributor's transport capacity, along with the id of the user recording it, as a JSON
 * body, and parses the reply as ResponseData of String.
 */
package zct.hsgd.component.protocol.retailexpress.warehouse;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinTransAbilityProtocol extends WinWareHouseProtocol<String> {

    private String mDistributorId;
    /**
     * Kept as a String, so the capacity is sent as a JSON string such as "5" and not as a number.
     */
    private String mTransAbilityNum;
    private String mUserId;

    public WinTransAbilityProtocol(String  distributorId, String transAbilityNum, String userId){
        mDistributorId = distributorId;
        mTransAbilityNum = transAbilityNum;
        mUserId = userId;
    }


    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("distributorId", mDistributorId);
        // The capacity goes out under "canTeuCount", and the user id is sent as "createdBy" on the
        // next line.
        jsonObject.addProperty("canTeuCount", mTransAbilityNum);
        jsonObject.addProperty("createdBy", mUserId);
        return jsonObject;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return WareHouseConstants.WAREHOUSE_TRANS_ABILITY_URL;
    }
}
