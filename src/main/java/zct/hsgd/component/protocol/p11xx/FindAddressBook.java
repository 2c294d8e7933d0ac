/*
 * Builds the POST request that fetches one page of address-book entries filtered by a search text,
 * with the reply parsed as ResponseData wrapping a BookList. The caller fills a RequestPara and
 * passes it to the constructor, and getPostBody later turns those fields into the JSON body.
 */
package zct.hsgd.component.protocol.p11xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.p11xx.model.BookList;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class FindAddressBook extends WinServiceAddress6Base {
    /**
     * Held by reference and read each time the body is built, so edits to its fields after
     * construction still reach the request.
     */
    private RequestPara mPara;

    public FindAddressBook(RequestPara para) {
        super();
        mPara = para;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/addressBook/135001/v1/findAddressBook";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<BookList>>() {
        }.getType();
    }

    public static class RequestPara {
        public String search;
        public int pageNo;
        public int pageSize;

        /**
         * Unset pageNo and pageSize go out as 0, and a null search is written as a JSON null
         * rather than left out.
         */
        public JsonObject toJson() {
            JsonObject object = new JsonObject();
            object.addProperty("pageNo", pageNo);
            object.addProperty("pageSize", pageSize);
            object.addProperty("search", search);
            return object;
        }
    }
}
