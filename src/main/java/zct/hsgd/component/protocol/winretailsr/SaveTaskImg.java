/*
 * Saves a remark and a list of image URLs for a task as a POST call and reads a plain String
 * reply. RequestPara.toJson builds the body by hand and filters the image list on the way.
 * getPostBody returns that JSON, or an empty JSON object when no parameters were given.
 */
package zct.hsgd.component.protocol.winretailsr;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;

public class SaveTaskImg extends WinServiceAddressProtocolBase<String> {
    /**
     * May be null, which makes getPostBody skip toJson and send an empty object.
     */
    private RequestPara mPara;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfapt/99023/v2/saveTaskImg";
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            return mPara.toJson();
        }

        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    public static class RequestPara {
        public String taskId;
        public String storeCode;
        public String remark;
        /**
         * 图片url列表
         */
        public List<String> imageList;

        /**
         * Skips the loop when UtilsCollections.isEmpty reports the list empty, and inside the loop
         * it drops each URL that TextUtils.isEmpty rejects, meaning null or zero length. For
         * example, ["a", "", null, "b"] becomes ["a", "b"]. The imagePaths key is always added,
         * even when the array ends up empty.
         */
        public JsonObject toJson() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("remark", remark);

            JsonArray imagePaths = new JsonArray();
            if (!UtilsCollections.isEmpty(imageList)) {
                for (String imageUrl : imageList) {
                    if (!TextUtils.isEmpty(imageUrl)) {
                        imagePaths.add(imageUrl);
                    }
                }
            }

            // A null taskId or storeCode becomes JSON null through addProperty instead of being
            // left out.
            jsonObject.addProperty("taskId", taskId);
            jsonObject.addProperty("storeCode", storeCode);
            jsonObject.add("imagePaths", imagePaths);

            return jsonObject;
        }
    }

    public SaveTaskImg(RequestPara requestTaskImg) {
        mPara = requestTaskImg;
    }
}
