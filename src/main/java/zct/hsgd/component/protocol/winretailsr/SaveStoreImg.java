/*
 * Uploads the image paths of a store visit, together with start coordinates, as a POST call and
 * reads an SfaImageResponse. getPostBody copies fields from the SfaTaskSaveRequest into a
 * hand-built JSON object and gathers the image paths into an array. Each time the body is built,
 * it also records the start coordinates through UtilsLocHistory under a fixed tag.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.SfaImageResponse;
import zct.hsgd.component.protocol.p9xx.model.SfaTaskSaveRequest;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class SaveStoreImg extends WinServiceAddressProtocolBase<SfaImageResponse> {

    /**
     * getPostBody reads this request and its image path list directly, so both are expected to be
     * set before the body is built.
     */
    private SfaTaskSaveRequest mRequest;

    public SaveStoreImg(SfaTaskSaveRequest request) {
        this.mRequest = request;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SfaImageResponse>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfapt/99022/v2/saveStoreImg";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("srCode", mRequest.getSrCode());
        body.addProperty("dealerCode", mRequest.getDealerCode());
        body.addProperty("customerId", mRequest.getCustomerId());
        body.addProperty("storeCode", mRequest.getStoreCode());
        // Copies the paths one by one in list order, and an empty list gives an empty array under
        // imagePaths.
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < mRequest.getImagePaths().size(); i++) {
            jsonArray.add(mRequest.getImagePaths().get(i));
        }
        body.addProperty("startLon", mRequest.getStartLon());
        body.addProperty("startLat", mRequest.getStartLat());
        // JsonObject keeps insertion order, so the body lists the codes first, then startLon and
        // startLat, and imagePaths last.
        body.add("imagePaths", jsonArray);
        // Runs on every body build, so building the body twice records the same coordinates twice.
        UtilsLocHistory.save("ssi", mRequest.getStartLat(), mRequest.getStartLon());

        return body;
    }

}
