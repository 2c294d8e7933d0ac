/*
 * A coupon red-packet attachment whose "data" holds redPacketId and couponTitle. parseData reads
 * each one, with null for a missing key, and packData writes back only the ones that are set.
 */
package zct.hsgd.nimsdk.session.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A coupon red packet: the id to claim it with and the coupon's title.
 */
public class RedPacketAttachment extends CustomAttachment {

    private static final String KEY_RED_PACKET_ID = "redPacketId";
    private static final String KEY_COUPON_TITLE = "couponTitle";

    private String mRedPacketId;
    private String mCounponTitle;

    public RedPacketAttachment() {
        super(CustomAttachmentType.RED_PACKET);
    }

    public String getRedPacketId() {
        return mRedPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        mRedPacketId = redPacketId;
    }

    /**
     * Null when the coupon had no title.
     */
    public String getCounponTitle() {
        return mCounponTitle;
    }

    public void setCounponTitle(String counponTitle) {
        mCounponTitle = counponTitle;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing redPacketId or couponTitle leaves that field null rather than an empty string.
        mRedPacketId = data.optString(KEY_RED_PACKET_ID, null);
        mCounponTitle = data.optString(KEY_COUPON_TITLE, null);
    }

    @Override
    protected JSONObject packData() throws JSONException {
        JSONObject data = new JSONObject();
        // putOpt drops null values, so a packet without a title packs to data that holds only
        // redPacketId.
        data.putOpt(KEY_RED_PACKET_ID, mRedPacketId);
        data.putOpt(KEY_COUPON_TITLE, mCounponTitle);
        return data;
    }
}
