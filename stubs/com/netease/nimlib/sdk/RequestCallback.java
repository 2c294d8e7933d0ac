// Stand-in for the NetEase IM SDK (nimlib) RequestCallback: the outcome of an asynchronous request.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    /** code is the SDK's error code, e.g. 302 for a wrong account or token */
    void onFailed(int code);

    void onException(Throwable exception);
}
