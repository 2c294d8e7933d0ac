/*
 * Describes the paged brand-list POST call. The constructor stores the request model, and
 * getPostBody copies its brand catalog, page number and page size into a JSON object. getUrl gives
 * the relative path, and getPojoType gives Gson the ResponseData-wrapped M67101Response type.
 */
package zct.hsgd.component.protocol.p6xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p6xx.model.M67101Request;
import zct.hsgd.component.protocol.p6xx.model.M67101Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/***
 * 品牌下列表接口
 */
public class WinProtocol67101 extends WinServiceAddressProtocolBase< M67101Response> {
    private M67101Request mRequest;
    public WinProtocol67101(M67101Request request) {
        this.mRequest = request;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<M67101Response>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // The getter is spelled getBrandCataLog, but the server sees only the key brandCatalog.
        jsonObject.addProperty("brandCatalog", mRequest.getBrandCataLog());
        // Page number and size are passed through unchecked, so the request must already hold the
        // values the server expects.
        jsonObject.addProperty("pageNo", mRequest.getPageNo());
        jsonObject.addProperty("pageSize", mRequest.getPageSize());
        return jsonObject;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-hxdproduct/api/brandCategory/67101/v1/getBrandList";
    }
}
