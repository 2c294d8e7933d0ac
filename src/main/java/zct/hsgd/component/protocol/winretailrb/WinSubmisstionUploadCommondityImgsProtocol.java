/*
 * Uploads product images. The caller passes a map of byte arrays, and type 5 sends the request
 * through the base's upload path, which hands mServer, the path, the response type and
 * getUploadFileMap to the helper's upLoadImage. The reply's data is parsed into a list of name and
 * URL pairs.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinSubmisstionUploadCommondityImgsProtocol extends WinProtocolRBBase<WinSubmisstionUploadCommondityImgsProtocol.CommondityImgsListPojo> {
    public static class CommondityImgRequestParam {
        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();

            return jsonObject;
        }
    }

    private CommondityImgRequestParam mParams;
    /**
     * Passed unchanged to the helper. The caller decides the keys and byte contents.
     */
    private HashMap<String, byte[]> mFileMap;

    public WinSubmisstionUploadCommondityImgsProtocol(CommondityImgRequestParam param, HashMap<String, byte[]> fileMap) {

        mParams = param;
        mFileMap = fileMap;
    }

    @Override
    protected byte getProtocolType() {
        // Type 5 routes to the upload path, where both 0 and 200 count as success.
        return TYPE_POST_IMGS;
    }

    @Override
    protected String getUrl() {
        return "/api-store/storeProductManage/1049/v1/uploadSubmitProductImg";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return super.getParameter();
    }

    @Override
    protected JsonObject getPostBody() {
        // The upload path never reads the body, so this empty object is not sent.
        return mParams.getParams();
    }

    @Override
    protected Map<String, byte[]> getUploadFileMap() {
        return mFileMap;
    }

    @Override
    protected Type getPojoType() {
        // Makes Gson parse the data field into CommondityImgsListPojo, which the callback receives
        // as T.
        return new TypeToken<RBResponseData<CommondityImgsListPojo>>() {
        }.getType();
    }

    public static class CommondityImgsListPojo implements Serializable {
        //数据集合
        @Expose
        @SerializedName("data")
        private List<CommondityImgPojo> mDataList;

        /**
         * Returns null when the reply has no data key.
         */
        public List<CommondityImgPojo> getDataList() {
            return mDataList;
        }
    }

    public static class CommondityImgPojo implements Serializable {
        //图片名称
        @Expose
        @SerializedName("name")
        private String mImageName;

        @Expose
        @SerializedName("url")
        private String mImageUrl;

        /**
         * Each image's name and URL are null when their keys are missing from the reply.
         */
        public String getImageName() {
            return mImageName;
        }

        public String getImageUrl() {
            return mImageUrl;
        }
    }
}
