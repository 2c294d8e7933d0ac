/*
 * Builds the POST request for the top-of-page summary of one merchant's prepaid account and names
 * the single VostroVtcInfoVO it parses back. The constructor captures the three ids and fixes
 * paging and status. getPostBody turns those fields into the JSON body. getPojoType,
 * getProtocolType and getUrl give the reply type, the method and the path, used with the service
 * address resolved at construction.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/*PDC接口-MyBank平台-获取账户直采商家预充直采商家充值页面顶部信息接口*/
public class RechargeSalerDetailHeadInfo extends WinNProtocolBase<RechargeSalerDetailHeadInfo.VostroVtcInfoVO> {

    private String mCustomerId;
    private String mDealerId;
    private int mPageNo;
    private int mPageSize;
    private int mStatus;
    private String mStoreId;

    public RechargeSalerDetailHeadInfo(String CustomerId,String DealerId,String StoreId){
        mCustomerId = CustomerId;
        mDealerId = DealerId;
        // Paging and status are fixed at 1 with no setter, so the body always asks for page 1, one
        // row and status 1.
        mPageNo = 1;
        mPageSize = 1;
        mStatus = 1;
        mStoreId = StoreId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject =  new JsonObject();
        jsonObject.addProperty("customerId",mCustomerId);
        jsonObject.addProperty("vtcCustomerId",mDealerId);
        jsonObject.addProperty("pageNo",mPageNo);
        jsonObject.addProperty("pageSize",mPageSize);
        jsonObject.addProperty("status",mStatus);
        jsonObject.addProperty("storeCustomerId",mStoreId);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // ResponseData<VostroVtcInfoVO> at runtime, which erasure would otherwise drop, so Gson
        // can build the nested object.
        return new TypeToken<ResponseData<VostroVtcInfoVO>>() {
        }.getType();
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
    public String getUrl() {
        return "api-mybank/api/mybankStoreVostro/775306/v1/storeLookVtcPrepayDetailTopInfo";
    }

    public static class VostroVtcInfoVO{
        public int id;
        public int storeId;
        public int vtcId;
        public String vtcName;
        public String vtcMobile;
        public BigDecimal vostroBalance;
        public BigDecimal vostroFreeze;//累计冻结
        public int vtcCustomerId;
        public int payStatus;
        public int vostroSwitch;
        public String storeName;
        public int orderSum;
    }
}
