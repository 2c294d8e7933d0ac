/*
 * Holds the mall home page reply: a page of sellers taken from the data key, plus the outer page
 * number, page size and total row count. Each SellerItem carries its code, name, products as
 * MallProd, its own page size and a voucher note. The counters arrive as strings, so arithmetic on
 * them needs parsing first.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.component.protocol.mall.model.MallProd;

/**
 * 类描述: 商城首页数据
 */

public class MallSellListModel {
    @Expose
    @SerializedName("data")
    private List<SellerItem> mSellerItems;

    @Expose
    @SerializedName("pageNum")
    private String mPageNum;     //页数

    @Expose
    @SerializedName("pageSize")
    private String mPageSize;     //记录数

    @Expose
    @SerializedName("totalRows")
    private String mTotalRows;     //总记录数

    public class SellerItem {
        @Expose
        @SerializedName("sellerPoiCode")
        private String mSellerCode;
        @Expose
        @SerializedName("sellerName")
        private String mSellerName;
        @Expose
        @SerializedName("sellerProdVOList")
        private List<MallProd> mProdList;
        /**
         * This per-seller pageSize is separate from the outer one and is also kept as a string.
         */
        @Expose
        @SerializedName("pageSize")
        private String mPageSize;
        @Expose
        @SerializedName("huiShangDetail")
        private String mHuiShangDetail;//会商卷说明

        public String getSellerCode() {
            return mSellerCode;
        }

        public String getSellerName() {
            return mSellerName;
        }

        public String getPageSize() {
            return mPageSize;
        }

        public List<MallProd> getProdList() {
            return mProdList;
        }

        public String getHuiShangDetail() {
            return mHuiShangDetail;
        }
    }

    public List<SellerItem> getSellerItem() {
        return mSellerItems;
    }

    public String getPageNum() {
        return mPageNum;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public String getTotalRows() {
        return mTotalRows;
    }
}
