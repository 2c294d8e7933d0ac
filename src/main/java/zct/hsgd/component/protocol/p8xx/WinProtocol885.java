/*
 * Uploads a file together with location and customer details under protocol 885 as a POST call.
 * getRequestInfo builds the JSON part from a Request885 and skips any empty text field.
 * getPostFile hands the file bytes from the same request to the base class. Building the request
 * info also records the latitude and longitude through UtilsLocHistory under the tag "885".
 */
package zct.hsgd.component.protocol.p8xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol885 extends WinProtocolBase {
    private Request885 mRequest;

    public WinProtocol885(Context context) {
        super(context);
        PID = 885;
    }

    /**
     * Both getRequestInfo and getPostFile read mRequest, so only objects built with this
     * constructor have data to send.
     */
    public WinProtocol885(Context context, Request885 request) {
        this(context);
        this.mRequest = request;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            //上传文件
            if (!TextUtils.isEmpty(mRequest.getLongitude())) {
                jsonObject.put("longitude", mRequest.getLongitude());
            }
            if (!TextUtils.isEmpty(mRequest.getLatitude())) {
                jsonObject.put("latitude", mRequest.getLatitude());
            }
            // The save runs on every call, between the field checks, whether or not the
            // coordinates were empty.
            UtilsLocHistory.save("885", mRequest.getLatitude(), mRequest.getLongitude());
            if (!TextUtils.isEmpty(mRequest.getMobile())) {
                jsonObject.put("mobile", mRequest.getMobile());
            }
            if (!TextUtils.isEmpty(mRequest.getCustomerId())) {
                jsonObject.put("customerId", mRequest.getCustomerId());
            }
            if (!TextUtils.isEmpty(mRequest.getPoiCode())) {
                jsonObject.put("poiCode", mRequest.getPoiCode());
            }
            if (!TextUtils.isEmpty(mRequest.getAddress())) {
                jsonObject.put("address", mRequest.getAddress());
            }
            if (!TextUtils.isEmpty(mRequest.getType())) {
                jsonObject.put("type", mRequest.getType());
            }
            if (!TextUtils.isEmpty(mRequest.getErrId())) {
                jsonObject.put("errId", mRequest.getErrId());
            }
            // Unlike the other fields, the file name is put without an emptiness check, so the key
            // is written on every successful build.
            jsonObject.put("uploadFileName", mRequest.getUploadFileName());

        } catch (JSONException e) {
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public byte[] getPostFile() {
        return mRequest.getFileByte();
    }

    @Override
    public int getProtocalType() {
        return POST;
    }

    @Override
    public void onResult(int pid, Response response, String msg) {

    }
}
