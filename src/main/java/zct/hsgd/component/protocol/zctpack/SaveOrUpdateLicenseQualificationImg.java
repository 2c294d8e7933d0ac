/*
 * Describes a POST request that saves or updates license qualification images for a mobile number
 * and expects one LicenseQualification back. The customer id is never taken from the caller: it is
 * filled from WinBase when the body is built.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.zctpack.model.LicenseQualification;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 保存或更新证照资质照片
 */
public class SaveOrUpdateLicenseQualificationImg extends WinServiceAddressProtocolBase<LicenseQualification> {

    public static class RequestPara {
        public String mobile;
        public String customerId;
        public List<LicenseQualification> imgList;    // 更新的图片
    }

    private RequestPara mPara;

    public SaveOrUpdateLicenseQualificationImg(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            // This overwrites any customerId the caller set and mutates the caller's own
            // RequestPara object, since mPara is the same reference passed to the constructor.
            mPara.customerId = WinBase.getCustomerId();
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<LicenseQualification>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/license/security/150002/v1/saveOrUpdateLicenseQualificationImg";
    }
}
