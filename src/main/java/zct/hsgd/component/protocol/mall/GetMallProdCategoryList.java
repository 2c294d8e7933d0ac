/*
 * Describes a parameterless POST to the mall category-list endpoint, with the reply parsed as
 * ResponseData of MallCategory.
 */
package zct.hsgd.component.protocol.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallCategory;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * @Description: 查询商城商品类目
 **/
public class GetMallProdCategoryList extends WinServiceAddressProtocolBase<MallCategory> {

    public GetMallProdCategoryList() {
    }

    @Override
    protected JsonObject getPostBody() {
        // No fields are sent; each call returns a new empty object, which serializes as {}.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the generic argument so Gson can build the MallCategory payload
        // inside ResponseData.
        return new TypeToken<ResponseData<MallCategory>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600003/v1/getMallProdCategoryList";
    }



}
