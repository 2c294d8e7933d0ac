/*
 * Posts a distributor's licence picture path, QR picture path, QR content and user id as a JSON
 * body to a distributor-info modify path. The no-argument constructor only sets the server root
 * from NaviHelper's MESSAGE base URL. The five-argument constructor only stores the five fields
 * and assigns no server root.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class WinUploadLicenceProtocol extends WinNProtocolBase<String> {
    private String mDistributorId;
    private String mLicencePicPath;
    private String mQrPicPath;
    private String mUserId;
    private String mQrContent;
    /**
     * Nothing else in this class sets the fields, so after this constructor getPostBody writes all
     * five keys as JSON null.
     */
    public WinUploadLicenceProtocol(){
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    public WinUploadLicenceProtocol(String distributorId, String licencePicPath, String qrPicPath, String userId, String qrContent) {
        mDistributorId = distributorId;
        mLicencePicPath = licencePicPath;
        mQrPicPath = qrPicPath;
        mUserId = userId;
        mQrContent = qrContent;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // The wire keys differ from the fields: the distributor id goes under "id", the licence
        // path under "businessLicensePath" and the QR picture path under "qrCode".
        jsonObject.addProperty("id", mDistributorId);
        jsonObject.addProperty("businessLicensePath", mLicencePicPath);
        jsonObject.addProperty("qrCode", mQrPicPath);
        jsonObject.addProperty("userId", mUserId);
        jsonObject.addProperty("qrContent", mQrContent);
        return jsonObject;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/info/api/1777/v1/distributor/info/modify";
    }

}
