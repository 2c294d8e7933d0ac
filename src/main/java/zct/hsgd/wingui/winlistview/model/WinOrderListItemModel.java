/*
 * Data for one row of an order list: status and time text, the company's name and icon, counts of
 * product kinds and items, payment type, amount and reduction text, product image URLs, a
 * promotion URL and a list of buttons. Every field is public and each has a setter that only
 * assigns it, so values can be set either way. Nothing here is validated or derived.
 */
package zct.hsgd.wingui.winlistview.model;

import android.widget.Button;

import androidx.annotation.DrawableRes;

import java.util.List;

public class WinOrderListItemModel {

    public String mOrderStatusStr;

    public String mOrderTimeStr;

    public String mCompanyName;

    /**
     * Holds a drawable resource id, not an image.
     */
    @DrawableRes
    public int mCompanyIcon;

    public int mOrderProductsTypeCount;

    public int mOrderProductsTotalCount;

    public String mOrderPayTypeStr;

    public String mOrderMoenyStr;

    public String mOrderMoneyReduceStr;

    /**
     * The setter keeps the array reference exactly as it is passed.
     */
    public String[] mOrderProductsImageUrls;

    public String mOrderPromotionUrl;

    /**
     * Holds ready-made Button views rather than button data.
     */
    public List<Button> mBtnList;

    public void setOrderStatusStr(String orderStatusStr) {
        mOrderStatusStr = orderStatusStr;
    }

    public void setOrderTimeStr(String orderTimeStr) {
        mOrderTimeStr = orderTimeStr;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public void setCompanyIcon(@DrawableRes int companyIcon) {
        mCompanyIcon = companyIcon;
    }

    public void setOrderProductsTypeCount(int orderProductsTypeCount) {
        mOrderProductsTypeCount = orderProductsTypeCount;
    }

    public void setOrderProductsTotalCount(int orderProductsTotalCount) {
        mOrderProductsTotalCount = orderProductsTotalCount;
    }

    public void setOrderPayTypeStr(String orderPayTypeStr) {
        mOrderPayTypeStr = orderPayTypeStr;
    }

    public void setOrderMoenyStr(String orderMoenyStr) {
        mOrderMoenyStr = orderMoenyStr;
    }

    public void setOrderProductsImageUrls(String[] orderProductsImageUrls) {
        mOrderProductsImageUrls = orderProductsImageUrls;
    }

    public void setOrderPromotionUrl(String orderPromotionUrl) {
        mOrderPromotionUrl = orderPromotionUrl;
    }

    public void setBtnList(List<Button> btnList) {
        mBtnList = btnList;
    }

    public void setOrderMoneyReduceStr(String orderMoneyReduceStr) {
        mOrderMoneyReduceStr = orderMoneyReduceStr;
    }
}
