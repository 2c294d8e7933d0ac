// Stand-in for the NetEase IM SDK (nimlib) InvocationFuture: the pending result of a service call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    /** The callback runs on the main thread once the call has finished, also when set after that. */
    void setCallback(RequestCallback<T> callback);
}
