/*
 * Posts a brand code and brand name to the category endpoint and reads a ClassList. The body built
 * by RequestPara.toJson passes through addPlusBody, and the special-channel flag goes to the base
 * constructor.
 */
package zct.hsgd.component.protocol.winretailcod;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailcod.model.ClassList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 获取数据类目信息
 *
 */
public class GetCategoryInfo extends WinAllotBaseProtocol<ClassList> {
    private RequestPara mPara;

    public GetCategoryInfo(boolean isSpecialChannel, RequestPara para) {
        super(isSpecialChannel);
        mPara = para;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ClassList>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/allot/11503/v1/getCategoryInfo";
    }

    @Override
    protected JsonObject getPostBody() {
        return addPlusBody(mPara.toJson());
    }

    public static class RequestPara {
        public String brandCode;
        public String brandName;

        /**
         * Both keys are always written, and a null string is written as JSON null. For example,
         * brandCode "B1" with brandName unset gives {"brandCode":"B1","brandName":null}.
         */
        public JsonObject toJson() {
            JsonObject object = new JsonObject();
            object.addProperty("brandCode", brandCode);
            object.addProperty("brandName", brandName);
            return object;
        }
    }

}
