/*
 * Fetches a page of shelf products. getPostBody builds the POST body by hand from chosen condition
 * fields and sends it to a fixed path on the ADDRESS6 base URL. The reply is read into a page
 * wrapper of product rows. Each row also carries a local selection flag, set and read through an
 * accessor pair, that the request never writes. The constructor sets mServer and stores the
 * condition that getPostBody reads.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage;

import android.text.TextUtils;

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

public class FindShelfProdList extends WinNProtocolBase<FindShelfProdList.ZhgdCustomerPricetypeProdVOPage> {
    /**
     * The condition has both pageNo and pageNum, and the body below sends both. Its int fields are
     * 0 when the caller leaves them unset.
     */
    public static class ZhgdCustomerPricetypeProdCondition {
        public String brandCode;
        public String platform;
        public String brandName;
        public int pricetypeId;
        public int appRequest;
        public int shelfStatus;
        public int pageNo;
        public int pageNum;
        public int pageSize;
        public int selectProdType;
        public String prodName;
        public int selectPriceLimit;
        public String prodBarcode;
    }

    public FindShelfProdList(ZhgdCustomerPricetypeProdCondition condition) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    public ZhgdCustomerPricetypeProdCondition condition;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/pricetypeProd/21340/v1/findShelfProdList";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject object = new JsonObject();

        // TextUtils.isEmpty is true for null and for an empty string, so in both cases brandCode
        // is left out of the body. For example, brandCode "" produces no brandCode key, while "B1"
        // produces brandCode "B1".
        if(!TextUtils.isEmpty(condition.brandCode)){
            object.addProperty("brandCode", condition.brandCode);
        }
        // Int fields are always written, even when 0. An unset shelfStatus, for example, goes out
        // as shelfStatus 0, not as a missing key.
        object.addProperty("appRequest", condition.appRequest);
        object.addProperty("shelfStatus", condition.shelfStatus);
        object.addProperty("pageNo", condition.pageNo);
        object.addProperty("pageNum", condition.pageNum);
        object.addProperty("pageSize", condition.pageSize);
        object.addProperty("selectProdType", condition.selectProdType);
        // Unlike brandCode, prodName has no empty check: null becomes JSON null, and "" is sent as
        // an empty string.
        object.addProperty("prodName", condition.prodName);
        object.addProperty("selectPriceLimit", condition.selectPriceLimit);
        // Only these keys are written. platform, brandName, pricetypeId and prodBarcode from the
        // condition are not included, so setting them does not change the request.
        return object;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ZhgdCustomerPricetypeProdVOPage>>() {
        }.getType();
    }


    /**
     * pageNum and pageSize come back with the reply, with totalPages and totalRows for the whole
     * result; data is this page's rows and is null if the reply has no data key.
     */
    public static class ZhgdCustomerPricetypeProdVOPage {
        public int pageNum;
        public int pageSize;
        public int totalPages;
        public int totalRows;
        public List<ZhgdCustomerPricetypeProdVO> data;
    }

    public static class ZhgdCustomerPricetypeProdVO {
        public int shelfId;
        public int status;

        public String pricetypeName;
        public String prodId;
        public String prodName;
        public String prodSku;
        public String prodBarcode;
        public String prodFirstImgUrl;
        public String prodSecondImgUrl;
        public String prodThirdImgUrl;
        public String prodFourthImgUrl;
        public String prodFifthImgUrl;
        public String brandCode;
        public String brandName;
        public int supplierCode;
        /**
         * Prices in this row, including the min and max policy prices, are strings and must be
         * parsed before any comparison or arithmetic.
         */
        public String prodPrice;
        public String reviewStatus;

        public int stockStatus;
        public int shelfStatus;

        public int daysOfLife;// 保质期 计算属性
        public String minPolicyPrice;// 最小执行价格
        public String maxPolicyPrice;// 最大执行价格
        public int saleLimitId;
        public String defaultPolicyUrl;
        public String skuAttributeOption;
        public String saleSpecification;
        public int sort;
        public String createdBy;
        public String created;
        public String updatedBy;
        public String updated;
        public String manyPolicyUrl;
        public String detailUrl;

        /**
         * This flag starts false. Only setProdIsCheck changes it, so it records a selection made
         * on the client, not a value from the request.
         */
        private boolean mProdIsCheck;

        public boolean isProdIsCheck() {
            return mProdIsCheck;
        }

        public void setProdIsCheck(boolean mProdIsCheck) {
            this.mProdIsCheck = mProdIsCheck;
        }
    }

}
