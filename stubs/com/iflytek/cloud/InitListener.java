// Stand-in for the iFlytek MSC SDK InitListener: told whether a speech engine object could be set up.
package com.iflytek.cloud;

public interface InitListener {

    /**
     * @param code 0 when the engine is ready, otherwise an error code
     */
    void onInit(int code);
}
