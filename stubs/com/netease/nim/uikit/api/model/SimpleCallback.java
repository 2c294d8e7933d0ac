// Stand-in for the NetEase IM UIKit SimpleCallback: a result with a success flag and a code.
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {

    /** code is 200 on success, otherwise the SDK's error code */
    void onResult(boolean success, T result, int code);
}
