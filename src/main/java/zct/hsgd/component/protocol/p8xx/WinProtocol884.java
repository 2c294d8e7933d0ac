/*
 * Builds the protocol 884 GET request, which carries a customer id, a video id and, optionally, a
 * show time and content. Values come either from an M884Request or from strings given to the
 * constructors. getRequestInfo reads the request object when one was given and the loose fields
 * otherwise, never mixing the two. Each value is sent only when it is non-empty, and the reply is
 * not handled here.
 */
package zct.hsgd.component.protocol.p8xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p8xx.model.M884Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol884 extends WinProtocolBase {

    private M884Request mRequest;

    public WinProtocol884(Context context,String customerId, String videoId){
        super(context);
        mCustomerId = customerId;
        mVideoId = videoId;
        this.PID = 884;
    }
    public WinProtocol884(Context context,String customerId, String videoId, String showTime ,String showContent){
        super(context);
        mCustomerId = customerId;
        mVideoId = videoId;
        mShowTime = showTime;
        mShowContent = showContent ;
        this.PID = 884;
    }

    /**
     * Only this constructor sets mRequest, which then takes precedence over the string fields;
     * those fields stay null here.
     */
    public WinProtocol884(Context context, M884Request request) {
        super(context);
        this.PID = 884;
        this.mRequest = request;
    }

    //请求字段
    private static final String USER_ID = "customerId";
    private static final String VIDEO_ID = "videoId";
    private static final String SHOW_TIME = "showTime";
    /**
     * The show content goes out under the key "content", which does not match its field name.
     */
    private static final String SHOW_CONTENT = "content";

    //请求字段数据
    private String mCustomerId;
    private String mVideoId;
    private String mShowTime;
    private String mShowContent;


    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Null or empty values are skipped. With customer id "c1", video id "v9" and an empty
            // show time and content, the result is {"customerId":"c1","videoId":"v9"}.
            if(mRequest != null){
                if (!TextUtils.isEmpty(mRequest.getCustomerId())) {
                    jsonObject.put(USER_ID, mRequest.getCustomerId());
                }
                if (!TextUtils.isEmpty(mRequest.getVideoId())) {
                    jsonObject.put(VIDEO_ID, mRequest.getVideoId());
                }
                if (!TextUtils.isEmpty(mRequest.getShowTime())) {
                    jsonObject.put(SHOW_TIME, mRequest.getShowTime());
                }
                if (!TextUtils.isEmpty(mRequest.getShowContent())) {
                    jsonObject.put(SHOW_CONTENT, mRequest.getShowContent());
                }

            } else {
                // This branch serves the two string constructors. With the two-argument one, the
                // show fields stay null and so are left out.
                if (!TextUtils.isEmpty(mCustomerId)) {
                    jsonObject.put(USER_ID, mCustomerId);
                }
                if (!TextUtils.isEmpty(mVideoId)) {
                    jsonObject.put(VIDEO_ID, mVideoId);
                }
                if (!TextUtils.isEmpty(mShowTime)) {
                    jsonObject.put(SHOW_TIME, mShowTime);
                }
                if (!TextUtils.isEmpty(mShowContent)) {
                    jsonObject.put(SHOW_CONTENT, mShowContent);
                }

            }

        } catch (JSONException e) {
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String data) {

    }
}
