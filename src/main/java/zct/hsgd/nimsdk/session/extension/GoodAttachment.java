/*
 * A product card attachment whose "data" carries imageURL, title and price; parseData and packData
 * convert between those keys and the three fields.
 */
package zct.hsgd.nimsdk.session.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product card: picture, title and price.
 */
public class GoodAttachment extends CustomAttachment {

    private static final String KEY_IMAGE_URL = "imageURL";
    private static final String KEY_TITLE = "title";
    private static final String KEY_PRICE = "price";

    private String mImageURL;
    private String mTitle;
    private double mPrice;

    public GoodAttachment() {
        super(CustomAttachmentType.GOOD);
    }

    public String getImageURL() {
        return mImageURL;
    }

    public void setImageURL(String imageURL) {
        mImageURL = imageURL;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public double getPrice() {
        return mPrice;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves the string fields null and the price 0, so a card parsed from empty
        // data has no picture, no title and price 0.
        mImageURL = data.optString(KEY_IMAGE_URL, null);
        mTitle = data.optString(KEY_TITLE, null);
        mPrice = data.optDouble(KEY_PRICE, 0);
    }

    @Override
    protected JSONObject packData() throws JSONException {
        // putOpt skips null strings, so unset fields are left out while the price is always
        // written. JSONObject.put rejects a NaN or infinite price with JSONException, which
        // CustomAttachment.toJson turns into a null result.
        JSONObject data = new JSONObject();
        data.putOpt(KEY_IMAGE_URL, mImageURL);
        data.putOpt(KEY_TITLE, mTitle);
        data.put(KEY_PRICE, mPrice);
        return data;
    }
}
