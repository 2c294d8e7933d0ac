/*
 * Builds a POST request for the brands linked to a first- and second-level category, and parses
 * the reply as a list of brand entries. The constructor stores the condition and the ADDRESS6
 * server base. Each returned brand implements ICheck, so it can be shown and selected by code that
 * works with that interface.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * 查询品牌列表
 */

public class SelectProdLinkBrandList extends WinNProtocolBase<List<SelectProdLinkBrandList.ZhgdCustomerProdLinkBrandVO>> {

    public SelectProdLinkBrandList(ZhgdCustomerProdLinkBrandCondition condition ){
        this.mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    public ZhgdCustomerProdLinkBrandCondition condition;

    /**
     * 设置地址
     */
    @Override
    protected String getUrl() {

        return "api-customerProduct/api/ProdLink/21365/v1/selectProdLinkBrandList";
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
        // The body carries the two category codes and selectPage; brandName in the condition is
        // not sent.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("firstCategoryCode", condition.firstCategoryCode);
        jsonObject.addProperty("secondCategoryCode", condition.secondCategoryCode);
        jsonObject.addProperty("selectPage", condition.selectPage);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        Type type = new TypeToken<ResponseData<List<ZhgdCustomerProdLinkBrandVO>>>() {
        }.getType();
        return type;
    }

    /**
     * Request filter for this call; its brandName field is never put into the body here.
     */
    public static class ZhgdCustomerProdLinkBrandCondition{
        public String brandName;
        public String firstCategoryCode;
        public String secondCategoryCode;
        public int selectPage;
    }

    /**
     * ICheck adapter: getName and getCode expose brandName and brandCode, and the check state is
     * held only in this object.
     */
    public static class ZhgdCustomerProdLinkBrandVO implements ICheck {

        public String brandId;
        public String brandCode;
        public String brandName;
        /**
         * Selection state that starts false and changes only through setCheckState.
         */
        private boolean mCheckState;

        @Override
        public String getName() {
            return brandName;
        }

        @Override
        public String getCode() {
            return brandCode;
        }

        @Override
        public boolean getCheckState() {
            return mCheckState;
        }

        @Override
        public void setCheckState(boolean checkState) {
            mCheckState = checkState;
        }
    }
}
