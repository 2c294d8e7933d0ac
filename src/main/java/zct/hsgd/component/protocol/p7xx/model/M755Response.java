/*
 * Describes a brand list that Gson fills from the brandList key. Each BrandList carries brand ID,
 * name, code, image URL, sort, total record count, tips and a list of sub-brand names. A BrandList
 * acts as a first-level IKindLeverOne and as an ICheck. Its sub-brand names are wrapped as
 * KindLevelTwo items, either in a cached list for check handling or in a fresh list for the tree
 * view.
 */
package zct.hsgd.component.protocol.p7xx.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.protocol.p3xx.model.KindLevelTwo;
import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.impl.IKindLeverOne;
import zct.hsgd.winbase.impl.IKindLeverTwo;
import zct.hsgd.winbase.utils.UtilsCollections;

public class M755Response {
    @SerializedName("brandList")
    private List<BrandList> mBrandList;

    public List<BrandList> getBrandList() {
        return mBrandList;
    }

    public static class BrandList implements IKindLeverOne, ICheck {
        /**
         * 品牌ID
         */
        @SerializedName("brandId")
        private String mBrandId;

        /**
         * 品牌名称
         */
        @SerializedName("brandName")
        private String mBrandName;

        /**
         * 品牌编码
         */
        @SerializedName("brandCode")
        private String mBrandCode;

        /**
         * 品牌图片
         */
        @SerializedName("brandImgUrl")
        private String mBrandImgUrl;

        /**
         * 排序
         */
        @SerializedName("sort")
        private String mSort;

        /**
         * 总记录数
         */
        @SerializedName("totalrecords")
        private String mTotalrecords;

        /**
         * 描述语
         */
        @SerializedName("tips")
        private String mTips;

        @SerializedName("sonBrandList")
        private List<String> mSonBrandList;

        /**
         * Has no SerializedName and is built from mSonBrandList by getSonCheck.
         */
        private List<ICheck> mSonChecks;

        private boolean mCheckState;

        public String getBrandCode() {
            return mBrandCode;
        }

        public String getBrandId() {
            return mBrandId;
        }

        public String getBrandImgUrl() {
            return mBrandImgUrl;
        }

        public String getBrandName() {
            return mBrandName;
        }

        public String getTips() {
            return mTips;
        }

        public void setBrandCode(String brandCode) {
            mBrandCode = brandCode;
        }

        public void setBrandName(String name) {
            mBrandName = name;
        }

        public List<ICheck> getSonCheck() {
            // A non-empty cached list is returned as is, so the same item objects come back on
            // every later call. A null or empty cache is rebuilt; with no sub-brands, an empty
            // list is created again on each call.
            if(mSonChecks != null && !UtilsCollections.isEmpty(mSonChecks)){
                return mSonChecks;
            }
            mSonChecks = new ArrayList<>();
            if (mSonBrandList != null) {
                for (String s : mSonBrandList) {
                    KindLevelTwo kindLevelTwo = new KindLevelTwo();
                    kindLevelTwo.setItemName(s);
                    mSonChecks.add(kindLevelTwo);
                }
            }
            return mSonChecks;
        }

        public boolean isCheckState() {
            return mCheckState;
        }

        /**
         * 获取二级列表
         * @return 二级列表
         */
        @Override
        public List<IKindLeverTwo> getKindLeverTwo() {
            // Returns null, not an empty list, when UtilsCollections.isEmpty reports no
            // sub-brands; otherwise it builds new KindLevelTwo items on every call, separate from
            // the ones cached by getSonCheck.
            if(UtilsCollections.isEmpty(mSonBrandList)){
                return null;
            }
            List<IKindLeverTwo> list = new ArrayList<>();
            if (mSonBrandList != null) {
                for (String s : mSonBrandList) {
                    KindLevelTwo kindLevelTwo = new KindLevelTwo();
                    kindLevelTwo.setItemName(s);
                    list.add(kindLevelTwo);
                }
            }
            return list;
        }

        @Override
        public String getLeverName() {
            return mBrandName;
        }

        @Override
        public String getLeverCode() {
            return mBrandCode;
        }

        /**
         * getName and getCode mirror getLeverName and getLeverCode, giving brandName and brandCode
         * to both interfaces.
         */
        @Override
        public String getName() {
            return mBrandName;
        }

        @Override
        public String getCode() {
            return mBrandCode;
        }

        /**
         * mCheckState covers the brand itself and is separate from any check state on sub-brand
         * items.
         */
        @Override
        public boolean getCheckState() {
            return mCheckState;
        }

        @Override
        public void setCheckState(boolean state) {
            mCheckState = state;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }
}
