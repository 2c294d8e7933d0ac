/*
 * Posts a task's remark, ids and image paths to the v2 saveTaskImg path, reading back ResponseData
 * that holds a String. The body is built by hand in RequestPara.toJson so that the image list can
 * be filtered.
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

public class VisitSalerSaveTaskImg extends WinServiceAddressProtocolBase<String> {
    private RequestPara mPara;

    public VisitSalerSaveTaskImg(RequestPara para) {
        mPara = para;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>() {}.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // A null request gives an empty JSON object.
        if (mPara != null) {
            return mPara.toJson();
        }

        return new JsonObject();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfsalerapt/109023/v2/saveTaskImg";
    }

    public static class RequestPara {
        public String remark;
        public String taskId;
        public List<String> imageList;
        public String storeCode;

        /**
         * addProperty stores a null remark, taskId or storeCode as JSON null.
         */
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("remark", remark);
            JsonArray a = new JsonArray();

            // Blank and null paths are skipped. For example, [a.jpg, empty, null, b.jpg] becomes
            // [a.jpg, b.jpg], and a null or empty list gives an empty array.
            if (!UtilsCollections.isEmpty(imageList)) {
                for (String s : imageList) {
                    if (!TextUtils.isEmpty(s)) {
                        a.add(s);
                    }
                }
            }

            o.addProperty("taskId", taskId);
            o.addProperty("storeCode", storeCode);
            // The list goes out under the key imagePaths, not imageList.
            o.add("imagePaths", a);
            return o;
        }
    }
}
