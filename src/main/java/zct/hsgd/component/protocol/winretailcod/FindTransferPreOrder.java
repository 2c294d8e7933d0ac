/*
 * Posts to the transfer pre-order endpoint and reads a ProdList. It overrides only the reply type,
 * method and path, so the request carries the base class's empty body.
 */
package zct.hsgd.component.protocol.winretailcod;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailcod.model.ProdList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 查询调货申请单初始页最终缺货单商品
 */
public class FindTransferPreOrder extends WinCodTestProtocolBase<ProdList> {

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ProdList>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/transfer/1547/v1/findTransferPreOrder";
    }

}
