/*
 * Fetches where the newest UI JSON file for a given APK version type is stored. The constructor
 * selects the ADDRESS5 base URL through NaviHelper and keeps the version type. The base class then
 * POSTs that type and decodes the reply as AppUIJsonPath, which exposes the file URL, the md5
 * string and the creation text.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * 获取最新的apkUI Json信息
 */
public class FindAppUIJsonPath extends WinNProtocolBase<FindAppUIJsonPath.AppUIJsonPath> {
    /**
     * Public and mutable, so a caller can change it after construction; getPostBody reads whatever
     * value it holds at that time.
     */
    public String mVersionType;

    /**
     * @param versionType APK版本类型
     */
    public FindAppUIJsonPath(String versionType) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS5);
        mVersionType = versionType;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-base/api/appuiConfig/security/13400/v1/findAppuiJsonPath";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Returns an empty map rather than null, so no query parameters are added.
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject params = new JsonObject();
        params.addProperty("versionType", mVersionType);

        return params;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<AppUIJsonPath>>() {
        }.getType();
    }

    /**
     * The result is read-only: its fields are filled only by deserialization and have getters but
     * no setters.
     */
    public class AppUIJsonPath {
        @SerializedName("fileUrl")
        @Expose
        private String fileUrl;

        /**
         * The md5 string is taken as delivered by the server; nothing here checks it against the
         * downloaded file.
         */
        @SerializedName("md5")
        @Expose
        private String md5;

        @SerializedName("created")
        @Expose
        private String created;

        public String getCreated() {
            return created;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getMd5() {
            return md5;
        }
    }
}
