// Stand-in for the NetEase IM SDK (nimlib) LocationAttachment: a place sent with a message.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only getAddress here; the SDK class also has getLatitude and getLongitude.
 */
public class LocationAttachment implements MsgAttachment {

    private final double mLatitude;
    private final double mLongitude;
    private final String mAddress;

    public LocationAttachment(double latitude, double longitude, String address) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAddress = address;
    }

    public String getAddress() {
        return mAddress;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("lat", mLatitude);
            json.put("lng", mLongitude);
            json.put("title", mAddress);
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }
}
