// Stand-in for the NetEase IM SDK (nimlib) Observer: receives the events a service publishes.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    /** Called on the main thread with each published event. */
    void onEvent(T t);
}
