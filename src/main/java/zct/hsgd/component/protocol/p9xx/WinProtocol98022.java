/*
 * Posts store image paths with srCode, dealerCode, customerId, storeCode and the start longitude
 * and latitude to the WinretailSrConstants.SAVE_SAVE_STORE_IMG address, and reads the reply as
 * ResponseData wrapping SfaImageResponse. Building the body also records the start position
 * through UtilsLocHistory under the key 98022.
 */
package zct.hsgd.component.protocol.p9xx;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.SfaImageResponse;
import zct.hsgd.component.protocol.p9xx.model.SfaTaskSaveRequest;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

/**
 * 保存门店图片
 */
public class WinProtocol98022 extends WinServiceAddressProtocolBase<SfaImageResponse> {
    private SfaTaskSaveRequest mRequest;

    public WinProtocol98022(SfaTaskSaveRequest mRequest) {
        this.mRequest = mRequest;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SfaImageResponse>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject postbody = new JsonObject();
        postbody.addProperty("srCode", mRequest.getSrCode());
        postbody.addProperty("dealerCode", mRequest.getDealerCode());
        postbody.addProperty("customerId", mRequest.getCustomerId());
        postbody.addProperty("storeCode", mRequest.getStoreCode());
        JsonArray imagePaths = new JsonArray();
        // Copies every path in list order into a JSON array, and an empty list gives an empty
        // array. getImagePaths is called again on each pass, so it must not return null.
        for (int i = 0; i < mRequest.getImagePaths().size(); i++) {
            imagePaths.add(mRequest.getImagePaths().get(i));
        }
        postbody.addProperty("startLon", mRequest.getStartLon());
        postbody.addProperty("startLat", mRequest.getStartLat());
        postbody.add("imagePaths", imagePaths);
        // This runs on every call to getPostBody, so building the body twice saves the same
        // position twice. The position is saved before the request itself is sent or answered.
        UtilsLocHistory.save("98022", mRequest.getStartLat(), mRequest.getStartLon());
        return postbody;
    }

    @Override
    protected String getUrl() {
        return WinretailSrConstants.SAVE_SAVE_STORE_IMG;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }


}
