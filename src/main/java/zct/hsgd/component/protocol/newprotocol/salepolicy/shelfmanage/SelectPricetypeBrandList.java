/*
 * Builds a POST request that lists brands for a shelf status and parses the reply as a list of
 * brand entries. The constructor stores the condition and the ADDRESS6 server base. getPostBody
 * reads only shelfStatus and appRequest from that condition.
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

/**
 * 查询品牌列表
 */

public class SelectPricetypeBrandList extends WinNProtocolBase<List<SelectPricetypeBrandList.ZhgdCustomerPricetypeBrandVO>> {

    /**
     * The condition is kept as given and read only when getPostBody runs, so changes made to it
     * before then are sent.
     */
    public SelectPricetypeBrandList(ZhgdCustomerPricetypeBrandCondition condition) {
        this.mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    public ZhgdCustomerPricetypeBrandCondition condition;

    /**
     * 设置地址
     */
    @Override
    protected String getUrl() {

        return "api-customerProduct/api/pricetype/21335/v1/selectPricetypeBrandList";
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
        // Only shelfStatus and appRequest go into the body; pricetypeId and brandName in the
        // condition are not sent.
        jsonObject.addProperty("shelfStatus", condition.shelfStatus);
        jsonObject.addProperty("appRequest", condition.appRequest);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // Captures the generic type ResponseData<List<ZhgdCustomerPricetypeBrandVO>> so the reply
        // can be parsed as a typed list.
        Type type = new TypeToken<ResponseData<List<ZhgdCustomerPricetypeBrandVO>>>() {
        }.getType();
        return type;
    }

    public static class ZhgdCustomerPricetypeBrandCondition{
        public int pricetypeId; // 价格体系ID
        public String brandName; // 品牌名称
        public int shelfStatus; // 货架商品状态
        public int appRequest;

    }

    public static class ZhgdCustomerPricetypeBrandVO{
        public String brandId;
        public int ownerType;
        public String brandCode;
        public String brandName;
        /**
         * No code here reads or sets this flag; it defaults to false unless the reply carries it.
         */
        public boolean show ;
    }
}
