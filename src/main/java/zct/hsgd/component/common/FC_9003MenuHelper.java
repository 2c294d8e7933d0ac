/*
 * Lazily created singleton that resolves a tree code to a resource and runs its action through
 * NaviEngine. When the loaded resource's FC code is "FC_9003", the order key and key type go along
 * in a Bundle. Otherwise the stored callback is cleared and the action runs without extras. Menu
 * presses are forwarded to the callback set through jump or setCallback until release clears it.
 */
package zct.hsgd.component.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import zct.hsgd.component.naviengine.LoadCallback;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.resmgr.object.ResourceObjAction;
import zct.hsgd.component.resmgr.object.ResourceObject;

/**
 * @desc 平台9003
 */
public class FC_9003MenuHelper {
    public static final int KEY_TYPE_393 = 393;
    public static final int KEY_TYPE_398 = 398;

    public static final String INTENT_KEY_KEY = "intent_key_key"; // 订单号
    public static final String INTENT_KEY_ACTION = "intent_key_action"; // 功能
    public static final String INTENT_KEY_KEY_TYPE = "intent_key_key_type"; // 类型

    private static FC_9003MenuHelper sInstance;
    private IFC9003Callback mCallback;
    private Activity mActivity;

    public static FC_9003MenuHelper getInstance() {
        if (sInstance == null) {
            sInstance = new FC_9003MenuHelper();
        }
        return sInstance;
    }

    private FC_9003MenuHelper() {

    }

    public void setCallback(IFC9003Callback callback) {
        mCallback = callback;
    }

    /**
     * 解析9003平台选一选的treecode并跳转
     */
    public void jump(Activity activity, String key, int keyType, String treecode, IFC9003Callback callback) {
        // The activity is stored even when the tree code is empty, and the loaded callback reads
        // this field when loading finishes, so a later jump changes which activity a pending load
        // uses.
        mActivity = activity;
        if (!TextUtils.isEmpty(treecode)) {
            // The callback is replaced only when there is a tree code to jump to.
            mCallback = callback;
            NaviTreecodeJump treecodeJump = new NaviTreecodeJump(mActivity, new NaviLoadedCallback(key, keyType));
            treecodeJump.doJump(treecode);
        }
    }

    /**
     * Does nothing when the callback was cleared by release or by loading a non-FC_9003 resource.
     */
    public void onMenuPressed(String action, ResourceObjAction.ActionExecuteType extetype) {
        if(mCallback != null) {
            mCallback.onMenuPressed(action, extetype);
        }
    }

    class NaviLoadedCallback implements LoadCallback {
        private String mKey; // 订单号
        private int mKeyType; // 393/398

        public NaviLoadedCallback(String key, int type) {
            mKey = key;
            mKeyType = type;
        }

        @Override
        public void onLoadDone(ResourceObject resObj, int resultFlag) {
            // Only an FC_9003 resource receives the key and its type; any other resource runs as a
            // plain action and drops the callback, so later menu presses are ignored.
            if ("FC_9003".equals(resObj.getFCCode())) {
                Bundle extra = new Bundle();
                extra.putString(INTENT_KEY_KEY, mKey);
                extra.putInt(INTENT_KEY_KEY_TYPE, mKeyType);
                NaviEngine naviEngine = new NaviEngine(null, resObj, mActivity);
                naviEngine.doAction(extra);
            } else {
                mCallback = null;
                NaviEngine naviEngine = new NaviEngine(null, resObj, mActivity);
                naviEngine.doAction();
            }
        }

        @Override
        public void onLoadFailed() {
        }
    }

    public void release() {
        mCallback = null;
    }

    public interface IFC9003Callback {
        void onMenuPressed(String action, ResourceObjAction.ActionExecuteType type);
    }
}
