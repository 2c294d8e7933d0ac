/*
 * Holds the fields of an order card and converts them to and from the JSON data object of an ORDER
 * custom attachment. parseData fills every field from the keys below; a missing key gives null for
 * strings, 0 for numbers and null for the picture list. packData writes the fields back, leaving
 * out null strings and a null picture list, so absent values stay absent across a round trip. The
 * numbers are always written, so a missing price or count comes back as 0.
 */
package zct.hsgd.nimsdk.session.extension;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An order card: number, total price, how many kinds and pieces of goods, product pictures, and
 * what the receiver needs to open the order (tree code, whether the viewer is the buyer, the
 * customer).
 */
public class OrderAttachment extends CustomAttachment {

    /**
     * The same key names are used for reading and writing; renaming one stops cards packed under
     * the old name from parsing.
     */
    private static final String KEY_ORDER_ID = "orderId";
    private static final String KEY_TOTAL_PRICE = "totalPrice";
    private static final String KEY_GOODS_TYPES = "goodsTypes";
    private static final String KEY_GOODS_COUNT = "goodsCount";
    private static final String KEY_TREE_CODE = "treeCode";
    private static final String KEY_IMAGE_ARR = "imageArr";
    private static final String KEY_IS_BUYER = "isBuyer";
    private static final String KEY_CUSTOMER_ID = "customerId";

    private String mOrderId;
    private double mTotalPrice;
    private int mGoodsTypes;
    private int mGoodsCount;
    private String mTreeCode;
    private ArrayList<String> mImageArr;
    /**
     * The buyer flag is read and written as a string, not as a boolean.
     */
    private String mIsBuyer;
    private String mCustomerId;

    public OrderAttachment() {
        super(CustomAttachmentType.ORDER);
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public double getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        mTotalPrice = totalPrice;
    }

    public int getGoodsTypes() {
        return mGoodsTypes;
    }

    public void setGoodsTypes(int goodsTypes) {
        mGoodsTypes = goodsTypes;
    }

    public int getGoodsCount() {
        return mGoodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        mGoodsCount = goodsCount;
    }

    public String getTreeCode() {
        return mTreeCode;
    }

    public void setTreeCode(String treeCode) {
        mTreeCode = treeCode;
    }

    /**
     * Null when no pictures were set.
     */
    public List<String> getImageArr() {
        return mImageArr;
    }

    public void setImageArr(List<String> imageArr) {
        // The list is copied, so later changes to the caller's list do not alter the card; passing
        // null clears the pictures.
        mImageArr = imageArr == null ? null : new ArrayList<>(imageArr);
    }

    public String getIsBuyer() {
        return mIsBuyer;
    }

    public void setIsBuyer(String isBuyer) {
        mIsBuyer = isBuyer;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    @Override
    protected void parseData(JSONObject data) {
        mOrderId = data.optString(KEY_ORDER_ID, null);
        // A missing or non-numeric value gives 0; optInt also truncates a decimal, so a goods
        // count of 2.7 becomes 2.
        mTotalPrice = data.optDouble(KEY_TOTAL_PRICE, 0);
        mGoodsTypes = data.optInt(KEY_GOODS_TYPES, 0);
        mGoodsCount = data.optInt(KEY_GOODS_COUNT, 0);
        mTreeCode = data.optString(KEY_TREE_CODE, null);
        JSONArray images = data.optJSONArray(KEY_IMAGE_ARR);
        if (images != null) {
            // A present but empty array yields an empty list rather than null, so "no key" stays
            // distinguishable from "no pictures".
            mImageArr = new ArrayList<>();
            for (int i = 0; i < images.length(); i++) {
                mImageArr.add(images.optString(i));
            }
        } else {
            mImageArr = null;
        }
        mIsBuyer = data.optString(KEY_IS_BUYER, null);
        mCustomerId = data.optString(KEY_CUSTOMER_ID, null);
    }

    @Override
    protected JSONObject packData() throws JSONException {
        JSONObject data = new JSONObject();
        data.putOpt(KEY_ORDER_ID, mOrderId);
        // Price and counts are written even when they are 0.
        data.put(KEY_TOTAL_PRICE, mTotalPrice);
        data.put(KEY_GOODS_TYPES, mGoodsTypes);
        data.put(KEY_GOODS_COUNT, mGoodsCount);
        data.putOpt(KEY_TREE_CODE, mTreeCode);
        if (mImageArr != null) {
            // The list is written only when set; a null list leaves the key out entirely.
            data.put(KEY_IMAGE_ARR, new JSONArray(mImageArr));
        }
        data.putOpt(KEY_IS_BUYER, mIsBuyer);
        data.putOpt(KEY_CUSTOMER_ID, mCustomerId);
        return data;
    }
}
