/*
 * Fetches several dictionaries in one post. The caller lists dictIds in a P350V2Condition, and the
 * reply, a ResponseData<P350V2>, carries one group per dictionary, each with its dictId and item
 * list. The items implement WeelIml, mapping code, id and name onto itemCode, dictItemId and
 * itemName and keeping a local selection flag. Unlike the 350 v1 request, it makes no
 * UtilsLocHistory call.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import zct.hsgd.widget.WeelIml;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class DictItemListService350V2 extends WinServiceAddress6Base<DictItemListService350V2.P350V2> {

    /**
     * These hold the same text as the P350V2 field names, so they match the JSON keys of the two
     * groups in the reply.
     */
    public static String storeAreaRange = "storeAreaRange";
    public static String collectionPoints = "collectionPoints";


    public static class P350V2 {
        public StoreAreaRange storeAreaRange;
        public CollectionPoints collectionPoints;
    }

    public static class StoreAreaRange {
        public String dictId;
        public ArrayList<P350V2Item> list;
    }

    public static class CollectionPoints {
        public String dictId;
        public ArrayList<P350V2Item> list;
    }

    public static class P350V2Item implements WeelIml {
        public String dictItemId;
        public String itemCode;
        public String itemName;
        /**
         * Not part of the posted condition; it starts false on each item and is flipped through
         * setIsSelected.
         */
        private boolean mIsSelected=false;

        @Override
        public String getCode() {
            return itemCode;
        }

        @Override
        public String getId() {
            return dictItemId;
        }

        @Override
        public String getName() {
            return itemName;
        }

        @Override
        public boolean isIsSelected() {
            return mIsSelected;
        }

        @Override
        public void setIsSelected(boolean isSelect) {
            mIsSelected=isSelect;
        }
    }

    public static class P350V2Condition {
        /**
         * Serialized as a JSON array under "dictIds", the only field the body carries.
         */
        public ArrayList<String> dictIds;
    }

    private P350V2Condition condition;

    public DictItemListService350V2(P350V2Condition condition) {
        this.condition = condition;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/userLogin/1300350/v2/dictItemListService350";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<P350V2>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        return UtilsGson.toJsonObject(condition);
    }
}
