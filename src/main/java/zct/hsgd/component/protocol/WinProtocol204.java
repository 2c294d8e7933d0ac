/*
 * Builds the GET request for protocol id 204 from five optional string fields, taken either from
 * an M204Request or from the values given to the second constructor. getRequestInfo is the only
 * place these fields are read. Result204.createFromJsonStr parses a reply into a service id and a
 * list of contact id and name pairs.
 */
package zct.hsgd.component.protocol;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p2xx.modle.M204Request;
import zct.hsgd.winbase.json.Json;
import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol204 extends WinProtocolBase {
    public static final String TYPE = "type";
    public static final String GUESTID = "guestId";
    public static final String SESSIONID = "sessionId";
    public static final String SERVICEGRP = "serviceGrp";
    public static final String NAME = "name";
    /**
     * Read only when mRequest is null; the request-object constructor leaves all five of these
     * null.
     */
    private String mType;
    private String mGuestId;
    private String mSessionId;
    private String mServiceGrp;
    private String mName;
    private M204Request mRequest;
    public WinProtocol204(Context context, M204Request request) {
        super(context);
        PID = 204;
        mRequest = request;
    }
    public WinProtocol204(Context context, String type, String guestId, String sessionId, String serviceGrp, String name) {
        super(context);
        PID = 204;
        this.mType = type;
        this.mGuestId = guestId;
        this.mSessionId = sessionId;
        this.mServiceGrp = serviceGrp;
        this.mName = name;
    }
    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();
        try {
            // A non-null request object takes precedence, so the loose fields are ignored whenever
            // the first constructor was used.
            if (mRequest != null) {
                // TextUtils.isEmpty treats both null and "" as empty, so a type of "" leaves the
                // type key out rather than sending an empty value.
                if (!TextUtils.isEmpty(mRequest.getType()))
                    json.put(TYPE, mRequest.getType());
                if (!TextUtils.isEmpty(mRequest.getGuestId()))
                    json.put(GUESTID, mRequest.getGuestId());
                if (!TextUtils.isEmpty(mRequest.getSessionId()))
                    json.put(SESSIONID, mRequest.getSessionId());
                if (!TextUtils.isEmpty(mRequest.getServiceGrp()))
                    json.put(SERVICEGRP, mRequest.getServiceGrp());
                if (!TextUtils.isEmpty(mRequest.getName()))
                    json.put(NAME, mRequest.getName());
            } else {
                if (!TextUtils.isEmpty(mType))
                    json.put(TYPE, mType);
                if (!TextUtils.isEmpty(mGuestId))
                    json.put(GUESTID, mGuestId);
                if (!TextUtils.isEmpty(mSessionId))
                    json.put(SESSIONID, mSessionId);
                if (!TextUtils.isEmpty(mServiceGrp))
                    json.put(SERVICEGRP, mServiceGrp);
                if (!TextUtils.isEmpty(mName))
                    json.put(NAME, mName);
            }
        } catch (Exception e) {
            // A failed put is only logged; any keys already added are still serialised, and with
            // no keys at all the result is "{}".
            WinLog.e(e);
        }
        return json.toString();
    }
    @Override
    public int getProtocalType() {
        return GET;
    }
    @Override
    public void onResult(int pid, Response resp, String requestInfo) {
    }
    public static class Result204 {
        @JsonColumn(opt = true)
        public String serviceId;
        @JsonColumn(opt = true)
        public List<Result204Session> session;
        /**
         * Delegates to Json.from with Result204.class and does not catch, so any exception from
         * parsing reaches the caller.
         */
        public static Result204 createFromJsonStr(String jsonStr) throws Exception {
            return Json.from(jsonStr, Result204.class);
        }
        public static class Result204Session {
            @JsonColumn(opt = true)
            public String contact_id;
            @JsonColumn(opt = true)
            public String contact_name;
        }
    }
}
