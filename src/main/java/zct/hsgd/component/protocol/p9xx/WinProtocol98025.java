/*
 * Posts five identifying fields taken from an SfaStoreInfoEntity to the
 * WinretailSrConstants.GET_VISIT_LIST_NEW address. The reply is read as ResponseData wrapping
 * M98025Response.
 */
package zct.hsgd.component.protocol.p9xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.datamodle.SfaStoreInfoEntity;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.M98025Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 巡店明细
 */
public class WinProtocol98025 extends WinServiceAddressProtocolBase<M98025Response> {

    /**
     * The entity is held by reference and read only inside getPostBody, so the values it has at
     * that moment are the ones sent.
     */
    private SfaStoreInfoEntity mRequest;
    public WinProtocol98025(SfaStoreInfoEntity mRequest) {
        this.mRequest = mRequest;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<M98025Response>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("srCode", mRequest.getSrCode());
        body.addProperty("dealerCode", mRequest.getDealerCode());
        body.addProperty("customerId", mRequest.getCustomerId());
        body.addProperty("storeCode", mRequest.getStoreCode());
        // subSrCustomerId is the only key here that no other body in this package sends, and a
        // null value is stored as JSON null.
        body.addProperty("subSrCustomerId", mRequest.getSubSrCustomerId());
        return body;
    }

    @Override
    protected String getUrl() {
        return WinretailSrConstants.GET_VISIT_LIST_NEW;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }


}
