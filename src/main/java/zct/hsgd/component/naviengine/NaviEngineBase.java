/*
 * Turns navigation requests into Activity starts and finishes, each followed by a fixed transition
 * animation. Before most starts, changeIntent rewrites an intent whose component is a Fragment
 * class so that it targets a host activity and carries the fragment class name as an extra. The
 * start and finish helpers call changeIntent first, then the Activity start or finish call, then
 * jumpAnimation. The one exception is the options-bundle overload, which sets no animation.
 * changeIntent also writes the fragment's theme id into the shared TempData store.
 */
package zct.hsgd.component.naviengine;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.component.R;
import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class NaviEngineBase {

    /**
     * 页面跳转动画：透明渐变.
     */
    public static final int NAVI_ANIMATION_FADE = 0;
    /**
     * 页面跳转动画：从左边飞入.
     */
    public static final int NAVI_ANIMATION_FLIP_FROM_LEFT = 1;
    /**
     * 页面跳转动画：从右边飞入.
     */
    public static final int NAVI_ANIMATION_FLIP_FROM_RIGHT = 2;

    /**
     * <pre>
     * 功能简述
     * 为了startActivityForResult响应,需要Activity连续跳转,可以调用此方法
     * </pre>
     *
     * @param activity activity
     * @param intent intent
     * @param requestCode requestCode
     * @param animation animation
     */
    public static void doJumpForwardWithResult(Activity activity, Intent intent, int requestCode,
                                               int animation) {
        // changeIntent must run before the start because it may swap the intent's component for a
        // host activity. The animation comes after the start because overridePendingTransition
        // applies to the transition that was just requested.
        changeIntent(activity, intent);
        activity.startActivityForResult(intent, requestCode);
        jumpAnimation(activity, animation);
    }

    /**
     * <pre>
     * 功能简述
     * 打开Activity，并设置返回码
     * </pre>
     *
     * @param activity activity
     * @param intent intent
     * @param requestCode requestCode
     */
    public static void doJumpForwardWithResult(Activity activity, Intent intent, int requestCode) {
        changeIntent(activity, intent);
        activity.startActivityForResult(intent, requestCode);
        // Same as the animated overload, with FLIP_FROM_RIGHT as the fixed default.
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_RIGHT);
    }

    /**
     * <pre>
     * 功能简述
     * 打开Activity，并设置返回码
     * </pre>
     *
     * @param activity activity
     * @param intent intent
     * @param requestCode requestCode
     * @param options options
     */
    public static void doJumpForwardWithResult(Activity activity, Intent intent, int requestCode,
                                               Bundle options) {
        changeIntent(activity, intent);
        // No jumpAnimation call follows, so any transition comes only from the options bundle or
        // the platform default.
        activity.startActivityForResult(intent, requestCode, options);
    }

    /**
     * <pre>
     * 打开Activity
     * </pre>
     *
     * @param activity activity
     * @param intent intent
     * @param animation animation
     */
    public static void doJumpForward(Activity activity, Intent intent, int animation) {
        // Only this overload catches a NullPointerException from the rewrite or the start, logging
        // it and showing a toast; the others let it propagate to the caller.
        try {
            changeIntent(activity, intent);
            activity.startActivity(intent);
            jumpAnimation(activity, animation);
        } catch (NullPointerException e) {
            WinLog.e(e);
            WinToast.show(activity, "NullPointerException");
        }
    }

    /**
     * <pre>
     * 功能简述
     * 打开Activity
     * </pre>
     *
     * @param activity activity
     * @param intent intent
     */
    public static void doJumpForward(Activity activity, Intent intent) {
        changeIntent(activity, intent);
        activity.startActivity(intent);
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_RIGHT);
    }
    /**
     * Skips changeIntent, so an intent whose component names a Fragment class is started exactly
     * as given.
     */
    public static void doJumpForwardWithoutChangeIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_RIGHT);
    }

    /**
     * <pre>
     * 功能简述
     * 跳转到某个页面并关闭本页面。
     * </pre>
     *
     * @param activity activity
     * @param intent intent
     */
    public static void doJumpForwardFinish(Activity activity, Intent intent) {
        // Only WinStatBaseActivity subclasses get their progress dialog hidden and delayFinish
        // called. Any other activity stays open, unlike in doJumpForwardFinishNow.
        if(activity instanceof WinStatBaseActivity){
            ((WinStatBaseActivity)activity).hideProgressDialog();
            ((WinStatBaseActivity) activity).delayFinish();
        }
        changeIntent(activity, intent);
        activity.startActivity(intent);
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_RIGHT);
    }

    /**
     * <pre>
     * 功能简述
     * 跳转到某个页面并关闭本页面。
     * </pre>
     *
     * @param activity activity
     * @param intent intent
     */
    public static void doJumpForwardFinishNow(Activity activity, Intent intent) {
        changeIntent(activity, intent);
        activity.startActivity(intent);
        // The current activity is finished right after the new one is started, and the pending
        // transition override then applies to both.
        activity.finish();
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_RIGHT);
    }

    /**
     * <pre>
     * 功能简述
     * 当在intent中以组件的新的方式存在的时候，变成原先的方案进行处理。
     * </pre>
     *
     * @param cxt cxt
     * @param intent intent
     */
    public static Intent changeIntent(Context cxt, Intent intent) {
        // Mutates and returns the same intent. An intent without an explicit component, or whose
        // component class is not a Fragment subtype, comes back unchanged.
        ComponentName cpn = intent.getComponent();

        if (cpn != null) {
            try {
                Class<?> cls = Fragment.class;
                // A class name that cannot be loaded throws here and is absorbed by the outer
                // catch, leaving the intent untouched.
                Class<?> clz = Class.forName(cpn.getClassName());
                if (cls.isAssignableFrom(clz)) {
                    String clzName = clz.getName();
                    Class<?> activityClz = WinResFragmentActivity.class;
                    Method method;
                    try {
                        // The method is invoked with a null receiver, so only a static
                        // getActivityClass can supply the host class. If it is absent, the default
                        // WinResFragmentActivity is kept.
                        method = clz.getMethod("getActivityClass");
                        activityClz = (Class<?>) method.invoke(null);
                    } catch (NoSuchMethodException e) {
                        WinLog.e(e);
                    } catch (InvocationTargetException e) {
                        WinLog.e(e);
                    } catch (IllegalAccessException e) {
                        WinLog.e(e);
                    }
                    // Host-class sources are checked in order and later ones win: the static
                    // method, then a "getActivityClass" string in the "bundledata" bundle, then a
                    // top-level "getActivityClass" extra. For example, if the bundle names X and
                    // the top-level extra names Y, the host is Y.
                    Bundle bundle = intent.getBundleExtra(
                            "bundledata");
                    if (bundle != null) {
                        String activityClzStr = bundle
                                .getString("getActivityClass");

                        try {
                            if (!TextUtils.isEmpty(activityClzStr)) {
                                activityClz = Class.forName(activityClzStr);
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    if (intent.hasExtra("getActivityClass")) {
                        String cls2 = intent
                                .getStringExtra("getActivityClass");

                        try {
                            if (!TextUtils.isEmpty(cls2)) {
                                activityClz = Class.forName(cls2);
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    // The component now points at the host activity, and the fragment's class name
                    // travels along so the host can create it.
                    intent.setComponent(new ComponentName(cxt, activityClz));
                    intent.putExtra("fragmentclsname", clzName);
                    try {
                        // The theme id is written to TempData under "themeid" only when the
                        // fragment declares a static getActivityTheme; otherwise any earlier value
                        // stays in place.
                        method = clz.getMethod("getActivityTheme");

                        int theme = (Integer) method.invoke(null);
                        TempData.put("themeid", theme);
                    } catch (NoSuchMethodException e) {
                        WinLog.e(e);
                    } catch (InvocationTargetException e) {
                        WinLog.e(e);
                    } catch (IllegalAccessException e) {
                        WinLog.e(e);
                    }
                }
            } catch (Exception e) {
                // Any other failure is printed, and the intent is returned with whatever changes
                // were already applied.
                e.printStackTrace();
            }
        }
        return intent;
    }

    /**
     * <pre>
     * 功能简述
     * 跳转到某个页面并关闭本页面。
     * </pre>
     *
     * @param activity activity
     * @param intent intent
     */
    public static void doJumpForwardDelayFinish(Activity activity, Intent intent) {
        // Like doJumpForwardFinish, but calls addDelayFinishList instead of delayFinish;
        // non-WinStatBaseActivity callers are not finished.
        if(activity instanceof WinStatBaseActivity){
            WinStatBaseActivity statActivity = (WinStatBaseActivity)activity;
            statActivity.hideProgressDialog();
            statActivity.addDelayFinishList();
        }
        changeIntent(activity, intent);
        activity.startActivity(intent);
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_RIGHT);
    }

    /**
     * <pre>
     * 功能简述
     * 关闭本Activity
     * </pre>
     *
     * @param activity activity
     */
    public static void doJumpBack(Activity activity) {
        activity.finish();
        // Going back uses the left-side slide, mirroring the right-side slide used by forward
        // jumps.
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_LEFT);
    }

    public static void doJumpBack(Activity activity, int animation) {
        activity.finish();
        jumpAnimation(activity, animation);
    }

    private static void jumpAnimation(Activity activity, int animation) {
        // Any value other than the three constants falls to default with no override, so the
        // platform's default transition remains.
        switch (animation) {
            case NAVI_ANIMATION_FADE:
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case NAVI_ANIMATION_FLIP_FROM_LEFT:
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case NAVI_ANIMATION_FLIP_FROM_RIGHT:
                activity.overridePendingTransition(R.anim.component_slide_in_right,
                        R.anim.component_slide_out_left);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly so a pending runnable does not keep it alive; if it has already
     * been collected, run does nothing.
     */
    static class FinishRunnable implements Runnable {
        private WeakReference<Activity> mRef;

        public FinishRunnable(Activity act) {
            mRef = new WeakReference<Activity>(act);
        }

        @Override
        public void run() {
            Activity act = mRef.get();
            if (act != null) {
                act.finish();
            }
        }
    }
}
