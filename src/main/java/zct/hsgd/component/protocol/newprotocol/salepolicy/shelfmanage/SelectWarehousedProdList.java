/*
 * Builds a POST request for one page of products already warehoused, and names the type its reply
 * is parsed into. The constructor fixes the server base, the condition and two mode flags.
 * getPostBody chooses between a name/barcode search body and an appRequest/selectPage browse body,
 * adds paging to both, and records the condition's coordinates. The reply is a ResponseData
 * wrapping one ZhgdCustomerProdVOPage.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage.condition.ZhgdCustomerProdCondition;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsLocHistory;

/**
 * 选择已入库货品列表
 */

public class SelectWarehousedProdList extends WinNProtocolBase<SelectWarehousedProdList.ZhgdCustomerProdVOPage> {
    /**
     * The flags are declared below, but field initializers run before this constructor body, so
     * the values set here are not reset to false.
     */
    public SelectWarehousedProdList(ZhgdCustomerProdCondition condition, boolean issearch, boolean isscan) {
        this.mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
        this.issearch = issearch;
        this.isscan = isscan;
    }

    /**
     * Chosen once at construction; isscan has an effect only when issearch is true.
     */
    private boolean issearch = false;
    private boolean isscan = false;

    public ZhgdCustomerProdCondition condition;

    /**
     * 设置地址
     */
    @Override
    protected String getUrl() {

        return "api-customerProduct/api/ProdLink/2136/v1/selectWarehousedProdList";
    }

    /**
     * 设置请求方式
     */
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // For example, issearch=true and isscan=true gives prodBarcode, prodName, pageNum and
        // pageSize, with no appRequest.
        if (issearch) {
            if (isscan) {
                jsonObject.addProperty("prodBarcode", condition.prodBarcode);
            }
            jsonObject.addProperty("prodName", condition.prodName);
        } else {
            // appRequest and selectPage are sent only in browse mode here, unlike the
            // not-warehoused request, which sends appRequest in both modes.
            jsonObject.addProperty("appRequest", condition.appRequest);
            jsonObject.addProperty("selectPage", condition.selectPage);
        }
        // pageNum is sent exactly as given, with no lower bound, so a 0 goes out as 0.
        jsonObject.addProperty("pageNum", condition.pageNum);
        jsonObject.addProperty("pageSize", condition.pageSize);
        // Passes the condition's lat/lon to UtilsLocHistory under the key "swp" each time the body
        // is built.
        UtilsLocHistory.save("swp",condition.lat,condition.lon);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // Keeps the full generic type so the reply is parsed as
        // ResponseData<ZhgdCustomerProdVOPage>.
        Type type = new TypeToken<ResponseData<ZhgdCustomerProdVOPage>>() {
        }.getType();
        return type;
    }

    public static class ZhgdCustomerProdVOPage {

        public int pageNum;
        public int pageSize;
        public int totalRows;
        public int totalPages;
        public List<ZhgdCustomerProdVO> data;
    }

    /**
     * One product row; it has the same fields as the not-warehoused row except detailUrl.
     */
    public static class ZhgdCustomerProdVO {
        public String prodId;
        public String prodName;
        public String prodBarcode;
        public String prodPrice;
        public String prodSku;
        public String brandCode;
        public String brandName;
        public String prodFirstImgUrl;
        public String prodSecondImgUrl;
        public String prodThirdImgUrl;
        public String prodFourthImgUrl;
        public String prodFifthImgUrl;
        public String makerName;
        public String subBrandName;
        public String firstCategoryName;
        public String secondCategoryName;
        public String thirdCategoryName;
        public int daysOfLife;
        public String saleSpecification;
        public String skuAttributeOption;
        public String shelfId;
        /**
         * Selection flag exposed through isProdIsCheck/setProdIsCheck; it starts false.
         */
        private boolean mProdIsCheck;

        public boolean isProdIsCheck() {
            return mProdIsCheck;
        }

        public void setProdIsCheck(boolean prodIsCheck) {
            mProdIsCheck = prodIsCheck;
        }

        public String getProdId() {
            return prodId;
        }

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }

        public String getProdName() {
            return prodName;
        }
    }

}
