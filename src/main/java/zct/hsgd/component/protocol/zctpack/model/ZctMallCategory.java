/*
 * Parses a category payload with two parts: a tree of Category nodes under categoryList and a flat
 * featuredCategoryList, where either kind may carry banner images. Category nests its children
 * through categoryVOList and adapts to both IKindLeverOne and IKindLeverTwo. It reports name, code
 * and level from the parsed fields and offers its children as IKindLeverTwo items.
 * FeaturedCategoryList adapts only to IKindLeverOne, returns null for its children and always
 * reports level 2.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.impl.IKindLeverOne;
import zct.hsgd.winbase.impl.IKindLeverTwo;
import zct.hsgd.winbase.utils.UtilsCollections;

public class ZctMallCategory {

    @Expose
    @SerializedName("categoryList")
    private List<Category> mCategoryList;

    @Expose
    @SerializedName("featuredCategoryList")
    private List<FeaturedCategoryList> mFeaturedCategoryList;

    public List<FeaturedCategoryList> getFeaturedCategoryList() {
        return mFeaturedCategoryList;
    }

    public List<Category> getCategoryList() {
        return mCategoryList;
    }

    /**
     * Static nested class, and the same type is used at every depth, since categoryVOList holds
     * further Category nodes.
     */
    public static class Category implements IKindLeverOne,IKindLeverTwo{

        @Expose
        @SerializedName("categoryCode")
        private String mCategoryCode;

        //类目名称
        @Expose
        @SerializedName("categoryName")
        private String mCategoryName;
        //类目级别
        @Expose
        @SerializedName("categoryLevel")
        private int mCategoryLevel;
        //是否是特殊分类
        @Expose
        @SerializedName("isSpecialCategory")
        private int mIsSpecialCategory;

        @Expose
        @SerializedName("categoryBannerImages")
        private List<CategoryBannerImages> mCategoryBannerImages;

        /**
         * Children of this node; when the list is null or empty, getKindLeverTwo reports null.
         */
        @Expose
        @SerializedName("categoryVOList")
        private List<Category> mCategoryLists;

        public String getCategoryCode() {
            return mCategoryCode;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        public int getCategoryLevel() {
            return mCategoryLevel;
        }

        public int getIsSpecialCategory() {
            return mIsSpecialCategory;
        }

        public List<CategoryBannerImages> getCategoryBannerImages() {
            return mCategoryBannerImages;
        }

        public List<Category> getCategoryLists() {
            return mCategoryLists;
        }

        /**
         * Returns null, not an empty list, when there are no children, so callers must null-check.
         * Otherwise it copies the children into a new list typed as IKindLeverTwo and leaves
         * mCategoryLists untouched.
         */
        @Override
        public List<IKindLeverTwo> getKindLeverTwo() {
            if(UtilsCollections.isEmpty(mCategoryLists)){
                return null;
            }
            List<IKindLeverTwo> list = new ArrayList<>();
            if(null != mCategoryLists) {
                for (IKindLeverTwo category : mCategoryLists){
                    list.add(category);
                }
            }
            return list;
        }

        @Override
        public String getLeverName() {
            return mCategoryName;
        }

        @Override
        public String getLeverCode() {
            return mCategoryCode;
        }

        /**
         * Level comes straight from categoryLevel and is 0 when that key is absent.
         */
        @Override
        public int getLevel() {
            return mCategoryLevel;
        }
    }

    /**
     * Non-static inner class holding one banner's picture URL and jump type; the jump type is 0
     * when its key is absent.
     */
    public class CategoryBannerImages {
        //Banner图片URL
        @Expose
        @SerializedName("bannerPicUrl")
        private String mBannerPicUrl;

        //跳转类型
        @Expose
        @SerializedName("bannerJumpType")
        private int mBannerJumpType;

        public String getBannerPicUrl() {
            return mBannerPicUrl;
        }

        public int getBannerJumpType() {
            return mBannerJumpType;
        }
    }

    public class FeaturedCategoryList implements IKindLeverOne{

        @Expose
        @SerializedName("categoryCode")
        private String mCategoryCode;

        //类目名称
        @Expose
        @SerializedName("categoryName")
        private String mCategoryName;


        @Expose
        @SerializedName("categoryBannerImages")
        private List<CategoryBannerImages> mCategoryBannerImages;

        //是否是特殊分类
        @Expose
        @SerializedName("isSpecialCategory")
        private int mIsSpecialCategory;

        public String getCategoryCode() {
            return mCategoryCode;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        public List<CategoryBannerImages> getCategoryBannerImages() {
            return mCategoryBannerImages;
        }

        public int getIsSpecialCategory() {
            return mIsSpecialCategory;
        }

        @Override
        public String getLeverName() {
            return mCategoryName;
        }

        @Override
        public String getLeverCode() {
            return mCategoryCode;
        }

        /**
         * Featured entries carry no children, so this second level is always null.
         */
        @Override
        public List<IKindLeverTwo> getKindLeverTwo() {
            return null;
        }

        /**
         * Fixed at 2 whatever the payload holds, since this class has no categoryLevel field.
         */
        @Override
        public int getLevel() {
            return 2;
        }
    }
}
