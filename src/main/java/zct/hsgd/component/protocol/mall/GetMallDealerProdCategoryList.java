/*
 * Fetches a dealer warehouse's product category labels by POST and decodes the reply as
 * ResponseData of MallCategory. The body carries the dealerId and proxiedCustomerId from an
 * optional RequestPara. Without a RequestPara the body is an empty JSON object, so neither key is
 * sent.
 */
package zct.hsgd.component.protocol.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallCategory;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 获取经销商仓库品类标签
 */
public class GetMallDealerProdCategoryList extends WinServiceAddressProtocolBase<MallCategory> {
    private RequestPara mPara;

    public GetMallDealerProdCategoryList(RequestPara para) {
        this.mPara = para;
    }
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MallCategory>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara != null ? mPara.toJson() : new JsonObject();
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600015/v1/getMallDealerProdCategoryList";
    }

    public static class RequestPara {
        public  String dealerId;
        public String proxiedCustomerId;

        /**
         * Both keys are always present, and a null field is written as JSON null rather than left
         * out. The warehouse-info request differs: it drops proxiedCustomerId when it matches the
         * current customer.
         */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();

            json.addProperty("dealerId", dealerId);
            json.addProperty("proxiedCustomerId", proxiedCustomerId);
            return json;
        }
    }
}
