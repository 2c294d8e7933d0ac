package zct.hsgd.nimsdk.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the JSON of the app's custom attachments back into GoodAttachment, OrderAttachment or
 * RedPacketAttachment by its "type".
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * Null for malformed JSON or a type the app doesn't know; a missing "data" leaves the fields
     * empty.
     */
    @Override
    public MsgAttachment parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            CustomAttachment attachment;
            switch (object.optInt(CustomAttachment.KEY_TYPE, 0)) {
                case CustomAttachmentType.ORDER:
                    attachment = new OrderAttachment();
                    break;
                case CustomAttachmentType.GOOD:
                    attachment = new GoodAttachment();
                    break;
                case CustomAttachmentType.RED_PACKET:
                    attachment = new RedPacketAttachment();
                    break;
                default:
                    return null;
            }
            JSONObject data = object.optJSONObject(CustomAttachment.KEY_DATA);
            attachment.parseData(data == null ? new JSONObject() : data);
            return attachment;
        } catch (JSONException e) {
            return null;
        }
    }
}
