/*
 * Parses a paged list of products, each carrying its ProdPolicyDetailVOModel policies under
 * storePolicyVOList, and manages which policies are selected. setCheck stores the product flag and
 * copies it to type-1 policies. isCheck and isAllCheck derive the product's state from the policy
 * flags. getCheckPolicyList and getAllCheckPolicy turn the checked policies into DirectOrderModel
 * or AddShopCar.ProdSellerConditionItem lists. A product with an empty policy list falls back on
 * its own check flag in isCheck.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.protocol.winretailpack.DirectOrderModel;
import zct.hsgd.component.protocol.zctpack.AddShopCar;
import zct.hsgd.winbase.utils.UtilsCollections;

public class WarningProdPolicyModel {

    @Expose
    @SerializedName("data")
    public List<WarningProdModel> mList;

    @Expose
    @SerializedName("pageNo")
    public int mPageNum;

    /**
     * Page size arrives as a string while the other paging values are ints, and the page number is
     * read from the key pageNo.
     */
    @Expose
    @SerializedName("pageSize")
    public String mPageSize;

    @Expose
    @SerializedName("totalPages")
    public int mTotalPages;

    @Expose
    @SerializedName("totalRows")
    public int mTotalRows;


    public static class WarningProdModel {

        @Expose
        @SerializedName("prodId")
        private String mProdId;

        @Expose
        @SerializedName("prodName")
        private String mProdName;

        @Expose
        @SerializedName("storePolicyVOList")
        private List<ProdPolicyDetailVOModel> mProdPolicyDetailVOLists;

        @Expose
        @SerializedName("purchaseFrequency")
        public String mPurchaseFrequency;

        @Expose
        @SerializedName("lastPurchaseNum")
        public String mLastPurchaseNum;

        @Expose
        @SerializedName("avgPrice")
        public String mAvgPrice;

        @Expose
        @SerializedName("prodDetailUrl")
        public String mProdDetailUrl;

        @Expose
        @SerializedName("lastPurchaseDate")
        public String mLastPurchaseDate;

        @Expose
        @SerializedName("prodImgUrl")
        public String mProdImgUrl;

        @SerializedName("repurchaseType")
        public String mRepurchaseType;

        @Expose
        @SerializedName("repurchaseDays")
        private String mRepurchaseDays;

        @SerializedName("frequencyDisplay")
        public String mFrequencyDisplay;

        @SerializedName("frequencySchedule")
        public int mFrequencySchedule;
        @SerializedName("inventoryStatus")
        public String mInventoryStatus;
        @Expose
        @SerializedName("repurchaseRemarks")
        public String mRepurchaseRemarks;

        /**
         * check decides isCheck only when the policy list is empty; fold starts true on every new
         * instance.
         */
        public boolean check;
        public boolean fold = true;

        /**
         * Any checked policy makes the product checked: policy flags [false, true, false] give
         * true. With an empty list, the product's own check flag decides.
         */
        public boolean isCheck() {
            if (!UtilsCollections.isEmpty(mProdPolicyDetailVOLists)) {
                for (int i = 0; i < mProdPolicyDetailVOLists.size(); i++) {
                    ProdPolicyDetailVOModel temp = mProdPolicyDetailVOLists.get(i);
                    if (temp.check) {
                        return true;
                    }
                }
            } else {
                return check;
            }
            return false;
        }
        /**
         * True only when at least one policy exists and every policy is checked: [true, true]
         * gives true and [true, false] gives false. An empty list gives false even if the
         * product's own flag is set.
         */
        public boolean isAllCheck() {
            if (!UtilsCollections.isEmpty(mProdPolicyDetailVOLists)) {
                for (int i = 0; i < mProdPolicyDetailVOLists.size(); i++) {
                    ProdPolicyDetailVOModel temp = mProdPolicyDetailVOLists.get(i);
                    if (!temp.check) {
                        return false;
                    }
                }
            } else {
                return false;
            }
            return true;
        }


        /**
         * Copies the flag only to policies whose policyType is 1, and the others keep theirs. For
         * example, after setCheck(true) with one type-1 policy and one unchecked type-2 policy,
         * isCheck returns true but isAllCheck returns false.
         */
        public void setCheck(boolean check) {
            this.check = check;
            if (!UtilsCollections.isEmpty(mProdPolicyDetailVOLists)) {
                for (int i = 0; i < mProdPolicyDetailVOLists.size(); i++) {
                    ProdPolicyDetailVOModel temp = mProdPolicyDetailVOLists.get(i);
                    if (temp.getPolicyType() == 1) {
                        temp.check = check;
                    }
                }
            }
        }

        public String getProdId() {
            return mProdId;
        }
        public String getProdName() {
            return mProdName;
        }

        public void setProdName(String prodName) {
            this.mProdName = prodName;
        }
        public List<ProdPolicyDetailVOModel> getProdPolicyDetailVOLists() {
            return mProdPolicyDetailVOLists;
        }

        public void setProdPolicyDetailVOLists(List<ProdPolicyDetailVOModel> prodPolicyDetailVOLists) {
            mProdPolicyDetailVOLists = prodPolicyDetailVOLists;
        }
        /**
         * Builds one DirectOrderModel per checked policy, in list order, from its prodPolicyNum,
         * price string and policyId as text. It requires a non-null policy list and returns an
         * empty list when nothing is checked.
         */
        public ArrayList<DirectOrderModel> getCheckPolicyList() {
            ArrayList<DirectOrderModel> list = new ArrayList<DirectOrderModel>();
            for (int i = 0; i < mProdPolicyDetailVOLists.size(); i++) {
                ProdPolicyDetailVOModel temp = mProdPolicyDetailVOLists.get(i);
                if (temp.check) {
                    DirectOrderModel model = new DirectOrderModel(temp.getProdPolicyNum(),temp.getPrice() ,temp.getPolicyId()+"");
                    list.add(model);
                }
            }
            return list;
        }

        /**
         * Uses the same selection as getCheckPolicyList but produces cart items holding seller
         * code and name, with policyId and prodPolicyNum turned into strings: policyId 42 and
         * prodPolicyNum 3 become "42" and "3".
         */
        public ArrayList<AddShopCar.ProdSellerConditionItem> getAllCheckPolicy() {

            ArrayList<AddShopCar.ProdSellerConditionItem> prodSellerConditionItems = new ArrayList<AddShopCar.ProdSellerConditionItem>();
            for (int i = 0; i < mProdPolicyDetailVOLists.size(); i++) {
                ProdPolicyDetailVOModel temp = mProdPolicyDetailVOLists.get(i);
                if (temp.check) {
                    AddShopCar.ProdSellerConditionItem item = new AddShopCar.ProdSellerConditionItem();
                    item.sellerPoiCode = temp.getSellerCode();
                    item.sellerName = temp.getSellerName();
                    item.policyId = temp.getPolicyId() + "";
                    item.prodPolicyNum = temp.getProdPolicyNum() + "";
                    prodSellerConditionItems.add(item);
                }
            }
            return prodSellerConditionItems;
        }

    }
}
