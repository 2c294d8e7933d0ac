/*
 * Serves as the base for request objects that make one HTTP call through WinParserHelper's simple
 * helper and pass the parsed reply to an IProtocolCallback. A subclass supplies the method byte,
 * URL, query parameters, body and reply type, and must fill mServer. The caller sets the callback,
 * and the files for uploads, before sendRequest. Each reply is routed by its subCode, a
 * token-failure code also sends a logout broadcast, then onDone runs and the callback is cleared,
 * so every send needs a freshly set callback.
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

public abstract class WinSimpleProtocolBase<T> {

    /**
     * 请求已成功
     */
    public static final int SUBCODE_OK = 1;
    /**
     * token失效
     */
    public static final int SUBCODE_FAIL_TOKEN = 100006;

    /**
     * sendRequest switches on these values; a getProtocolType result outside 1 to 5 matches no
     * case and sends nothing.
     */
    protected static final byte TYPE_GET = 1;
    protected static final byte TYPE_POST = 2;
    protected static final byte TYPE_PUT = 3;
    protected static final byte TYPE_DELETE = 4;
    protected static final byte TYPE_POST_IMG = 5;

    //服务器地址, 由子类设置
    protected String mServer;

    /**
     * Is called once per reply and then nulled by every completion path, so it must be non-null
     * when the reply arrives.
     */
    private IProtocolCallback<T> mCallback;

    /**
     * Is read only by upload and stays null unless setUploadFile is called before sendRequest.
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
     * By default the payload is parsed as ResponseData<String>; subclasses with another T override
     * this so the parsed data matches T.
     */
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    public void setCallback(IProtocolCallback<T> callback) {
        mCallback = callback;
    }

    public void setUploadFile(HashMap<String, byte[]> uploadFile) {
        mUploadFile = uploadFile;
    }

    /**
     * 执行请求.
     */
    public void sendRequest() {
        // Each send reads getProtocolType afresh; for example, returning TYPE_POST_IMG (5) goes to
        // upload.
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
        // Sends getParameter as the query of getUrl on mServer through the simple helper; the
        // result comes back asynchronously to the callback below.
        WinParserHelper.getWinSimpleParserHelper().asyGet(mServer, getUrl(), getParameter(), getPojoType(), new IRequestCallback<T>() {
            @Override
            public void onSuccessful(ResponseData<T> d) {
                WinLog.t(d);
                // A subCode of 1 means success; 100006 broadcasts MSG_LOGOUT and reports failure;
                // any other value, such as 0, reports failure.
                switch (d.getSubCode()) {
                    case SUBCODE_OK:
                        mCallback.onSuccessful(d);
                        break;
                    case SUBCODE_FAIL_TOKEN:
                        // The broadcast is app-local, so only receivers registered in this process
                        // for MSG_LOGOUT see it, and the caller still receives onFailure.
                        LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(new Intent("MSG_LOGOUT"));
                        mCallback.onFailure(d);
                        break;
                    default:
                        mCallback.onFailure(d);
                        break;
                }
                // onDone comes after onSuccessful or onFailure, and the field is then cleared, so
                // the same callback is not reached again through this object.
                mCallback.onDone();
                mCallback = null;
            }

            @Override
            public void onFailure(ResponseData d) {
                // A failure reported by the helper bypasses the subCode routing and goes straight
                // to onFailure and onDone.
                WinLog.t(d);
                mCallback.onFailure(d);
                mCallback.onDone();
                mCallback = null;
            }
        });
    }

    private void doPost() {
        // Uses the same reply routing as doGet, but the request body comes from getPostBody and
        // getParameter is ignored.
        WinParserHelper.getWinSimpleParserHelper().asyPost(mServer, getUrl(), getPostBody(), getPojoType(),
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
        // Posts getPostBody and the mUploadFile entries as one form request; its replies are
        // routed by subCode like the other paths but are not logged.
        WinParserHelper.getWinSimpleParserHelper().upLoadFormImage(mServer, getUrl(), getPojoType(), getPostBody(), mUploadFile, new IRequestCallback() {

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
