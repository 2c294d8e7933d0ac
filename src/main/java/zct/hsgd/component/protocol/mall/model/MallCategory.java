/*
 * Maps the category response from JSON into two lists: featured categories, and a tree of regular
 * categories whose "categoryList" key nests child Category objects inside each parent. Category
 * implements IKindLeverOne, IKindLeverTwo and ICheck, so one object can serve at either level and
 * carry its own selection flag, with getKindLeverTwo exposing its children as the second level.
 * FeaturedCategoryList fills only the IKindLeverOne role, reporting no children and a fixed level.
 * CategoryBannerImages holds a banner picture URL and jump type for both kinds.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.impl.IKindLeverOne;
import zct.hsgd.winbase.impl.IKindLeverTwo;
import zct.hsgd.winbase.utils.UtilsCollections;

public class MallCategory {
    public List<FeaturedCategoryList> getFeaturedCategoryList() {
        return mFeaturedCategoryList;
    }

    public List<Category> getCategoryList() {
        return mCategoryList;
    }

    @Expose
    @SerializedName("featuredCategoryList")
    private List<FeaturedCategoryList> mFeaturedCategoryList;

    @Expose
    @SerializedName("categoryList")
    private List<Category> mCategoryList;

    /**
     * Children under "categoryList" are Category objects too, so the tree is as deep as the JSON;
     * getLevel reports mCategoryLevel as sent, not the depth at which the node was found.
     */
    public static class Category implements IKindLeverOne, IKindLeverTwo, ICheck {

        @Expose
        @SerializedName("categoryCode")
        private String mCategoryCode;

        @Expose
        @SerializedName("categoryName")
        private String mCategoryName;

        @Expose
        @SerializedName("categoryLevel")
        private int mCategoryLevel;

        /**
         * Lacks the m prefix but is still mapped from "categoryIcon"; getImage and setImage read
         * and write it.
         */
        @Expose
        @SerializedName("categoryIcon")
        private String image;

        @Expose
        @SerializedName("isSpecialCategory")
        private int mIsSpecialCategory;

        @Expose
        @SerializedName("categoryBannerImages")
        private List<CategoryBannerImages> mCategoryBannerImages;

        @Expose
        @SerializedName("categoryList")
        private List<Category> mCategoryLists;

        /**
         * Selection flag for ICheck with no Gson annotations; it starts false.
         */
        private boolean mCheckState;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setCategoryCode(String catCode) {
            this.mCategoryCode = catCode;
        }

        public void setCategoryLevel(int catLevel) {
            this.mCategoryLevel = catLevel;
        }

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
         * Returns null, not an empty list, when there are no children, and a null list also ends
         * in null. Otherwise it copies the child references into a new List<IKindLeverTwo>,
         * because a List<Category> cannot be returned as that type even though each Category
         * implements IKindLeverTwo. For three children the result holds the same three objects, so
         * setting the check state through it changes the tree itself.
         */
        @Override
        public List<IKindLeverTwo> getKindLeverTwo() {
            if (UtilsCollections.isEmpty(mCategoryLists)) return null;
            List<IKindLeverTwo> iKindLeverTwoList = new ArrayList();
            if (null != mCategoryLists) {
                for (IKindLeverTwo leverTwo : mCategoryLists) {
                    iKindLeverTwoList.add(leverTwo);
                }
                return iKindLeverTwoList;
            }
            return null;
        }

        @Override
        public String getLeverName() {
            return mCategoryName;
        }

        @Override
        public String getLeverCode() {
            return mCategoryCode;
        }

        @Override
        public int getLevel() {
            return mCategoryLevel;
        }

        @Override
        public String getName() {
            return mCategoryName;
        }

        @Override
        public String getCode() {
            return mCategoryCode;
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

    /**
     * Shares the code, name, special flag and banner keys of Category but maps no children, no
     * level and no check state.
     */
    public class FeaturedCategoryList implements IKindLeverOne {

        @Expose
        @SerializedName("categoryCode")
        private String mCategoryCode;

        @Expose
        @SerializedName("categoryName")
        private String mCategoryName;

        @Expose
        @SerializedName("isSpecialCategory")
        private int mIsSpecialCategory;

        @Expose
        @SerializedName("categoryBannerImages")
        private List<CategoryBannerImages> mCategoryBannerImages;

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
         * Always null, so callers of IKindLeverOne get no second level from a featured entry.
         */
        @Override
        public List<IKindLeverTwo> getKindLeverTwo() {
            return null;
        }

        /**
         * Fixed at 2 whatever the JSON holds, since this type maps no level key.
         */
        @Override
        public int getLevel() {
            return 2;
        }
    }

    /**
     * Used by both Category and FeaturedCategoryList; the jump type is an int code that this class
     * does not interpret.
     */
    public class CategoryBannerImages {
        @Expose
        @SerializedName("bannerPicUrl")
        private String mBannerPicUrl;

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
}
