/*
 * Wraps the featured-video, short-video, comment and filter server requests in static calls that
 * report to an IMallCallback. Each method builds a fresh protocol object, attaches an anonymous
 * IOnResultCallback, and then sends the request. When a reply arrives, the listener checks mError:
 * on zero it either parses the body's "list" array into model objects or passes the raw body
 * through, and calls onSucc; otherwise it calls onFail. In both cases the listener then detaches
 * itself. Calls share no state, since each request owns its protocol instance and listener.
 */
package zct.hsgd.component.protocol.p2xx.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p2xx.WinProtocol270;
import zct.hsgd.component.protocol.p2xx.WinProtocol286;
import zct.hsgd.component.protocol.p2xx.WinProtocol287;
import zct.hsgd.component.protocol.p2xx.WinProtocol288;
import zct.hsgd.component.protocol.p2xx.WinProtocol289;
import zct.hsgd.component.protocol.p2xx.modle.M286Response;
import zct.hsgd.component.protocol.p2xx.modle.M289Response;
import zct.hsgd.component.protocol.p3xx.model.M399VideoFilterResponse;
import zct.hsgd.winbase.datasrc.entity.DataSrcEntity;
import zct.hsgd.winbase.datasrc.protocol.WinProtocol399;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Has no instance fields, so concurrent calls cannot interfere through this class.
 */
public class RequestOfVideoManager {
    /**
     * Used as the log tag when the protocol 286 and 289 replies fail to parse; the protocol 270
     * and 399 handlers log without it.
     */
    private static final String TAG = "RequestOfVideoManager";


    /**
     * 获取精选视频列表
     */
    public static void getVideos(final Context context, final String userId, final int page, final int pageSize, final IMallCallback<List<M286Response>> callback) {
        // The userId, page and pageSize values go to the protocol unchanged; this method does no
        // range checking on them.
        final WinProtocol286 sProtocol = new WinProtocol286(context, userId, page, pageSize);
        IOnResultCallback callback2 = new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response httpResponse, String content) {
                // A zero mError is the only success case; any other code goes to onFail together
                // with the listener's content argument and the raw response body.
                if (httpResponse.mError == 0) {
                    JSONObject object;
                    // Stays null when the body is not a JSON object or "list" is missing, not an
                    // array, or empty, so callers get null rather than an empty list; for example,
                    // a body of {"list":[]} gives onSucc(null, body).
                    List<M286Response> list = null;
                    try {
                        // Throws JSONException for a body that is not a JSON object; the catch
                        // below only logs it, and control still reaches onSucc.
                        object = new JSONObject(httpResponse.mContent);
                        JSONArray array = object.optJSONArray("list");
                        if (array != null && array.length() > 0) {
                            list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                // optJSONObject returns null for an element that is not an object,
                                // and that null is passed straight to the M286Response
                                // constructor.
                                list.add(new M286Response(array.optJSONObject(i)));
                            }
                        }
                    } catch (JSONException e) {
                        WinLog.e(TAG, e.getMessage());
                    }
                    // Runs even after a parse failure, so a success report here means only that
                    // mError was zero, not that the list was read.
                    callback.onSucc(list, httpResponse.mContent);
                } else {
                    callback.onFail(httpResponse.mError, content, httpResponse.mContent);
                }
                // Comes after both branches, so the listener is detached from the protocol object
                // only once the caller has been told the outcome.
                sProtocol.removeCallback();
            }
        };
        // The listener is attached before sendRequest so that it is already in place when the
        // reply comes back.
        sProtocol.setCallback(callback2);
        sProtocol.sendRequest(true);
    }

    /**
     * 切换类型获取精选视频列表
     */
    public static void getVideosByFilter(final Context context, final String userId, final int page, final int pageSize, final String filterId, final IMallCallback<List<M286Response>> callback) {
        // The only difference from getVideos is that filterId is also passed to protocol 286; the
        // reply parsing is the same.
        final WinProtocol286 sProtocol = new WinProtocol286(context, userId, page, pageSize, filterId);
        IOnResultCallback callback2 = new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response httpResponse, String content) {
                if (httpResponse.mError == 0) {
                    JSONObject object;
                    List<M286Response> list = null;
                    try {
                        object = new JSONObject(httpResponse.mContent);
                        JSONArray array = object.optJSONArray("list");
                        if (array != null && array.length() > 0) {
                            list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(new M286Response(array.optJSONObject(i)));
                            }
                        }
                    } catch (JSONException e) {
                        WinLog.e(TAG, e.getMessage());
                    }
                    // As in getVideos, an empty or missing "list" reaches the caller as null.
                    callback.onSucc(list, httpResponse.mContent);
                } else {
                    callback.onFail(httpResponse.mError, content, httpResponse.mContent);
                }
                sProtocol.removeCallback();
            }
        };
        sProtocol.setCallback(callback2);
        sProtocol.sendRequest(true);
    }

    /**
     * 获取精选视频详情
     */
    public static void getVideosByVideoId(final Context context, final String userId, final String videoId, final IMallCallback<M286Response> callback) {
        // Uses the id-based constructor of the same protocol 286, and the reply carries the same
        // "list" array.
        final WinProtocol286 sProtocol = new WinProtocol286(context, userId, videoId);
        IOnResultCallback callback2 = new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response httpResponse, String content) {
                if (httpResponse.mError == 0) {
                    JSONObject object;
                    M286Response m286Response = null;
                    try {
                        object = new JSONObject(httpResponse.mContent);
                        JSONArray array = object.optJSONArray("list");
                        if (array != null && array.length() > 0) {
                            // Only index 0 is read, so if the server returns three entries the
                            // other two are ignored.
                            m286Response = new M286Response(array.optJSONObject(0));
                        }
                    } catch (JSONException e) {
                        WinLog.e(TAG, e.getMessage());
                    }
                    // Delivers null when the reply has no usable "list" entry or fails to parse.
                    callback.onSucc(m286Response, httpResponse.mContent);
                } else {
                    callback.onFail(httpResponse.mError, content, httpResponse.mContent);
                }
                sProtocol.removeCallback();
            }
        };
        sProtocol.setCallback(callback2);
        sProtocol.sendRequest(true);
    }

    /**
     * 按事件类型统计精选视频事件
     */
    public static void postPlayVideoEvent(final Context context, final String userId, final String videoId, final String actionType, final IMallCallback<String> callback) {
        // This overload also sends actionType to protocol 288; the reply is not parsed.
        final WinProtocol288 sProtocol288 = new WinProtocol288(context, userId, videoId, actionType);
        IOnResultCallback callBack2 = new IOnResultCallback() {

            @Override
            public void onProtocolResult(int requestId, Response httpResponse, String content) {
                if (httpResponse.mError == 0) {
                    // The raw body is passed both as the result and as the raw content, so callers
                    // must interpret it themselves.
                    callback.onSucc(httpResponse.mContent, httpResponse.mContent);
                } else {
                    callback.onFail(httpResponse.mError, content, httpResponse.mContent);
                }

                sProtocol288.removeCallback();
            }
        };

        sProtocol288.setCallback(callBack2);
        sProtocol288.sendRequest(true);
    }

    /**
     * 统计精选视频播放次数
     */
    public static void postPlayVideoEvent(final Context context, final String userId, final String videoId, final IMallCallback<String> callback) {
        // Same as the overload above except that no actionType is given to the protocol 288
        // constructor.
        final WinProtocol288 sProtocol288 = new WinProtocol288(context, userId, videoId);
        IOnResultCallback callBack2 = new IOnResultCallback() {

            @Override
            public void onProtocolResult(int requestId, Response httpResponse, String content) {
                if (httpResponse.mError == 0) {
                    callback.onSucc(httpResponse.mContent, httpResponse.mContent);
                } else {
                    callback.onFail(httpResponse.mError, content, httpResponse.mContent);
                }
                sProtocol288.removeCallback();
            }
        };

        sProtocol288.setCallback(callBack2);
        sProtocol288.sendRequest(true);
    }

    /**
     * 获取精选视频回答次数
     */
    public static void getAnswerTimes(final Context context, final String userId, final String videoId, final String advertiseId, final IMallCallback<String> callback) {
        // Protocol 287 also takes advertiseId; the reply body is returned unparsed, as a string.
        final WinProtocol287 sProtocol287 = new WinProtocol287(context, userId, videoId, advertiseId);
        IOnResultCallback callBack2 = new IOnResultCallback() {

            @Override
            public void onProtocolResult(int requestId, Response httpResponse, String content) {
                if (httpResponse.mError == 0) {
                    callback.onSucc(httpResponse.mContent, httpResponse.mContent);
                } else {
                    callback.onFail(httpResponse.mError, content, httpResponse.mContent);
                }
                sProtocol287.removeCallback();
            }
        };

        sProtocol287.setCallback(callBack2);
        sProtocol287.sendRequest(true);
    }

    /**
     * 获取精选视频的类型筛选
     */
    public static void getVideoFilter(final Context context, final String userId, final String pages, final String pageSize, final IMallCallback<List<M399VideoFilterResponse>> callback) {
        // The string paging arguments are packed into a DataSrcEntity, which protocol 399 takes
        // instead of separate parameters.
        DataSrcEntity dataSrcEntity = DataSrcEntity.getDataSrcEntity(userId, pages, pageSize);
        final WinProtocol399 sProtocol399 = new WinProtocol399(context, dataSrcEntity);
        IOnResultCallback callBack2 = new IOnResultCallback() {

            @Override
            public void onProtocolResult(int requestId, Response httpResponse, String content) {
                if (httpResponse.mError == 0) {
                    List<M399VideoFilterResponse> list = null;
                    try {
                        JSONObject jsonObject = new JSONObject(httpResponse.mContent);
                        // Unlike optJSONArray in the other handlers, getJSONArray throws when
                        // "list" is missing or not an array; the catch below then leaves list
                        // null.
                        JSONArray video = jsonObject.getJSONArray("list");
                        // The list is created before the emptiness check, so here an empty "list"
                        // yields an empty list rather than null: {"list":[]} gives onSucc(empty
                        // list, body), while {} gives onSucc(null, body).
                        list = new ArrayList<>();
                        if (video != null && video.length() > 0) {
                            for (int n = 0; n < video.length(); n++) {
                                list.add(new M399VideoFilterResponse(video.optJSONObject(n)));
                            }
                        }
                    } catch (Exception e) {
                        // Catches every Exception, including one thrown by the
                        // M399VideoFilterResponse constructor inside the loop; in that case the
                        // entries added before the failure are still delivered through onSucc.
                        WinLog.e(e);
                    }
                    callback.onSucc(list, httpResponse.mContent);
                } else {
                    callback.onFail(httpResponse.mError, content, httpResponse.mContent);
                }
                sProtocol399.removeCallback();
            }
        };

        sProtocol399.setCallback(callBack2);
        sProtocol399.sendRequest(true);
    }

    /**
     * 获取精选视频详情评论列表
     */
    public static void getVideoCommentaries(Context context, String userId, String videoId, String page, final IMallCallback<List<M289Response>> callback) {
        // Unlike the int paging in the 286 and 270 calls, page is passed to protocol 289 as a
        // String.
        final WinProtocol289 sProtocol = new WinProtocol289(context, userId, videoId, page);
        IOnResultCallback callback2 = new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response httpResponse, String content) {
                // Declared before the branch but used only on success; the failure path calls
                // onFail without it.
                List<M289Response> list = null;
                if (httpResponse.mError == 0) {

                    try {
                        JSONObject object = new JSONObject(httpResponse.mContent);
                        JSONArray array = object.optJSONArray("list");
                        if (array != null && array.length() > 0) {
                            list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(new M289Response(array.optJSONObject(i)));
                            }
                        }
                    } catch (JSONException e) {
                        WinLog.e(TAG, e.getMessage());
                    }
                    // Delivers null for an empty or missing "list" or for a body that fails to
                    // parse.
                    callback.onSucc(list, httpResponse.mContent);
                } else {
                    callback.onFail(httpResponse.mError, content, httpResponse.mContent);
                }
                sProtocol.removeCallback();
            }
        };
        sProtocol.setCallback(callback2);
        sProtocol.sendRequest(true);
    }

    /**
     * 小视频接口270
     */
    public static void getShortVideo(Context context, final String userId, final int page, final int pageSize, final IMallCallback<List<M286Response>> callback) {
        // Protocol 270 replies are parsed into the same M286Response model as the featured-video
        // lists.
        final WinProtocol270 sProtocol = new WinProtocol270(context, userId, page, pageSize);
        IOnResultCallback callback2 = new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response httpResponse, String content) {
                if (httpResponse.mError == 0) {
                    List<M286Response> list = null;
                    try {
                        JSONObject object = new JSONObject(httpResponse.mContent);
                        JSONArray array = object.optJSONArray("list");
                        if (array != null && array.length() > 0) {
                            list = new ArrayList<>();
                            // Every element is wrapped, so the list holds all entries the server
                            // returns.
                            for (int i = 0; i < array.length(); i++) {
                                list.add(new M286Response(array.optJSONObject(i)));
                            }
                        }
                    } catch (JSONException e) {
                        // Logs only the exception message, without the TAG used by the 286
                        // handlers.
                        WinLog.e(e.getMessage());
                    }
                    callback.onSucc(list, httpResponse.mContent);
                } else {
                    callback.onFail(httpResponse.mError, content, httpResponse.mContent);
                }
                sProtocol.removeCallback();
            }
        };
        sProtocol.setCallback(callback2);
        sProtocol.sendRequest(true);
    }

    /**
     * 270 小视频按视频id获取
     */
    public static void getShortVideoByVideoId(final Context context, final String userId, final String videoId, final IMallCallback<List<M286Response>> callback) {
        // This fetches one short video by id and reads the same "list" field as getShortVideo,
        // keeping at most one entry.
        final WinProtocol270 sProtocol = new WinProtocol270(context, userId, videoId);
        IOnResultCallback callback2 = new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response httpResponse, String content) {
                if (httpResponse.mError == 0) {
                    List<M286Response> list = null;
                    try {
                        JSONObject object = new JSONObject(httpResponse.mContent);
                        JSONArray array = object.optJSONArray("list");
                        if (array != null && array.length() > 0) {
                            list = new ArrayList<>();
                            // Only the first array element is kept, but it is wrapped in a list so
                            // that the callback type matches getShortVideo.
                            list.add(new M286Response(array.optJSONObject(0)));
                        }
                    } catch (JSONException e) {
                        WinLog.e(e.getMessage());
                    }
                    // The caller receives null, not an empty list, when no entry was found or
                    // parsing failed.
                    callback.onSucc(list, httpResponse.mContent);
                } else {
                    callback.onFail(httpResponse.mError, content, httpResponse.mContent);
                }
                // Detaching happens after onSucc or onFail returns, in the same order as in the
                // other handlers.
                sProtocol.removeCallback();
            }
        };
        // Attached before sending so that the reply finds its listener.
        sProtocol.setCallback(callback2);
        sProtocol.sendRequest(true);
    }
}
