/*
 * Wraps a JSON "list" of makers, each with its own list of brands, so they can be shown as a
 * two-level checkable tree. MakerBrandItem acts as a first-level node through IKindLeverOne. It
 * builds its second-level nodes on demand by copying each brand's name and code into new
 * KindLevelTwo objects. BrandList can also act as a second-level node and as a checkable item by
 * itself. On both classes the check state lives only in memory and has no JSON key.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.protocol.p3xx.model.KindLevelTwo;
import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.impl.IKindLeverOne;
import zct.hsgd.winbase.impl.IKindLeverTwo;
import zct.hsgd.winbase.utils.UtilsCollections;

public class MakerBrandModel {

    @SerializedName("list")
    @Expose
    private List<MakerBrandItem> mMakerBrandItems;

    public List<MakerBrandItem> getMakerBrandItems() {
        // Gson leaves this null when the "list" key is missing.
        return mMakerBrandItems;
    }

    public static class MakerBrandItem implements IKindLeverOne, ICheck{
        @Expose
        @SerializedName("makerName")
        private String mMakerName;
        @Expose
        @SerializedName("briefNamed")
        private String mBriefNamed;
        @Expose
        @SerializedName("makerId")
        private String mMakerId;
        @Expose
        @SerializedName("brandList")
        private List<BrandList> mBrandLists;
        
        private boolean mCheckState;
        

        /**
         * Builds a new list of new KindLevelTwo objects on every call. Changes made to the
         * returned nodes never reach mBrandLists, and the next call starts from the brand data
         * again. For brands with codes A and B, in that order, the result holds two nodes with
         * codes A and B, in the same order.
         */
        @Override
        public List<IKindLeverTwo> getKindLeverTwo(){
            // When UtilsCollections.isEmpty reports the brand list empty, the method returns null
            // rather than an empty list, so callers must check for null.
            if(UtilsCollections.isEmpty(mBrandLists))
            { 
                return null;
            }
            
            List<IKindLeverTwo> list = new ArrayList<>();
            if(mBrandLists != null){
                for (BrandList brandlist : mBrandLists) {
                    // Only the brand name and code are copied; the id, image URL, sort, tips and
                    // record count are not carried over.
                    KindLevelTwo kl2 = new KindLevelTwo();
                    kl2.setItemName(brandlist.mBrandName);
                    kl2.setItemCode(brandlist.mBrandCode);
                    list.add(kl2);
                }
            }
            return list;
        }

        /**
         * The node label is the brief name, not mMakerName, and getName below returns the same
         * value.
         */
        @Override
        public String getLeverName(){
            return mBriefNamed;
        }

        @Override
        public String getLeverCode(){
            return mMakerId;
        }

        /**
         * Makers report level 0, and BrandList also returns 0, so the level value does not tell
         * the two tiers apart.
         */
        @Override
        public int getLevel(){
            return 0;
        }

        @Override
        public String getName(){
            return mBriefNamed;
        }

        @Override
        public String getCode(){
            return mMakerId;
        }

        @Override
        public boolean getCheckState(){
            return mCheckState;
        }

        @Override
        public void setCheckState(boolean checkState){
            mCheckState = checkState;
        }

        public void setBriefNamed(String briefNamed) {
            this.mBriefNamed = briefNamed;
        }

        public void setMakerId(String makerId) {
            this.mMakerId = makerId;
        }
        
    }

    public static class BrandList implements IKindLeverTwo, ICheck{
        @SerializedName("brandCode")
        private String mBrandCode;
        @SerializedName("brandId")
        private String mBrandId;
        @SerializedName("brandImgUrl")
        private String mBrandImgUrl;
        @SerializedName("brandName")
        private String mBrandName;
        @SerializedName("sort")
        private String mSort;
        @SerializedName("tips")
        private String mTips;
        @SerializedName("totalrecords")
        private String mTotalrecords;

        private List<ICheck> mSonChecks;
        private boolean mCheckState;

        public String getBrandCode(){
            return mBrandCode;
        }

        public String getBrandId(){
            return mBrandId;
        }

        public String getBrandImgUrl(){
            return mBrandImgUrl;
        }

        public String getBrandName(){
            return mBrandName;
        }

        public String getTips(){
            return mTips;
        }

        public void setBrandCode(String brandCode) {
            this.mBrandCode = brandCode;
        }

        public void setBrandName(String brandName) {
            this.mBrandName = brandName;
        }
        
        /**
         * Returns the same flag as getCheckState, under a bean-style name.
         */
        public boolean isCheckState(){
            return mCheckState;
        }

        @Override
        public String getLeverName(){
            return mBrandName;
        }

        @Override
        public String getLeverCode(){
            return mBrandCode;
        }

        @Override
        public int getLevel(){
            return 0;
        }

        @Override
        public String getName(){
            return mBrandName;
        }

        @Override
        public String getCode(){
            return mBrandCode;
        }

        @Override
        public boolean getCheckState(){
            return mCheckState;
        }

        @Override
        public void setCheckState(boolean checkState){
            mCheckState = checkState;
        }

    }
}
