/*
 * Describes a POST call that changes the status of several returns in one request. The stored
 * RequestPara is turned into the body, and the reply is read as ResponseData wrapping a String.
 */
package zct.hsgd.component.protocol.exchangegoods;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class ModifyReturnsStatusProtocol extends WinServiceAddressProtocolBase<String> {


    private RequestPara mRequest;
    public ModifyReturnsStatusProtocol(RequestPara req){
        mRequest=req;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.getParams();
    }

    @Override
    protected String getUrl() {
        return "api-order/api/returns/7903/v1/modifyReturnsStatus";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }



    public static class RequestPara{
        /**
         * modifyType and customerId are always written; an unset int goes out as 0.
         */
        public int modifyType;
        public String customerId;
        public String driverId;// sent as "driverUserId"
        public int[] returnsIdList;


        public JsonObject getParams(){

            JsonObject  root=new JsonObject();
            JsonArray list=new JsonArray();
            // returnsIdList must be set before this runs, since the loop reads its length; an
            // empty array yields an empty JSON array, and each int is added as a JSON number.
            for (int i = 0; i < returnsIdList.length; i++) {
                list.add(returnsIdList[i]);
            }
            root.addProperty("modifyType", modifyType);
            root.addProperty("customerId", customerId);
            // The driver key is left out entirely when driverId is null or empty, rather than sent
            // blank.
            if(!TextUtils.isEmpty(driverId)) {
                root.addProperty("driverUserId", driverId);
            }
            root.add("returnsIdList", list);
            return root;
        }
    }


}
