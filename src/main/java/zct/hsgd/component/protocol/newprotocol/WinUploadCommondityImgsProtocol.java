/*
 * Uploads images to the service-address server with an empty JSON body. Because getProtocolType
 * selects the image-upload path, the caller passes the file bytes through setUploadFile before
 * sendRequest. The reply is parsed as a list of WinPojoImg.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoImg;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinUploadCommondityImgsProtocol extends WinServiceAddressProtocolBase<List<WinPojoImg>> {

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<String, String>();
    }

    @Override
    protected Type getPojoType() {
        // Since T is List<WinPojoImg>, the reply's data is parsed into that list before it reaches
        // the callback.
        return new TypeToken<ResponseData<List<WinPojoImg>>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST_IMG;
    }

    @Override
    protected String getUrl() {
        return "/api-customer/api/agreement/12404/img/v1/picture/savePicture";
    }
}
