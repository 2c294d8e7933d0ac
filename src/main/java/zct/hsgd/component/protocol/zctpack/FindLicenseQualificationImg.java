/*
 * Builds a POST request that sends a mobile number to the license-qualification image lookup and
 * expects a list of LicenseQualification back. The constructor stores the parameters, getPostBody
 * turns them into JSON, getPojoType gives the full generic response type and getUrl gives the
 * relative endpoint path.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.zctpack.model.LicenseQualification;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 根据电话号码查询系统中照片
 */
public class FindLicenseQualificationImg extends WinServiceAddressProtocolBase<List<LicenseQualification>> {

    public static class RequestPara{
        public String mobile;
    }

    private RequestPara mPara;

    public FindLicenseQualificationImg(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            return UtilsGson.toJsonObject(mPara);
        }
        // With no parameters the request still posts an empty JSON object rather than no body.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<LicenseQualification>>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/license/security/150001/v1/findLicenseQualificationImg";
    }
}
