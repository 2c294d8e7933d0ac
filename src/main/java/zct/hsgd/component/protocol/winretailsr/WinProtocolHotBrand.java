/*
 * Requests the hot brand list from the v1 hotBrandList path, reading the reply as ResponseData
 * around a list of HotBrand. No body or parameters are supplied here, so any body comes from
 * WinProtocolRetailSrBase.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.winretailsr.model.HotBrand;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocolHotBrand extends WinProtocolRetailSrBase<List<HotBrand>> {
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<HotBrand>>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/storeLabel/130604/v1/hotBrandList";
    }
}
