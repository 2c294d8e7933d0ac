// Stand-in for the NetEase IM SDK (nimlib) ImageAttachment: a picture file sent with a message.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAttachment implements MsgAttachment {

    private final String mPath;
    private final String mDisplayName;

    public ImageAttachment(String path, String displayName) {
        mPath = path;
        mDisplayName = displayName;
    }

    /** local path of the picture */
    public String getPath() {
        return mPath;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("path", mPath);
            json.put("name", mDisplayName);
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }
}
