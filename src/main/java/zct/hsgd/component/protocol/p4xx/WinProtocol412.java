/*
 * Builds a POST call with protocol id 412, whose JSON from getRequestInfo carries a customer's
 * profile, upload file name, optional channel data, message channel and coordinates, while
 * getPostFile supplies file bytes. The constructor fills in the message channel and captures the
 * file bytes, so both are fixed before the body is requested. onResult is empty, so this class
 * does not react to the reply.
 */
package zct.hsgd.component.protocol.p4xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p4xx.model.M412Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.property.WinProperty;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol412 extends WinProtocolBase {
    public static final String CUSTOMER = "customer";
    private static final String UPLOADFILE = "uploadFile";
    private static final String UNIVERSITY = "custUniversity";
    private static final String COLLEGE = "custCollege";
    private static final String MAJORS = "custMajors";
    private static final String ENTERYEAR = "custEnterYear";
    private static final String CHANNEL = "channel";
    private static final String CHANNEL_ID = "channelId";
    private static final String COUNTERQUANTITY = "counterQuantity";
    private static final String MSGCHANNEL = "msgchl";
    private static final String LAT = "lat";
    private static final String LON = "lon";
    private M412Request mRequest;
    /**
     * Read from the request once in the constructor; getPostFile returns this same reference
     * rather than asking the request again.
     */
    private byte[] mFileByte;

    public WinProtocol412(Context context, M412Request request) {
        super(context);
        PID = 412;
        mRequest = request;
        // Overwrites any message channel already on the request with the MSG_CHANNEL property; the
        // request must be non-null here or this line throws.
        mRequest.setMsgChannel(WinProperty.getInstance().getParameter("MSG_CHANNEL"));
        mFileByte = mRequest.getFileByte();
    }


    @Override
    public int getProtocalType() {
        return POST;
    }


    @Override
    public String getRequestInfo() {
        JSONObject obj = new JSONObject();
        try {
            if (mRequest != null) {
                obj.put(CUSTOMER, mRequest.getCustom());
                obj.put(UPLOADFILE, mRequest.getUploadFileName());
                obj.put(UNIVERSITY, mRequest.getCustUniversity());
                obj.put(COLLEGE, mRequest.getCustCollege());
                obj.put(MAJORS, mRequest.getCustMajors());
                obj.put(ENTERYEAR, mRequest.getCustEnterYear());
                // channel, channelId and counterQuantity are put only when the request has them,
                // unlike the other keys.
                if (mRequest.getChannel() != null) {
                    obj.put(CHANNEL, mRequest.getChannel());
                }
                if (mRequest.getChannelId() != null) {
                    obj.put(CHANNEL_ID, mRequest.getChannelId());
                }
                if (mRequest.getCounterQuantity() != null) {
                    obj.put(COUNTERQUANTITY, mRequest.getCounterQuantity());
                }
                obj.put(MSGCHANNEL, mRequest.getMsgChannel());
                obj.put(LAT, mRequest.getLat());
                obj.put(LON, mRequest.getLon());
                // Every build of the body also saves the coordinates under "412", so calling
                // getRequestInfo twice records them twice.
                UtilsLocHistory.save("412", mRequest.getLat(), mRequest.getLon());

            }

        } catch (Exception e) {
            WinLog.e(e);
        }


        return obj.toString();
    }

    @Override
    public byte[] getPostFile() {
        return mFileByte;
    }

    @Override
    public void onResult(int pid, Response response, String errMsg) {

    }


}
