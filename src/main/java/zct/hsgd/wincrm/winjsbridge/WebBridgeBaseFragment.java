/*
 * Caches web action objects by action name for the fragment's lifetime and forwards bridge calls
 * and lifecycle events to them. executeAction creates an action through WinWebActionHelper on
 * first use and reuses it afterwards. The activity-result and activity-destroy forwards stop at
 * the first cached action that reports it handled the event. onDestroy tells every cached action
 * to tear down and empties the cache.
 */
package zct.hsgd.wincrm.winjsbridge;

import android.content.Intent;

import java.util.HashMap;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.libadapter.winwebaction.WinWebActionHelper;

/**
 * webbridge 的父类, 缓存并执行各个 web action
 */
public class WebBridgeBaseFragment extends WinResBaseFragment {

    /**
     * Code of the previous page, handed to each action just before it executes.
     */
    protected String mPrevPageTreecode;

    private HashMap<String, BaseWebAction> mWebActionMap = new HashMap<>();

    @Override
    public void onDestroy() {
        // Every cached action is destroyed before the map is cleared, so none is left holding the
        // activity.
        for (BaseWebAction webAction : mWebActionMap.values()) {
            webAction.onDestroy();
        }
        mWebActionMap.clear();
        super.onDestroy();
    }


    /**
     * 执行onActivityResult方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    protected boolean executeOnActivityResult(int requestCode, int resultCode, Intent data) {

        // HashMap iteration order is unspecified, so when several actions could handle a result,
        // which one wins is not fixed.
        for (BaseWebAction webAction : mWebActionMap.values()) {
            if (webAction.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }

        return false;
    }


    /**
     * 执行Activity onDestory方法
     */
    protected boolean executeOnActivityDestory() {

        for (BaseWebAction webAction : mWebActionMap.values()) {
            if (webAction.onActivityDestory()) {
                return true;
            }
        }

        return false;
    }


    /**
     * 执行action
     *
     * @param action
     * @param data
     * @param function
     */
    protected boolean executeAction(String action, String data, CallBackFunction function) {

        BaseWebAction webAction = mWebActionMap.get(action);

        if (webAction == null) {
            // A null result is not cached, so later calls with the same name retry creation and
            // return false again.
            webAction = WinWebActionHelper.newInstanceWebAction(mActivity, action);
            if (webAction != null) {
                mWebActionMap.put(action, webAction);
            }
        }

        if (webAction != null) {
            webAction.setmPrevPageTreecode(mPrevPageTreecode);
            return webAction.execute(mActivity, action, data, function);
        }

        return false;
    }

}
