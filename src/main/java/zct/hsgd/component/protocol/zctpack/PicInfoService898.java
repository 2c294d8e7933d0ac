/*
 * Describes a POST request that submits image URLs with business type, owner and location for the
 * 898 picture service, expecting a list of PicModel. Building the body has side effects: the
 * current time, latitude and longitude are written to shared preferences and saved to location
 * history before the parameters are serialized.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.zctpack.model.PicModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;

/**
 * 图片修改
 */
public class PicInfoService898 extends WinServiceAddress6Base<List<PicModel>> {
    public static class RequestPara {
        public String opcode;           // (Y)操作人
		public String userid;           // (Y)自定义参数，原样返回
		public String belongsid ;       // (Y)用户ID
		public String bstype;		    // (Y)业务类型
		public String description;      // (N)描述
        /**
         * Latitude and longitude are the values recorded locally in getPostBody; lat and lon below
         * are sent but not recorded.
         */
        public String latitude;// 纬度
        public String longitude;// 经度
		public String lat;// 百度坐标
		public String lon;// 百度坐标
        public List<String> imgUrls;// 图片URL
    }

    private RequestPara mPara;

    public PicInfoService898(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            // Each call to getPostBody rewrites these three keys, so they hold the values of the
            // latest body built; with a null para nothing is recorded and an empty object is
            // posted.
            UtilsSharedPreferencesCommonSetting.setStringValue("Location898time", UtilsDate.getNowTime());
            UtilsSharedPreferencesCommonSetting.setStringValue("Location898lat", mPara.latitude);
            UtilsSharedPreferencesCommonSetting.setStringValue("Location898long", mPara.longitude);
            UtilsLocHistory.save("898",mPara.latitude, mPara.longitude);
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<PicModel>>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/userLogin/1300898/v2/picInfoService898V2";
    }
}
