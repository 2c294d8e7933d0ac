/*
 * Uploads the image paths of a joint store visit as a POST call and reads a
 * SynergySaveImageResponse. getPostBody copies the partner's customer ID and name, a type, the
 * customer and store codes, and the start coordinates from the SfaTaskSaveRequest into a
 * hand-built JSON object. It gathers the paths into an array and records the coordinates through
 * UtilsLocHistory under a fixed tag.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.SfaTaskSaveRequest;
import zct.hsgd.component.protocol.p9xx.model.SynergySaveImageResponse;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class SynergySaveStoreImg extends WinServiceAddressProtocolBase<SynergySaveImageResponse> {

    /**
     * getPostBody reads this request and its image path list directly, so both are expected to be
     * set before the body is built.
     */
    private SfaTaskSaveRequest mRequest;

    public SynergySaveStoreImg(SfaTaskSaveRequest request) {
        this.mRequest = request;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SynergySaveImageResponse>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfsalerapt/100022/v2/saveStoreImg";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        // Takes the partner fields of the shared SfaTaskSaveRequest, where SaveStoreImg takes
        // srCode and dealerCode.
        body.addProperty("coCustomerId", mRequest.getCoCustomerId());
        body.addProperty("coSrName", mRequest.getCoSrName());
        body.addProperty("type", mRequest.getType());
        body.addProperty("customerId", mRequest.getCustomerId());
        body.addProperty("storeCode", mRequest.getStoreCode());
        // Copies the paths in list order, and an empty list yields an empty imagePaths array.
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < mRequest.getImagePaths().size(); i++) {
            jsonArray.add(mRequest.getImagePaths().get(i));
        }
        body.addProperty("startLon", mRequest.getStartLon());
        body.addProperty("startLat", mRequest.getStartLat());
        // JsonObject keeps insertion order, so imagePaths is the last key in the body.
        body.add("imagePaths", jsonArray);
        // Runs on each body build, so every call of getPostBody adds another location record.
        UtilsLocHistory.save("sssi", mRequest.getStartLat(), mRequest.getStartLon());

        return body;
    }

}
