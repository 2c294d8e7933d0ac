/*
 * Base for RB network requests. A subclass supplies the path, protocol type, query parameters or
 * JSON body, upload files and the Gson response type, and sendRequest passes them to the matching
 * WinRBParserHelper call. Each result is forwarded to the IRBProtocolCallback given to setCallback
 * as onSuccessful or onFailure, then onDone, and the field is then cleared. setCallback must run
 * before every sendRequest, because the handlers call mCallback without a null check. A response
 * code of 1002 also sends a local broadcast for an expired login.
 */
package zct.hsgd.component.protocol.winretailrb;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.rbnetwork.IRBRequestCallback;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;
import zct.hsgd.winbase.libadapter.rbnetwork.WinRBParserHelper;
import zct.hsgd.winbase.winlog.WinLog;

//RB 协议layer

public abstract class WinRBProtocolBase<T> {

    /**
     * 网络请求成功
     */
    public static final int CODE_OK = 0;
    /**
     * 登录过期
     */
    public static final int CODE_FAIL_TOKEN = 1002;


    /*
   get
    */
    protected static final byte TYPE_GET = 1;
    /*
        POST
     */
    protected static final byte TYPE_POST = 2;
    /*
        PUT
     */
    protected static final byte TYPE_PUT = 3;
    /*
        DELETE
     */
    protected static final byte TYPE_DELETE = 4;

    /*
    imge
 */
    protected static final byte TYPE_POST_IMGS = 5;

    /**
     * Set to null once a request finishes, so reusing this instance needs another setCallback call
     * before the next sendRequest.
     */
    private IRBProtocolCallback<T> mCallback;

    /**
     * Base URL joined with getUrl() by the helper; subclass constructors set it.
     */
    protected String mServer;

    protected abstract String getUrl();

    protected abstract HashMap<String, String> getParameter();

    protected abstract JsonObject getPostBody();

    /**
     * Null by default. Only the upload path (type 5) reads it, so upload subclasses override it.
     */
    protected Map<String, byte[]> getUploadFileMap(){return null;}

    protected abstract byte getProtocolType();

    /**
     * The default parses the data field as a String; subclasses with structured replies return
     * their own RBResponseData type here, which then arrives as T in the callback.
     */
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<String>>() {
        }.getType();
    }

    public void setCallback(IRBProtocolCallback<T> callBack) {
        mCallback = callBack;
    }

    public void sendRequest() {
        int type = getProtocolType();


        // A type outside 1 to 5 matches no case, so nothing is sent and the callback never fires.
        switch (type) {
            case TYPE_GET:
                doGet();
                break;
            case TYPE_DELETE:
                doDelete();
                break;
            case TYPE_POST:
                doPost();
                break;
            case TYPE_PUT:
                doPut();
                break;
            case TYPE_POST_IMGS:
                doPostImgs();
                break;
        }
    }

    /**
     * 上传图片
     */
    private void doPostImgs() {
        WinRBParserHelper.getWinParserHelper().upLoadImage(mServer, getUrl(), getPojoType(), getUploadFileMap(), new IRBRequestCallback<T>() {
            @Override
            public void onSuccessful(RBResponseData<T> datas) {

                WinLog.t(datas);
                int code = datas.getCode();
                // Uploads and POSTs treat both 0 and 200 as success. For example, 200 goes to
                // onSuccessful and 1002 goes to onFailure.
                if (code == CODE_OK || code == 200) {
                    mCallback.onSuccessful(datas);
                } else {
                    mCallback.onFailure(datas);
                }
                // onDone follows the success or failure call in every branch. Clearing the field
                // then drops the reference to the caller's callback.
                mCallback.onDone();
                mCallback = null;
            }

            @Override
            public void onFailure(RBResponseData data) {
                // tokenUnEnable runs first for its broadcast. Logging is skipped only when the
                // code is the expired-login code.
                if (!tokenUnEnable(data)) {
                    WinLog.t(data);
                }

                mCallback.onFailure(data);
                mCallback.onDone();
                mCallback = null;
            }
        });
    }

    private void doDelete() {

    }

    protected void doGet() {

        // Query parameters come from getParameter(); GET does not read the JSON body.
        WinRBParserHelper.getWinParserHelper().<T>asyGet(mServer, getUrl(), getParameter(), getPojoType(), new IRBRequestCallback<T>() {
            @Override
            public void onSuccessful(RBResponseData<T> datas) {
                WinLog.t(datas);
                // GET accepts only 0 as success, so a body code of 200 is reported through
                // onFailure here, unlike POST and upload.
                if (datas.getCode() != CODE_OK) {
                    mCallback.onFailure(datas);
                } else {
                    mCallback.onSuccessful(datas);
                }
                mCallback.onDone();
                mCallback = null;
            }

            @Override
            public void onFailure(RBResponseData data) {
                if (!tokenUnEnable(data)) {
                    WinLog.t(data);
                }

                mCallback.onFailure(data);
                mCallback.onDone();
                mCallback = null;
            }
        });
    }



    private void doPost() {
        // POST sends getPostBody() as the JSON body and does not read getParameter().
        WinRBParserHelper.getWinParserHelper().asyPost(mServer, getUrl(), getPostBody(), getPojoType(), new IRBRequestCallback<T>() {
            @Override
            public void onSuccessful(RBResponseData<T> datas) {
                WinLog.t(datas);
                int code = datas.getCode();
                if (code == CODE_OK || code == 200) {
                    mCallback.onSuccessful(datas);
                } else {
                    mCallback.onFailure(datas);
                }
                mCallback.onDone();
                mCallback = null;
            }

            @Override
            public void onFailure(RBResponseData datas) {

                // A null failure payload returns without touching the callback, so neither
                // onFailure nor onDone fires and mCallback stays set.
                if (datas != null) {
                    if (!tokenUnEnable(datas)) {
                        WinLog.t(datas);
                    }
                    mCallback.onFailure(datas);
                    mCallback.onDone();
                    mCallback = null;
                }
            }
        });
    }

    private void doPut() {

    }

    /**
     * Returns true after broadcasting the MSG_TOKENERROR action through LocalBroadcastManager when
     * the code is 1002. Any other code returns false with no side effect.
     */
    private boolean tokenUnEnable(RBResponseData datas) {
        boolean isTokenUnEnable = false;
        if (CODE_FAIL_TOKEN == datas.getCode()) {
            //登录过期更新UI
            LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(new Intent("MSG_TOKENERROR"));
            isTokenUnEnable = true;
        }

        return isTokenUnEnable;
    }
}
