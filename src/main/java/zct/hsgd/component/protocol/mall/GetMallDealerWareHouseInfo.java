/*
 * Asks for a dealer's warehouse information by POST and decodes the reply as ResponseData of
 * WarehouseDealer. The body comes from RequestPara.toJson, which adds the current customer id from
 * WinBase next to the caller's dealerCode and proxiedCustomerId. With no RequestPara an empty
 * object is posted.
 */
package zct.hsgd.component.protocol.mall;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.WarehouseDealer;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 商城获取经销商仓库信息
 */
public class GetMallDealerWareHouseInfo extends WinServiceAddressProtocolBase<WarehouseDealer> {
    private RequestPara mPara;

    public GetMallDealerWareHouseInfo(RequestPara para) {
        this.mPara = para;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<WarehouseDealer>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara != null ? mPara.toJson() : new JsonObject();
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600013/v1/getMallDealerWarehouseInfo";
    }


    public static class RequestPara {

        public String dealerCode;
        public String proxiedCustomerId;

        /**
         * customerId is read from WinBase when the body is built, not when the RequestPara is
         * created.
         */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("customerId", WinBase.getCustomerId());
            // 代理客户与当前客户相同时不传
            if(!TextUtils.equals(proxiedCustomerId,WinBase.getCustomerId())) {
                json.addProperty("proxiedCustomerId", proxiedCustomerId);
            }
            json.addProperty("dealerCode", dealerCode);
            return json;
        }
    }
}
