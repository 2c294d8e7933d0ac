package zct.hsgd.nimsdk.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's custom message attachments. On the wire an attachment is
 * {"type": <CustomAttachmentType>, "data": {...}}; a subclass writes and reads its "data".
 */
public abstract class CustomAttachment implements MsgAttachment {

    static final String KEY_TYPE = "type";
    static final String KEY_DATA = "data";

    private final int mType;

    protected CustomAttachment(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    /**
     * Fills the attachment from its "data" object.
     */
    protected abstract void parseData(JSONObject data);

    /**
     * The attachment's fields as its "data" object.
     */
    protected abstract JSONObject packData() throws JSONException;

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_TYPE, mType);
            json.put(KEY_DATA, packData());
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
