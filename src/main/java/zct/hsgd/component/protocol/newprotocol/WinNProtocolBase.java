/*
 * Serves as the base for request objects that make one HTTP call through WinParserHelper's default
 * helper and hand the parsed reply to an IProtocolCallback. A subclass supplies the method byte,
 * URL, query parameters, body and reply type, and must fill mServer. The caller sets the callback,
 * and the files for uploads, before calling sendRequest, which dispatches on the method byte. Each
 * reply is routed by its subCode to onSuccessful or onFailure, then onDone runs and the stored
 * callback is cleared, so a new callback must be set before the next send.
 */
package zct.hsgd.component.protocol.newprotocol;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.IRequestCallback;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.newframe.WinParserHelper;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 协议基类: 按subCode统一处理成功和失败, 结果分发到IProtocolCallback.
 *
 * @param <T>
 */
public abstract class WinNProtocolBase<T> {

    /**
     * 请求已成功
     */
    public static final int SUBCODE_OK = 1;
    /**
     * token失效
     */
    public static final int SUBCODE_FAIL_TOKEN = 100006;

    /**
     * These are the method selectors that getProtocolType returns and sendRequest switches on; a
     * value outside 1 to 5 matches no case, so nothing is sent.
     */
    protected static final byte TYPE_GET = 1;
    protected static final byte TYPE_POST = 2;
    protected static final byte TYPE_PUT = 3;
    protected static final byte TYPE_DELETE = 4;
    protected static final byte TYPE_POST_IMG = 5;

    //服务器地址, 由子类设置
     protected String mServer;

    /**
     * Receives the outcome of the current request; every completion path calls it and then sets it
     * to null.
     */
    private IProtocolCallback<T> mCallback;

    /**
     * Holds file contents keyed by String and is passed only on the image-upload path; it stays
     * null unless setUploadFile is called.
     */
    private HashMap<String, byte[]> mUploadFile;

    /**
     * 访问网络方法
     */
    protected abstract byte getProtocolType();

    /**
     * 请求体内容
     */
    protected abstract JsonObject getPostBody();

    /**
     * 参数
     */
    protected abstract HashMap<String, String> getParameter();

    /**
     * url
     */
    protected abstract String getUrl();

    /**
     * 响应解析的类型
     */
    protected Type getPojoType() {
        // This is the default reply type: the payload is parsed as a String inside ResponseData,
        // so subclasses whose T is not String override it to make the parsed data match T.
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    public void setCallback(IProtocolCallback<T> callback) {

        mCallback = callback;
    }

    public IProtocolCallback<T> getCallback() {
        return mCallback;
    }

    public void setUploadFile(HashMap<String, byte[]> uploadFile) {
        mUploadFile = uploadFile;
    }

    /**
     * 执行请求.
     */
    public void sendRequest() {
        // getProtocolType is read on every call; for example, a subclass returning TYPE_POST (2)
        // lands in doPost.
        switch (getProtocolType()) {
            case TYPE_GET:
                doGet();
                break;
            case TYPE_POST:
                doPost();
                break;
            case TYPE_PUT:
                doPut();
                break;
            case TYPE_DELETE:
                doDelete();
                break;

            case TYPE_POST_IMG:
                upload();
                break;
        }
    }

    private void doDelete() {

    }

    private void doPut() {

    }

    protected void doGet() {
        // Sends getParameter as the query for getUrl on mServer; the reply arrives later through
        // the anonymous callback, and getPostBody is not used on this path.
        WinParserHelper.getWinParserHelper().asyGet(mServer, getUrl(), getParameter(), getPojoType(), new IRequestCallback<T>() {
            @Override
            public void onSuccessful(ResponseData<T> d) {
                WinLog.t(d);
                // The routing is: subCode 1 goes to onSuccessful; 100006 sends a logout broadcast
                // and then goes to onFailure; any other value, such as 0, goes to onFailure.
                switch (d.getSubCode()) {
                    case SUBCODE_OK:
                        mCallback.onSuccessful(d);
                        break;
                    case SUBCODE_FAIL_TOKEN:
                        // The broadcast goes through LocalBroadcastManager, so only receivers
                        // registered in this process for the MSG_LOGOUT action see it; the caller
                        // still gets onFailure right after.
                        LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(new Intent("MSG_LOGOUT"));
                        mCallback.onFailure(d);
                        break;
                    default:
                        mCallback.onFailure(d);
                        break;
                }
                // onDone follows either outcome, and clearing the field afterwards drops this
                // object's reference to the caller's callback.
                mCallback.onDone();
                mCallback = null;
            }

            @Override
            public void onFailure(ResponseData d) {
                WinLog.t(d);
                mCallback.onFailure(d);
                mCallback.onDone();
                mCallback = null;
            }
        });
    }

    private void doPost() {
        // Follows the same routing as doGet, but sends getPostBody as the request body;
        // getParameter is not used here.
        WinParserHelper.getWinParserHelper().asyPost(mServer, getUrl(), getPostBody(), getPojoType(),
                new IRequestCallback<T>() {

                    @Override
                    //result统一到一处解析
                    public void onSuccessful(ResponseData<T> data) {
                        WinLog.t(data);
                        switch (data.getSubCode()) {
                            case SUBCODE_OK:
                                mCallback.onSuccessful(data);

                                break;
                            case SUBCODE_FAIL_TOKEN:

                                //token失效时广播登出
                                LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(new Intent("MSG_LOGOUT"));
                                mCallback.onFailure(data);
                                break;
                            default:
                                mCallback.onFailure(data);
                                break;
                        }
                        mCallback.onDone();
                        mCallback = null;
                    }

                    @Override
                    public void onFailure(ResponseData data) {
                        WinLog.t(data);
                        mCallback.onFailure(data);
                        mCallback.onDone();
                        mCallback = null;
                    }

                });
    }

    private void upload() {
        // Sends getPostBody together with the mUploadFile entries in one form request; the subCode
        // routing is the same as for GET and POST, but replies are not passed to WinLog here.
        WinParserHelper.getWinParserHelper().upLoadFormImage(mServer, getUrl(), getPojoType(),getPostBody(), mUploadFile ,new IRequestCallback() {

            @Override
            public void onSuccessful(ResponseData data) {
                switch (data.getSubCode()) {
                    case SUBCODE_OK:
                        mCallback.onSuccessful(data);
                        break;
                    case SUBCODE_FAIL_TOKEN:

                        //token失效时广播登出
                        LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(new Intent("MSG_LOGOUT"));
                        mCallback.onFailure(data);
                        break;
                    default:
                        mCallback.onFailure(data);
                        break;
                }
                mCallback.onDone();
                mCallback = null;
            }

            @Override
            public void onFailure(ResponseData data) {
                mCallback.onFailure(data);
                mCallback.onDone();
                mCallback = null;
            }
        });
    }

}
