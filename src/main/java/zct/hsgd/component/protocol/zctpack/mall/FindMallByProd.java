/*
 * Runs a paged mall product search as a POST to findMallByProd, filterable by brand and a list of
 * category codes, with results read as ResponseData<SearchProdListModel>. RequestPara builds the
 * JSON body itself in toJson instead of going through UtilsGson. This lets it drop an empty brand
 * and send only the codes of the chosen categories.
 */
package zct.hsgd.component.protocol.zctpack.mall;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.mall.model.SearchProdListModel;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;

public class FindMallByProd extends WinServiceAddress6Base<SearchProdListModel> {
    private RequestPara mPara;

    public FindMallByProd(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Each call builds a new JsonObject from the para's current field values.
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SearchProdListModel>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/mall/21455/v1/findMallByProd";
    }
    public static class RequestPara {
        public int pageNum;
        public int pageSize;
        public String brandCode;
        public String searchName;
        public String buyerCustomerId;
        /**
         * sortType is an int in this request and is always sent, as 0 when unset.
         */
        public int sortType;
        /**
         * Only each ICheck's getCode() value is sent, not the object itself.
         */
        public List<ICheck> categoryCodeList;
        public String zhgdActivityConfId;

        /**
         * brandCode is left out when TextUtils.isEmpty finds it null or "". searchName,
         * buyerCustomerId and zhgdActivityConfId are always written, and Gson stores a null value
         * as JSON null.
         */
        public JsonObject toJson(){
            JsonObject jobj = new JsonObject();
            jobj.addProperty("pageNum",pageNum);
            jobj.addProperty("pageSize",pageSize);
            if (!TextUtils.isEmpty(brandCode)){
                jobj.addProperty("brandCode",brandCode);
            }
            jobj.addProperty("searchName",searchName);
            jobj.addProperty("buyerCustomerId",buyerCustomerId);
            jobj.addProperty("sortType",sortType);
            jobj.addProperty("zhgdActivityConfId",zhgdActivityConfId);
            // With codes "c1" and "c2" selected, the body gains "categoryCodeList":["c1","c2"].
            // When UtilsCollections reports the list empty, the key is omitted entirely.
            if (!UtilsCollections.isEmpty(categoryCodeList)){
                JsonArray array = new JsonArray();
                for (int i = 0; i < categoryCodeList.size(); i++) {
                    array.add(categoryCodeList.get(i).getCode());
                }
                jobj.add("categoryCodeList",array);
            }
            return jobj;
        }
    }
}
