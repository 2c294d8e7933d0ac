/*
 * Gson-mapped response holding a data array of live-room product entries next to the inherited
 * BaseListPojo fields. Each entry keeps its ids, name, image and prices as strings, plus a local
 * selection flag, and counts as equal to another entry only by product id and SKU.
 */
package zct.hsgd.component.protocol.nimzb;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

/**
 * Description: 直播产品信息
 */
public class GoodsBean extends BaseListPojo{
    @SerializedName("data")
    @Expose
    public List<ItemGoods> mDataList;

    public static class ItemGoods implements Serializable  {

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("liveId")
        public String liveId;
        @Expose
        @SerializedName("prodId")
        public String prodId;
        @Expose
        @SerializedName("prodSku")
        public String prodSku;
        @Expose
        @SerializedName("prodName")
        public String prodName;
        @Expose
        @SerializedName("prodImg")
        public String prodImg;
        @Expose
        @SerializedName("prodPrice")
        public String prodPrice;
        @Expose
        @SerializedName("livePrice")
        public String livePrice = "";

        public boolean isCheck = false;

        @Override
        public boolean equals(Object obj) {
            // Equal only when both objects are exactly ItemGoods and prodId and prodSku match;
            // TextUtils.equals counts two nulls as equal, and id, liveId, prices and isCheck are
            // ignored.
            if (obj != null && getClass() == obj.getClass()) {
                ItemGoods other = (ItemGoods) obj;
                return (TextUtils.equals(this.prodId, other.prodId)) && TextUtils.equals(this.prodSku, other.prodSku);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Hashes the same two keys as equals, with null counting as 0: prodId "a" (hash 97)
            // with a null SKU gives 31*97 = 3007.
            result = 31 * result + (prodId == null ? 0 : prodId.hashCode());
            result = 31 * result + (prodSku == null ? 0 : prodSku.hashCode());
            return result;
        }
    }
}
