/*
 * Looks up a product's policies as a page of rows. The request sends the whole condition, turned
 * into JSON by UtilsGson, to a fixed path on the ADDRESS6 base URL. The reply is read into a page
 * wrapper holding paging counts and a list of policy rows. The constructor sets mServer and stores
 * the condition, and getPostBody reads it later.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsGson;

public class FindProductPolicyByProdId extends WinNProtocolBase<FindProductPolicyByProdId.FindProductPolicyByProdIdVO> {
    /**
     * Every field but prodId is an int, so any value the caller does not set stays 0 in the
     * condition object.
     */
    public static class FindProductPolicyByProdIdCondition {
        public int pageNum;
        public int pageSize;
        public int terminalType;
        public int prodTypeId;
        public String prodId;
        public int policyStatus;

        public int appRequest;
        public int defaultPolicy;
        public int policyType;
    }

    public FindProductPolicyByProdId(FindProductPolicyByProdIdCondition condition) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    public FindProductPolicyByProdIdCondition condition;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/productPolicy/21013/v1/findProductPolicyByProdId";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        // The body is made from the condition object as a whole, not built key by key. Fields
        // added to the condition class can therefore change what is sent.
        return UtilsGson.toJsonObject(condition);
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken keeps the generic argument, so Gson builds a
        // FindProductPolicyByProdIdVO inside ResponseData instead of a map.
        return new TypeToken<ResponseData<FindProductPolicyByProdIdVO>>() {
        }.getType();
    }

    /**
     * pageNum and pageSize come back with the reply, alongside totalPages and totalRows; data
     * holds this page's rows and stays null if the key is missing.
     */
    public static class FindProductPolicyByProdIdVO  {
        public int pageNum;
        public int pageSize;
        public int totalPages;
        public int totalRows;
        public List<ZhgdProductPolicyProdTypeLinkVO> data;
    }

    public static class ZhgdProductPolicyProdTypeLinkVO {
        public int id;
        public String policyCode;
        public String policyUrl;
        /**
         * price is a String, so it must be parsed before any arithmetic; the effective start and
         * end times are also strings, not date types.
         */
        public String price;
        public int daysOfLife;
        public int minQuantityNum ;
        public int addPurchaseNum ;
        public int purchaseType;
        public int policyCombinationId;
        public String policyCombinationName;
        public int policyType;
        public int policyStatus;
        public String effectiveStartTime;
        public String effectiveEndTime;
        public String prodName;
        public int defaultPolicy;

    }

}
