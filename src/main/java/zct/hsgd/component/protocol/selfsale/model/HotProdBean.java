/*
 * Models a hot-product list reply: it extends BaseListPojo, and Gson maps the data array into
 * ItemProd entries, each holding ids, names, an image link and several price fields kept as
 * strings exactly as received.
 */
package zct.hsgd.component.protocol.selfsale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

/**
 * 热销商品数据实体类.
 */

public class HotProdBean extends BaseListPojo {

    @SerializedName("data")
    @Expose
    public List<ItemProd> mProdList;

    /**
     * Static and Serializable, so Gson can build entries without an outer instance, and the
     * entries can be written with Java serialization.
     */
    public static class ItemProd implements Serializable {

        @SerializedName("prodId")
        @Expose
        public String prodId;

        @SerializedName("prodSku")
        @Expose
        public String prodSku;

        @SerializedName("prodName")
        @Expose
        public String prodName;

        @SerializedName("brandName")
        @Expose
        public String brandName;

        @SerializedName("prodImgUrl")
        @Expose
        public String prodImgUrl;

        @SerializedName("price")
        @Expose
        public String price;

        @SerializedName("brandId")
        @Expose
        public String brandId;

        @SerializedName("brandCode")
        @Expose
        public String brandCode;

        @SerializedName("dealerId")
        @Expose
        public String dealerId;

        @SerializedName("minPrice")
        @Expose
        public String minPrice;

        @SerializedName("maxPrice")
        @Expose
        public String maxPrice;

        @SerializedName("defaultPrice")
        @Expose
        public String defaultPrice;

        @SerializedName("purchasePrice")
        @Expose
        public String purchasePrice;

        public boolean isCheck = false;
    }
}
