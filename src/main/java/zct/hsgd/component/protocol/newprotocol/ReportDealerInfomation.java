/*
 * Submits a dealer's whitelist registration record and, while building the body, stores the
 * record's coordinates in the local location history. getPostBody first saves latitude and
 * longitude, then turns the whole RequestPara into the JSON body through UtilsGson. It falls back
 * to an empty object when that conversion yields null. The reply is read as an untyped
 * ResponseData<Object>, and ValidateDealerWhite and ValidateMobile reuse RequestPara as their
 * response shape.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.winretailsr.model.ServiceAreaAndCoverageModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

/**
 * Extends the service-address base and, unlike the NaviHelper-based requests, sets no server in
 * its constructor.
 */
public class ReportDealerInfomation extends WinServiceAddressProtocolBase<Object> {
    private RequestPara mPara;

    public ReportDealerInfomation(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        //保存定位地址
        if (mPara != null) {
            // Runs each time the body is built, so a rebuilt request saves again; the doubles
            // become strings by concatenation, so an unset latitude is stored as "0.0".
            UtilsLocHistory.save("rd", mPara.latitude + "", mPara.longitude + "");
        }
        JsonObject jsonObject = UtilsGson.toJsonObject(mPara);
        // The fallback keeps getPostBody from returning null; with a null mPara the body is {} and
        // the save above is skipped.
        return jsonObject == null ? new JsonObject() : jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Object>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/Whitelist/security/1513/v1/updateCrmDealerWhitelistCondition";
    }

    public static class RequestPara implements Serializable {
        public String mobile;
        public String cityName;
        public String townName;
        public String handheldIdCardUrl;
        public String warehouseAddress;
        public String nickName;
        public String warehouseUrl;
        public String poiCode;
        public String shopName;
        public String shopType;
        public String charterUrl;
        public String telephone;
        public List<ServiceAreaAndCoverageModel.AreaBean> regionModels;
        public String typeFlag;
        public String businessLicenseCode;
        public String dealerName;
        public String bankRegionCode;
        /**
         * Defaults to -1 so an unset bank type can be told apart from a real 0.
         */
        public int bankType = -1;
        public String bankRegionName;
        public double latitude;
        public String authorizationUrl;
        public String id;
        public String idCardBackUrl;
        public String bankCardNum;
        public String regionCode;
        public String bankSmartCode;
        public String identityId;
        public String address;
        public String idCardUrl;
        public String bankIdentityId;
        public String shopTypeName;
        public String bankMobile;
        public String payee;
        public String authorizerName;
        public String userPic;
        public String bankName;
        public double longitude;
        public String authorizerIdentityId;
        public String accountLicence;
        public String bankBranchName;
        public String merchantType;
        public String bankCode;
        public String bankCardUrl;
        public String bankBranchCode;
        public String typeFlagName;
        public String auditReason;
    }
}
