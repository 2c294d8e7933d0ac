/*
 * Posts to the warehouse inventory summary endpoint and reads one Invention object. It sends the
 * inherited empty body, and the server address comes from the shared base constructor.
 */
package zct.hsgd.component.protocol.winretailcod;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailcod.model.Invention;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 查询仓库库存汇总信息
 */
public class FindWarehouseInvention extends WinCodTestProtocolBase<Invention> {

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Invention>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/warehouse/1506/v1/findWarehouseInvention";
    }

}
