/*
 * Builds a POST request for one page of products that are not yet warehoused, and names the type
 * its reply is parsed into. The constructor fixes the server base, the condition and two mode
 * flags. The overridden methods then each hand one piece to WinNProtocolBase. getPostBody uses the
 * flags to choose between a search body and a category/brand browse body. It adds paging to both.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage;

import com.google.gson.JsonArray;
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
 * 选择未入库货品列表
 */

public class SelectNotWarehousedProdList extends WinNProtocolBase<SelectNotWarehousedProdList.ZhgdCustomerProdVOPage> {

    /**
     * Both flags are set once in the constructor and decide the body shape; isscan only matters
     * when issearch is true.
     */
    private boolean issearch = false;
    private boolean isscan = false;

    public SelectNotWarehousedProdList(ZhgdCustomerProdCondition condition, boolean issearch, boolean isscan) {
        // The base address comes from the ADDRESS6 entry, and getUrl supplies only the path.
        this.mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
        this.issearch = issearch;
        this.isscan = isscan;
    }

    public ZhgdCustomerProdCondition condition;

    /**
     * 设置地址
     */
    @Override
    protected String getUrl() {

        return "api-customerProduct/api/ProdLink/21360/v1/selectNotWarehousedProdList";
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
        // For example, issearch=true and isscan=false gives prodName, pageNum, pageSize and
        // appRequest, with no prodBarcode.
        if (issearch) {
            if (isscan) {
                jsonObject.addProperty("prodBarcode", condition.prodBarcode);
            }
            jsonObject.addProperty("prodName", condition.prodName);
        } else {
            jsonObject.addProperty("appRequest", condition.appRequest);
            jsonObject.addProperty("selectPage", condition.selectPage);
            jsonObject.addProperty("firstCategoryCode", condition.firstCategoryCode);
            jsonObject.addProperty("secondCategoryCode", condition.secondCategoryCode);
            JsonArray jsonArray = new JsonArray();
            // In browse mode brandCodeList must not be null or the loop throws; an empty list
            // sends an empty array.
            for (String id : condition.brandCodeList) {
                jsonArray.add(id);
            }
            jsonObject.add("brandCodeList", jsonArray);
        }
        // Clamps the page number to at least 1, so a pageNum of 0 or -3 is sent as 1.
        jsonObject.addProperty("pageNum", Math.max(condition.pageNum, 1));
        jsonObject.addProperty("pageSize", condition.pageSize);
        // This puts appRequest into the body in both modes; in browse mode it replaces the same
        // value already added above.
        jsonObject.addProperty("appRequest", condition.appRequest);
        // Passes the condition's lat/lon to UtilsLocHistory under the key "snwp" every time a body
        // is built.
        UtilsLocHistory.save("snwp",condition.lat,condition.lon);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose, so the reply can be parsed as ResponseData<ZhgdCustomerProdVOPage>.
        Type type = new TypeToken<ResponseData<ZhgdCustomerProdVOPage>>() {
        }.getType();
        return type;
    }


    /**
     * One page of results: the paging counters plus the rows of that page in data.
     */
    public static class ZhgdCustomerProdVOPage {

        public int pageNum;
        public int pageSize;
        public int totalRows;
        public int totalPages;
        public List<ZhgdCustomerProdVO> data;
    }

    public static class ZhgdCustomerProdVO {
        public String prodId;
        public String prodName;
        public String prodBarcode;
        public String prodPrice;
        public String prodSku;
        public String detailUrl;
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
         * Selection flag read and written through isProdIsCheck/setProdIsCheck; it starts false.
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
