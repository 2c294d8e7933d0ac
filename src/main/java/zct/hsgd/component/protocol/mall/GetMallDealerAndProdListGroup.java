/*
 * Declares a POST request for grouped dealer and product data that takes no parameters: the body
 * is always an empty JSON object, and the reply is decoded as ResponseData of MallSupplierModel
 * using the type from getPojoType.
 */
package zct.hsgd.component.protocol.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallSupplierModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 获取经销商及商品数据-分组接口
 */
public class GetMallDealerAndProdListGroup extends WinServiceAddressProtocolBase<MallSupplierModel> {
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MallSupplierModel>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        // A new object is built on each call rather than shared between calls.
        return new JsonObject();
    }

    @Override
    protected String getUrl() {
        return  "api-mall/api/mall/1600006/v1/getMallDealerAndProdListGroup";
    }
}
