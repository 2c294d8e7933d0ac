/*
 * Builds the POST request for a customer's prepaid merchant home list and decodes totals plus one
 * VostroVtcInfoVO per merchant. The constructor stores the id and resolves the service address,
 * and getPostBody sends that id as customerId. getPojoType names
 * ResponseData<RechargeSalerListInfo>, so the nested list is filled in the same parse.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/*PDC接口-MyBank平台-获取账户直采商家预充值商家列表信息请求类*/
public class RechargeSalerInfo extends WinNProtocolBase<RechargeSalerInfo.RechargeSalerListInfo> {

    /**
     * Package-private, unlike the private m-prefixed fields of the neighbouring requests; it is
     * the only value put in the body.
     */
    String customerId;

    public RechargeSalerInfo(String masterId){
        customerId = masterId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject =  new JsonObject();
        jsonObject.addProperty("customerId",customerId);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<RechargeSalerListInfo>>() {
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
        return "api-mybank/api/mybankStoreVostro/775305/v1/storePreHomeInfo";
    }

    /**
     * Totals are BigDecimal to keep money exact; vostroVtcInfoVO stays null if the reply lacks
     * that key.
     */
    public static class RechargeSalerListInfo implements Serializable {
        public BigDecimal totalBalanceAmount;
        public BigDecimal totalFreezeAmount;
        public List<VostroVtcInfoVO> vostroVtcInfoVO;
    }

    /**
     * Same field set as RechargeSalerDetailHeadInfo.VostroVtcInfoVO but a separate class, so the
     * two types are not interchangeable in code.
     */
    public static class VostroVtcInfoVO{
        public int id;
        public int storeId;
        public int vtcId;
        public String vtcName;
        public String vtcMobile;
        public BigDecimal vostroBalance;
        public BigDecimal vostroFreeze;
        public int vtcCustomerId;
        public int payStatus;
        public int vostroSwitch;
        public String storeName;
        public int orderSum;
    }

}
