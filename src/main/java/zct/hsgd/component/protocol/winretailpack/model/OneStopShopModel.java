/*
 * Holds product groups for a one-stop purchase screen and turns the user's selection into request
 * items. Each product carries a chooseStatus flag, and getCheck and setAllCheck read and write
 * that flag across a whole group. getAllCheckPolicy and getCheckPolicyList convert the checked
 * products into AddShopCar items or DirectOrderModel entries. Both use only the first policy
 * detail of each product.
 */
package zct.hsgd.component.protocol.winretailpack.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.protocol.winretailpack.DirectOrderModel;
import zct.hsgd.component.protocol.zctpack.AddShopCar;
import zct.hsgd.component.protocol.zctpack.model.ProdPolicyDetailVOModel;
import zct.hsgd.winbase.utils.UtilsCollections;

public class OneStopShopModel {

    public List<PurchaseProdConfigVOList> purchaseProdConfigVOList;

    public static class PurchaseProdConfigVOList {

        public String display;
        public String moreUrl;
        public String prodOrderCode;
        public List<ProdPolicyVOList> prodPolicyVOList;
        public String title;

        /**
         * Returns false at the first product that is not checked. For example, statuses [1, 0]
         * return false at index 1. A null or empty list counts as all checked and returns true.
         */
        public boolean getCheck() {
            if (!UtilsCollections.isEmpty(prodPolicyVOList)) {
                for (int i = 0; i < prodPolicyVOList.size(); i++) {
                    if (!prodPolicyVOList.get(i).isCheck()) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * On a null or empty list this does nothing; otherwise every product's chooseStatus is set
         * to 1 or 0.
         */
        public void setAllCheck(boolean check) {
            if (!UtilsCollections.isEmpty(prodPolicyVOList)) {
                for (int i = 0; i < prodPolicyVOList.size(); i++) {
                    prodPolicyVOList.get(i).setCheck(check);
                }
            }
        }

        /**
         * Unlike getCheck, this loop does not guard against null, so prodPolicyVOList must be
         * non-null before it is called. An empty list gives an empty result.
         */
        public ArrayList<AddShopCar.ProdSellerConditionItem> getAllCheckPolicy() {
            ArrayList<AddShopCar.ProdSellerConditionItem> list = new ArrayList<>();
            for (int i = 0; i < prodPolicyVOList.size(); i++) {
                ProdPolicyVOList policyPojo = prodPolicyVOList.get(i);
                if (policyPojo.isCheck() && !UtilsCollections.isEmpty(policyPojo.purchaseProdPolicyVOList)) {
                    AddShopCar.ProdSellerConditionItem item = new AddShopCar.ProdSellerConditionItem();
                    ProdPolicyDetailVOModel detailVOModel = policyPojo.purchaseProdPolicyVOList.get(0);
                    item.sellerPoiCode = detailVOModel.getSellerCode();
                    item.sellerName = detailVOModel.getSellerName();
                    // The numbers are turned into strings by concatenation; a policy id of 12
                    // becomes "12", and the count is handled the same way.
                    item.policyId = detailVOModel.getPolicyId() + "";
                    item.prodPolicyNum = detailVOModel.getProdPolicyNum() + "";
                    list.add(item);
                }
            }
            return list;
        }

        /**
         * Builds direct-order entries from checked products, using only the first policy detail of
         * each; checked products without details are skipped, as in getAllCheckPolicy.
         */
        public ArrayList<DirectOrderModel> getCheckPolicyList() {
            ArrayList<DirectOrderModel> list = new ArrayList<>();
            for (int i = 0; i < prodPolicyVOList.size(); i++) {
                ProdPolicyVOList policyPojo = prodPolicyVOList.get(i);
                if (policyPojo.isCheck() && !UtilsCollections.isEmpty(policyPojo.purchaseProdPolicyVOList)) {
                    ProdPolicyDetailVOModel detailVOModel = policyPojo.purchaseProdPolicyVOList.get(0);
                    // The amount and price come straight from the first detail, and the price
                    // string is passed on as it is.
                    int amount = detailVOModel.getProdPolicyNum();
                    String price = detailVOModel.getPrice();
                    String policyId = detailVOModel.getPolicyId() + "";
                    list.add(new DirectOrderModel(amount, price, policyId));
                }
            }
            return list;
        }


        public static class ProdPolicyVOList{

            /**
             * Only the value 1 reads as checked, and any other value reads as unchecked. setCheck
             * only ever writes 0 or 1.
             */
            public int chooseStatus;
            public String pendantImgUrl;
            public String prodDetailUrl;
            public String prodId;
            public String prodName;
            public String prodOrderEnum;
            public String prodSku;
            public String prodSmallImgUrl;
            public List<ProdPolicyDetailVOModel> purchaseProdPolicyVOList;

            public boolean isCheck() {
                return chooseStatus == 1;
            }

            public void setCheck(boolean check) {
                chooseStatus = check ? 1 : 0;
            }
        }

    }

}
