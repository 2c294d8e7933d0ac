/*
 * Posts image paths with srCode, dealerCode, customerId, storeCode, taskId, visitId and srTask to
 * the WinretailSrConstants.SAVE_VISIT_TASK_IMG_NEW address, and reads the reply as ResponseData
 * wrapping SfaImageInfo. It takes the same SfaTaskSaveRequest model as WinProtocol98022 but adds
 * the task and visit fields and records no location.
 */
package zct.hsgd.component.protocol.p9xx;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.SfaImageInfo;
import zct.hsgd.component.protocol.p9xx.model.SfaTaskSaveRequest;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 上传图片的 保存至执行列表
 */
public class WinProtocol98023 extends WinServiceAddressProtocolBase<SfaImageInfo> {
    private SfaTaskSaveRequest mRequest;

    public WinProtocol98023(SfaTaskSaveRequest mRequest) {
        this.mRequest = mRequest;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SfaImageInfo>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject postbody = new JsonObject();
        postbody.addProperty("srCode", mRequest.getSrCode());
        postbody.addProperty("dealerCode", mRequest.getDealerCode());
        postbody.addProperty("customerId", mRequest.getCustomerId());
        postbody.addProperty("storeCode", mRequest.getStoreCode());
        JsonArray imagePaths = new JsonArray();
        // Each path is copied in list order, and a null path list fails here. The array is
        // attached after the scalar fields, which does not change which keys end up in the body.
        for (int i = 0; i < mRequest.getImagePaths().size(); i++) {
            imagePaths.add(mRequest.getImagePaths().get(i));
        }
        postbody.addProperty("taskId", mRequest.getTaskId());
        postbody.addProperty("visitId", mRequest.getVisitId());
        postbody.addProperty("srTask", mRequest.getSrTask());
        postbody.add("imagePaths", imagePaths);
        return postbody;
    }

    @Override
    protected String getUrl() {
        return WinretailSrConstants.SAVE_VISIT_TASK_IMG_NEW;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

}
