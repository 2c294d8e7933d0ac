// Stand-in for Huawei HMS ActivityMgr: keeps the application the HMS push SDK works with.
package com.huawei.hms.support.common;

import android.app.Application;

/**
 * Huawei's push service isn't available here; init only keeps the application, as the HMS SDK
 * needs it before anything else.
 */
public enum ActivityMgr {
    INST;

    private Application mApplication;

    public void init(Application application) {
        mApplication = application;
    }
}
