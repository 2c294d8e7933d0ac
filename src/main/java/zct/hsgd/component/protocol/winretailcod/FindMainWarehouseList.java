/*
 * Posts to the main-warehouse listing endpoint and reads a list of WarehouseList. It takes the
 * inherited empty JSON body and empty parameter map, and gets its server from the shared base
 * constructor.
 */
package zct.hsgd.component.protocol.winretailcod;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.winretailcod.model.WarehouseList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 查询MAIN类型仓库列表
 */
public class FindMainWarehouseList extends WinCodTestProtocolBase<List<WarehouseList>> {

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<WarehouseList>>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/warehouse/1508/v1/findMainWarehouseList";
    }
}
