/*
 * Fetches a store's categories under a given parent category by POSTing parentCategoryCode and
 * storeId, and reads the reply into Model. Model returns both category lists typed as WeelIml.
 * Each entry maps its code to getId and its name to getName, so the lists can go to code that
 * works on that interface.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.widget.WeelIml;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class GetProductCategory extends WinProtocolRBBase<GetProductCategory.Model> {
    private RequestParam mParams;


    public GetProductCategory(RequestParam params) {
        mParams = params;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();

    }

    @Override
    protected HashMap<String, String> getParameter() {

        HashMap<String, String> param = new HashMap<String, String>();

        return param;
    }


    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<Model>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {

        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/storeProductManage/1058/v1/getProductCategory";
    }

    public static class Model implements Serializable {
        @SerializedName("categoryVOList")
        @Expose
        private List<CategoryVOList> mCategoryVOList;
        @SerializedName("parentCategoryVOList")
        @Expose
        private List<ParentCategoryVOList> mParentCategoryVOList;

        /**
         * Copies into a new list typed as WeelIml. The list is new on each call but shares its
         * entries with the model. addAll throws NullPointerException when the reply had no
         * categoryVOList key.
         */
        public List<WeelIml> getCategoryVOList() {
            List<WeelIml> res = new ArrayList<>();
            res.addAll(mCategoryVOList);
            return res;
        }

        public List<WeelIml> getParentCategoryVOList() {
            List<WeelIml> res = new ArrayList<>();
            res.addAll(mParentCategoryVOList);
            return res;
        }
    }

    /**
     * getId returns the parent code and getName the parent name, while getCode is always null.
     * Selection is not stored: isIsSelected is always false and setIsSelected ignores its
     * argument.
     */
    public static class ParentCategoryVOList implements WeelIml {
        @SerializedName("parentCategoryCode")
        @Expose
        private String mParentCategoryCode;
        @SerializedName("parentCategoryName")
        @Expose
        private String mParentCategoryName;

        @Override
        public String getId() {
            return mParentCategoryCode;
        }

        @Override
        public String getName() {
            return mParentCategoryName;
        }

        @Override
        public String getCode() {
            return null;
        }

        @Override
        public boolean isIsSelected() {
            return false;
        }

        @Override
        public void setIsSelected(boolean select) {

        }

    }

    /**
     * Uses the same WeelIml mapping as ParentCategoryVOList, plus plain getters for the code and
     * the name.
     */
    public static class CategoryVOList implements WeelIml {
        @SerializedName("categoryCode")
        @Expose
        private String mCategoryCode;
        @SerializedName("categoryName")
        @Expose
        private String mCategoryName;

        public String getCategoryCode() {
            return mCategoryCode;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        @Override
        public String getId() {
            return mCategoryCode;
        }

        @Override
        public String getName() {
            return mCategoryName;
        }

        @Override
        public String getCode() {
            return null;
        }

        @Override
        public boolean isIsSelected() {
            return false;
        }

        @Override
        public void setIsSelected(boolean select) {

        }
    }


    /**
     * storeId is a String here and goes out as a JSON string. A null field is sent as JSON null.
     */
    public static class RequestParam {
        public String parentCategoryCode;//父分类id
        public String storeId;

        public JsonObject getParams() {
            JsonObject object = new JsonObject();
            object.addProperty("parentCategoryCode", parentCategoryCode);
            object.addProperty("storeId", storeId);

            return object;
        }

    }

}
