package zct.hsgd.wincrm.winjsbridge.library;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message of the JS bridge, sent as JSON either way. A request has handlerName, data and,
 * when it wants an answer, callbackId; the answer carries responseId (the request's callbackId)
 * and responseData.
 */
public class Message {

    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    private String mCallbackId;
    private String mResponseId;
    private String mResponseData;
    private String mData;
    private String mHandlerName;

    public String getCallbackId() {
        return mCallbackId;
    }

    public void setCallbackId(String callbackId) {
        mCallbackId = callbackId;
    }

    public String getResponseId() {
        return mResponseId;
    }

    public void setResponseId(String responseId) {
        mResponseId = responseId;
    }

    public String getResponseData() {
        return mResponseData;
    }

    public void setResponseData(String responseData) {
        mResponseData = responseData;
    }

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }

    public String getHandlerName() {
        return mHandlerName;
    }

    public void setHandlerName(String handlerName) {
        mHandlerName = handlerName;
    }

    /**
     * Fields that are null are left out.
     */
    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt(CALLBACK_ID, mCallbackId);
            obj.putOpt(DATA, mData);
            obj.putOpt(HANDLER_NAME, mHandlerName);
            obj.putOpt(RESPONSE_DATA, mResponseData);
            obj.putOpt(RESPONSE_ID, mResponseId);
        } catch (JSONException e) {
            // putOpt only throws for non-finite numbers, which a String never is
        }
        return obj.toString();
    }

    /**
     * Parses the queue the page hands over: a JSON array of message objects. A data field that the
     * page sent as an object or array is kept as its JSON text.
     */
    public static List<Message> toArrayList(String jsonStr) throws JSONException {
        List<Message> list = new ArrayList<>();
        JSONArray array = new JSONArray(jsonStr);
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            Message m = new Message();
            m.setHandlerName(text(obj, HANDLER_NAME));
            m.setCallbackId(text(obj, CALLBACK_ID));
            m.setResponseData(text(obj, RESPONSE_DATA));
            m.setResponseId(text(obj, RESPONSE_ID));
            m.setData(text(obj, DATA));
            list.add(m);
        }
        return list;
    }

    private static String text(JSONObject obj, String name) {
        if (!obj.has(name) || obj.isNull(name)) {
            return null;
        }
        Object value = obj.opt(name);
        return value == null ? null : value.toString();
    }
}
