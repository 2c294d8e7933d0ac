/*
 * Holds a list of coupons parsed from the JSON "data" key on top of the BaseListPojo fields. Each
 * ItemCoupon keeps its fields as Strings, including the amounts. Equality and hashing use only
 * couponCode and couponExolian, so hash-based collections treat two items with the same pair as
 * one entry.
 */
package zct.hsgd.component.protocol.nimzb;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

public class CouponBean extends BaseListPojo {


    /**
     * Non-static inner class, so code outside CouponBean needs a CouponBean instance to construct
     * one directly. The JSON key receiveAmount fills canusenum, and couponTotalAmount fills
     * totalnum.
     */
    public class ItemCoupon implements Serializable{
        @Expose
        @SerializedName("id")
        public String id;

        @Expose
        @SerializedName("couponCode")
        public String couponCode;
        @Expose
        @SerializedName("couponExolian")
        public String couponExolian;

        @Expose
        @SerializedName("templateId")
        public  String templateId;

        @Expose
        @SerializedName("specityTitle")
        public String specityTitle;

        @Expose
        @SerializedName("receiveAmount")
        public String canusenum;


        @Expose
        @SerializedName("couponTitle")
        public String couponTitle;

        @Expose
        @SerializedName("bonusType")
        public String bonusType;

        @Expose
        @SerializedName("couponType")
        public String couponType;

        @Expose
        @SerializedName("discounted")
        public String discounted;
        @Expose
        @SerializedName("gradeDiscountedAmt")
        public String gradeDiscountedAmt;

        @Expose
        @SerializedName("gradeDiscountedMaxAmt")
        public String gradeDiscountedMaxAmt;

        public String typename;

        /**
         * Two items are equal only when they have the same runtime class and equal couponCode and
         * couponExolian. TextUtils.equals counts two nulls as equal. Fields such as expand and
         * isAdd are ignored, so toggling them does not change set membership.
         */
        @Override
        public boolean equals(Object o) {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ItemCoupon item = (ItemCoupon) o;
            return TextUtils.equals(this.couponCode, item.couponCode) &&
                    TextUtils.equals(this.couponExolian, item.couponExolian);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, with null counted as 0. For
            // example, couponCode "A" (hash 65) and a null couponExolian give 31*0+65 = 65, then
            // 31*65+0 = 2015.
            int result = 0;
            result = 31 * result + (this.couponCode == null ? 0 : this.couponCode.hashCode());
            result = 31 * result + (this.couponExolian == null ? 0 : this.couponExolian.hashCode());
            return result;
        }

        @Expose
        @SerializedName("couponTotalAmount")
        public String totalnum;

        @Expose
        @SerializedName("specityRange")
        public String specityRange;

        @Expose
        @SerializedName("couponDesc")
        public String couponDesc;
        public boolean expand = false;
        public boolean isAdd=false;

    }

    @Expose
    @SerializedName("data")
    public List<ItemCoupon> mDataList;

}
