/*
 * Builds a POST request for the product category tree and parses the reply into a list of nested
 * category nodes. The constructor stores a ZhgdCustomerProdCondition and the ADDRESS6 server base.
 * getPostBody sends only appRequest and selectPage from that condition and records its
 * coordinates.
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

/***
 * 货品分类树列表查询
 */
public class SelectProdClassificationTreeList extends WinNProtocolBase<List<SelectProdClassificationTreeList.ZhgdMallHouseCategoryVO>> {
    /**
     * Shared condition type; this request reads only appRequest, selectPage, lat and lon from it.
     */
    public ZhgdCustomerProdCondition condition;

    public SelectProdClassificationTreeList(ZhgdCustomerProdCondition condition) {
        this.mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    /**
     * 设置地址
     */
    @Override
    protected String getUrl() {

        return "api-customerProduct/api/ProdLink/21364/v1/selectProdClassificationTreeList";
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
        jsonObject.addProperty("appRequest", condition.appRequest);
        jsonObject.addProperty("selectPage", condition.selectPage);
        // Passes the condition's lat/lon to UtilsLocHistory under the key "spct" each time the
        // body is built.
        UtilsLocHistory.save("spct",condition.lat,condition.lon);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // Keeps the full generic list type so the reply is parsed as
        // ResponseData<List<ZhgdMallHouseCategoryVO>>.
        Type type = new TypeToken<ResponseData<List<ZhgdMallHouseCategoryVO>>>() {
        }.getType();
        return type;
    }

    /**
     * A tree node: categoryVOList holds child nodes of the same type, nested as deep as the reply
     * goes, and categoryLevel gives the node's depth as sent by the server.
     */
    public static class ZhgdMallHouseCategoryVO {
        public String categoryCode;
        public String categoryName;
        public int categoryLevel;
        public int isSpecialCategory;
        public List<ZhgdMallHouseCategoryVO> categoryVOList;
    }


}
