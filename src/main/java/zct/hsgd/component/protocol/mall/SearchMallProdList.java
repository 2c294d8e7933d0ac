/*
 * Builds the POST request for a mall-wide product search by name, with optional brand and category
 * filters and a price sort, parsed as ResponseData of MallSearchProdModel. The caller's
 * RequestPara is serialized into the body each time getPostBody runs. Its two filter fields are
 * the only ones left out when blank.
 */
package zct.hsgd.component.protocol.mall;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.mall.model.MallSearchProdModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;

public class SearchMallProdList extends WinServiceAddressProtocolBase<MallSearchProdModel> {
    private RequestPara mPara;
    public SearchMallProdList(RequestPara value){
        this.mPara=value;
    }


    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MallSearchProdModel>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600007/v1/searchMallProdList";
    }

    public static class RequestPara {
        public String searchName;
        public int pageNum;
        public int pageSize;
        public int priceSort;
        public String brandCode;
        /**
         * Holds selectable ICheck items; only their getCode values are sent.
         */
        public List<ICheck> categoryCodeList;

        public JsonObject toJson(){
            JsonObject json = new JsonObject();
            json.addProperty("pageNum",pageNum);
            json.addProperty("pageSize",pageSize);
            // TextUtils.isEmpty is true for both null and "", so either one leaves brandCode out
            // of the body rather than sending it blank.
            if (!TextUtils.isEmpty(brandCode))
                json.addProperty("brandCode",brandCode);
            // Unlike brandCode, searchName is added even when null, as a JSON null entry.
            json.addProperty("searchName",searchName);
            json.addProperty("priceSort",priceSort);
            // An empty list drops the categoryCodeList key. Otherwise the codes go in list order;
            // for example, items with codes "X" and "Y" give ["X","Y"].
            if (!UtilsCollections.isEmpty(categoryCodeList)){
                JsonArray array = new JsonArray();
                for (int i = 0; i< categoryCodeList.size(); i++){
                    array.add(categoryCodeList.get(i).getCode());
                }
                json.add("categoryCodeList", array);
            }
            return json;
        }
    }
}
