/*
 * Queues toast requests and shows them one at a time through the shared WinToastImpl, and also
 * shows Snackbars directly on the current activity. Each queuing entry point adds a WinToastParam
 * to mTqueue and calls startshow. When nothing is showing, startshow sets the flag, polls the head
 * and passes it to showimpl. showimpl shows the toast on the main thread, waits the param's show
 * time, cancels it, clears the flag, runs any after-dismiss action, and 500 ms later calls
 * startshow for the next entry. Foreground entries can be dropped by cleanFragmentToast or
 * replaceF, while background entries survive them.
 */
package zct.hsgd.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import zct.hsgd.winbase.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;

public class WinToast {
    /**
     * The single renderer every queued toast goes through, so showing a new toast cancels the one
     * it showed before.
     */
    public static WinToastImpl mtoastimpl = new WinToastImpl();
    /**
     * Pending toasts in FIFO order; startshow polls from the head, and the synchronized methods
     * change it under the class lock.
     */
    public static LinkedList<WinToastParam> mTqueue = new LinkedList<>();
    /**
     * True from when startshow takes an entry until that toast is cleared or rejected; while true,
     * new entries only wait in the queue.
     */
    public static boolean isshowing = false;

    public static void show(Context context, String msg) {
        // Null or empty messages are dropped instead of being queued.
        if (!TextUtils.isEmpty(msg))
            appendF(new WinToastParam().setMsg(msg));
    }

    public static void showNormal(Context context, CharSequence text) {
        if (text != null)
            WinToast.appendF(new WinToastParam().setMsg(text.toString()));
    }

    public static void show(Context context, String msg, boolean center) {
        // center picks Gravity.CENTER, otherwise Gravity.BOTTOM; msg is not checked here as the
        // other text overloads do.
        WinToast.appendF(new WinToastParam().setMsg(msg).setGravity(center ? Gravity.CENTER : Gravity.BOTTOM));
    }

    public static void show(Context context, int msgresId) {
        appendF(new WinToastParam().setMsgid(msgresId));
    }

    /**
     * No context is needed, because WinToastImpl resolves the resource through the application
     * context.
     */
    public static void show(int msgresId) {
        appendF(new WinToastParam().setMsgid(msgresId));
    }


    public static void show(Context context, int imgResId, int msgResId) {
        appendF(new WinToastParam().setMsgid(msgResId).setIconid(imgResId));
    }

    public static void show(Context context, CharSequence msg) {
        if (msg != null)
            appendF(new WinToastParam().setMsg(msg.toString()));
    }

    public static void show(Context context, int imgResId, CharSequence msg) {
        if (msg != null)
            appendF(new WinToastParam().setMsg(msg.toString()).setIconid(imgResId));
    }

    /**
     * 清除队列中的前景Toast，只保留背景Toast
     */
    public static synchronized void cleanFragmentToast() {
        // Rebuilt through a temporary list so background entries keep their order, e.g. [F1, B1,
        // F2, B2] becomes [B1, B2]. The entry already showing is not in the queue and is
        // unaffected.
        LinkedList<WinToastParam> tmp = new LinkedList<>();
        for (int i = 0; i < mTqueue.size(); i++) {
            WinToastParam tp = mTqueue.get(i);
            if (tp.isBackgroundToast()) {
                tmp.add(tp);
            }
        }
        mTqueue.clear();
        mTqueue.addAll(tmp);
    }

    public static synchronized void appendF(WinToastParam tp) {
        WinToast.mTqueue.add(tp);
        startshow();
    }

    public static synchronized void appendF_UAT(WinToastParam tp) {
        // Enqueues only when the shared-preference flag "Flutter" is true (default false);
        // otherwise the param is discarded silently.
        if (UtilsSharedPreferencesCommonSetting.getBooleanValue("Flutter", false)) {
            tp.setToastBackgroundColor(R.color.blue_color);
            WinToast.mTqueue.add(tp);
            startshow();
        }
    }

    public static synchronized void appendB_UAT(WinToastParam tp) {
        if (UtilsSharedPreferencesCommonSetting.getBooleanValue("Flutter", false)) {
            // A background entry is dropped before queuing when its valid date is set and
            // UtilsDate.after returns true for it.
            if (tp.getValidDate() != null && UtilsDate.after(tp.getValidDate())) {
                return;
            } else {
                tp.setToastBackgroundColor(R.color.blue_color);
                tp.setBackgroundToast();
                WinToast.mTqueue.add(tp);
                startshow();
            }
        }
    }

    public static synchronized void appendB(WinToastParam tp) {
        // Marking it as background lets it survive cleanFragmentToast and replaceF.
        tp.setBackgroundToast();
        WinToast.mTqueue.add(tp);
        startshow();
    }

    public static synchronized void appendS(WinToastParam tp) {
        Activity currentActivity = WinBase.getCurrentActivity();
        // Without a current activity the Snackbar is skipped. Snackbars bypass mTqueue and
        // isshowing, so they can appear while a toast is showing.
        if (currentActivity == null) return;
        try {

            View viewContent = currentActivity.getWindow().getDecorView().findViewById(android.R.id.content);

            // Shown for 2000 ms; any exception here is logged and swallowed.
            Snackbar.make(viewContent, tp.getMsg(), 2000).setActionTextColor(Color.parseColor("#E4211A"))
                    .setAction(tp.getActionText(), tp.getmActionListener()).show();

        } catch (Exception e) {
            WinLog.e(e);
        }


    }

    /**
     * 展示装好View的Snackbar
     */
    public static synchronized void appendS_CustomView(final View customView, final ImageView imgCancel, final int bgResourceId) {

        Activity currentActivity = WinBase.getCurrentActivity();
        if (currentActivity == null) return;
        try {
            // A view whose id resolves from the name "snackbarlayout" is preferred as anchor; an
            // id of 0 means no such resource, so the activity content view is used instead.
            int snackbarlayout = UtilsResource.getViewIdByName("snackbarlayout");
            View operationToHover = null;
            if (snackbarlayout != 0) {
                operationToHover = currentActivity.getWindow().getDecorView().findViewById(snackbarlayout);
            }
            Snackbar tempsb;

            if (operationToHover != null) {
                tempsb = Snackbar.make(operationToHover, "", 5000);
            } else {
                View viewContent = currentActivity.getWindow().getDecorView().findViewById(android.R.id.content);
                tempsb = Snackbar.make(viewContent, "", 5000);
            }
            final Snackbar dismissibleSnackbar = tempsb;
            // The cast depends on the Snackbar view being a SnackbarLayout; if it fails, the
            // exception is caught and logged below.
            Snackbar.SnackbarLayout snackBarView = (Snackbar.SnackbarLayout) dismissibleSnackbar.getView();
            snackBarView.setBackgroundResource(bgResourceId);
            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
            // The built-in text is hidden but still takes space, and customView is added into the
            // same layout.
            textView.setVisibility(View.INVISIBLE);
            snackBarView.addView(customView);

            // Lets the caller's imgCancel dismiss this Snackbar before its 5000 ms timeout.
            imgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissibleSnackbar.dismiss();
                }
            });
            dismissibleSnackbar.show();

        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public static synchronized void replaceAll(WinToastParam tp) {
        // Drops pending background entries too. A toast already showing keeps its timer, and tp
        // waits until it ends.
        mTqueue.clear();
        mTqueue.add(tp);
        startshow();
    }

    public static synchronized void replaceF(WinToastParam tp) {

        // Only foreground entries are dropped, so tp is queued behind any surviving background
        // entries.
        cleanFragmentToast();
        appendF(tp);
    }

    private synchronized static void startshow() {
        WinLog.t(mTqueue.size());
        // At most one entry is in flight. The flag is cleared only by showimpl's callbacks, which
        // then call startshow again, so a callback that never clears it would stall the queue.
        if (!WinToast.isshowing()) {
            WinLog.t(mTqueue.size());
            if (WinToast.mTqueue.size() > 0) {
                setshowing(true);
                WinLog.t(mTqueue.size());
                final WinToastParam tp = WinToast.mTqueue.poll();
                WinLog.t();
                showimpl(tp);
            }
        }
    }

    /**
     * 需要传入一个Toast的展示数据tp 并且弹窗的消失 时间需要按传入的时间（或使用默认）
     * 切换到主线程要明显写 observeOn(AndroidSchedulers.mainThread())
     *
     * @param tp
     */
    private static void showimpl(final WinToastParam tp) {

        // showToast runs on the main thread. If it returns false, the filter ends the chain with
        // no delay or onNext, so the flag is cleared and the next entry is started right here.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Integer>() {
            @Override
            public boolean test(Integer integer) throws Exception {
                WinLog.t(mTqueue.size());
                boolean b = mtoastimpl.showToast(tp);
                if (!b) {
                    setshowing(false);
                    startshow();
                }
                return b;
            }
        })
                .delay(tp.getShowTime(), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).map(new Function<Integer, Object>() {
            @Override
            public Object apply(Integer integer) throws Exception {
                // Runs tp.getShowTime() ms after showing. The flag is cleared before the
                // after-dismiss action runs, so a toast that action enqueues starts at once, and
                // the later startshow in onNext then finds the flag set and does nothing.
                WinLog.t(mTqueue.size());
                mtoastimpl.cleanToast();
                setshowing(false);
                if (tp.getActionAfterToastDismissed() != null) {
                    tp.getActionAfterToastDismissed().run();
                }
                return 1;
            }
        }).delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Reached 500 ms after dismissal, leaving a gap between consecutive toasts.
                WinLog.t(mTqueue.size());
                startshow();
            }

            @Override
            public void onError(Throwable e) {
                // An exception from showToast, cleanToast or the after-dismiss action lands here;
                // the flag is cleared and the queue advances, so one failure does not block later
                // toasts.
                WinLog.e(e);
                setshowing(false);
                startshow();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Synchronized on the class, the same lock the queue methods hold.
     */
    public synchronized static boolean isshowing() {
        return isshowing;
    }

    private synchronized static void setshowing(boolean isshowing) {
        WinToast.isshowing = isshowing;
    }
}
