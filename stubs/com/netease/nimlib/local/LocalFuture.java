// Stand-in for the NetEase IM SDK's pending call: the InvocationFuture its services return.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

/**
 * Completed once with a result, a failure code or an exception; the callback is run on the main
 * thread, whether it was set before or after completion.
 */
public class LocalFuture<T> implements InvocationFuture<T> {

    private boolean mDone;
    private int mCode;
    private T mResult;
    private Throwable mException;
    private RequestCallback<T> mCallback;

    public static <T> LocalFuture<T> success(T result) {
        LocalFuture<T> future = new LocalFuture<>();
        future.complete(ResponseCode.RES_SUCCESS, result, null);
        return future;
    }

    public static <T> LocalFuture<T> failure(int code) {
        LocalFuture<T> future = new LocalFuture<>();
        future.complete(code, null, null);
        return future;
    }

    public synchronized void complete(int code, T result, Throwable exception) {
        if (mDone) {
            return;
        }
        mDone = true;
        mCode = code;
        mResult = result;
        mException = exception;
        if (mCallback != null) {
            dispatch(mCallback);
        }
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        mCallback = callback;
        if (mDone && callback != null) {
            dispatch(callback);
        }
    }

    private void dispatch(final RequestCallback<T> callback) {
        final int code = mCode;
        final T result = mResult;
        final Throwable exception = mException;
        LocalImCloud.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    callback.onException(exception);
                } else if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
