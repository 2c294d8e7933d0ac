/*
 * Gives activities one shared progress dialog that counts requests and is timed to avoid flicker.
 * Each show call records its start time in mTimeList and, on the UI thread, configures a lazily
 * created WinCrmProgressDialog from a ProgressDialogParam. It then shows the dialog after
 * delaytime only if that start time is still listed. Each hide call removes one entry, and only
 * when the list is empty is the dialog cancelled, after it has been visible for SHOWMINDURATION
 * and after onResume if the activity is paused. setShowProgressBar(false) turns all of this off.
 */
package zct.hsgd.wingui.winactivity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winprogress.WinCrmProgressDialog;

public class WinProgressDialogBaseActivity  extends WinFragmentActivityManager implements IActivityProgressDialog {
   
       private static final int DEFAULTMESSAGEID = R.string.start_activity_waiting;



   
       private WinCrmProgressDialog mProgressDialog;
       private boolean mShowProgressBar = true;
       /**
        * Start times of outstanding show requests, oldest first; a pending delayed show proceeds
        * only while its own time is still here.
        */
       ArrayList<Long> mTimeList = new ArrayList<>();
       /**
        * Created with the activity and bound to the constructing thread's looper; it carries the
        * delayed show, the delayed hide and wait4ProgressbarFinished.
        */
       Handler mProgressHandler = new Handler();
       /**
        * Grace period in milliseconds before a requested dialog appears; a request hidden within
        * it never shows anything.
        */
       private long delaytime = 300l;
       private AppCompatActivity mFragmentActivity;
       /**
        * Minimum time in milliseconds a dialog stays visible once shown, used by
        * hideProgressDialog and getLastShowEndGap.
        */
       public long SHOWMINDURATION = 1000L;
       private long mLastShowTime = 0l;
       private List<Runnable> mRunnableOnResume = new ArrayList<>();
       private boolean mIsForeground;
   
       @Override
       protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           mFragmentActivity = this;
       }
   
   
   
       @Override
       protected void onDestroy() {
           // Settles the request bookkeeping first, then dismisses directly, because the cancel
           // that hide posts or queues may not run before the window goes away.
           hideProgressDialog();
           if (mProgressDialog != null
                   && mProgressDialog.isShowing()) {
               mProgressDialog.dismiss();
           }
           super.onDestroy();
       }
   
       @Override
       public void setShowProgressBar(boolean show) {
           mShowProgressBar = show;
           // Clearing all start times makes every pending delayed show find its time missing and
           // skip; a visible dialog is cancelled on the UI thread.
           if (!mShowProgressBar) {
               mTimeList.clear();
               UtilsThread.getUIHandler().post(new Runnable() {
                   @Override
                   public void run() {
                       if (mProgressDialog != null
                               && mProgressDialog.isShowing()) {
                           mProgressDialog.cancel();
                       }
                   }
               });
   
           }
       }
   
       @Override
       public void showProgressDialog() {
           WinLog.t();
           if (!mShowProgressBar) {
               WinLog.t();
               return;
           }
   
           ProgressDialogParam pdp = new ProgressDialogParam();
           showProgressDialogImpl(pdp);
       }
   
       public void showProgressDialog(String titletxt) {
           WinLog.t();
           if (!mShowProgressBar) {
               WinLog.t();
               return;
           }
   
           ProgressDialogParam pdp = new ProgressDialogParam().setMessage(titletxt);
           showProgressDialogImpl(pdp);
       }
   
       @Override
       public void showProgressDialog(int resourceId) {
           WinLog.t();
           if (!mShowProgressBar) {
               WinLog.t();
               return;
           }
   
           ProgressDialogParam pdp = new ProgressDialogParam().setMessageId(resourceId);
           showProgressDialogImpl(pdp);
       }
   
       @Override
       public void showProgressDialog(ProgressDialogParam pdp) {
           WinLog.t();
           if (!mShowProgressBar) {
               WinLog.t();
               return;
           }
           showProgressDialogImpl(pdp);
   
       }
   
       @Override
       public void showProgressDialog(int resourceId, int delaytime_) {
           WinLog.t();
           if (!mShowProgressBar) {
               WinLog.t();
               return;
           }
   
           final ProgressDialogParam sPdp = new ProgressDialogParam().setMessageId(resourceId);
           // A positive delay postpones the whole request, including recording its start time, by
           // delaytime_ milliseconds.
           if (delaytime_ > 0) {
               UtilsThread.getUIHandler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       showProgressImpl(sPdp);
                   }
               }, delaytime_);
           } else {
               showProgressDialogImpl(sPdp);
           }
       }
   
       @Override
       public void showProgressDialogProgress(int progress) {
           WinLog.t();
           if (!mShowProgressBar) {
               WinLog.t();
               return;
           }
           //如果进度达到100完成了 ，取消对话框
           if (100 == progress) {
               hideProgressDialog();
               return;
           }
   
           ProgressDialogParam pdp = new ProgressDialogParam().setProgress(progress);
           showProgressDialogImpl(pdp);
       }
   
       private void showProgressDialogImpl(final ProgressDialogParam pdp) {
           WinLog.t();
           showProgressImpl(pdp);
       }
   
       private void showProgressImpl(final ProgressDialogParam pdp) {
           // Returns before recording a start time when the activity is gone or finishing, so no
           // entry is added for it.
           final Activity finalActivity = mFragmentActivity;
           if (finalActivity == null || finalActivity.isFinishing()) {
               return;
           }
           final long starttime = System.currentTimeMillis();
           mTimeList.add(starttime);
           UtilsThread.getUIHandler().post(new Runnable() {
               @Override
               public void run() {
                   // One dialog is reused for every request, and each call overwrites its title,
                   // cancelability, message and indicator.
                   if (mProgressDialog == null) {
                       mProgressDialog = new WinCrmProgressDialog(finalActivity);
                   }
                   mProgressDialog.setTitle(pdp.mTitleTxt);
                   mProgressDialog.setCancelable(pdp.mCancelAble);
   
                   // A progress or window type of 0 counts as unset and leaves the dialog's
                   // current value in place.
                   if (0 != pdp.mProgress) {
                       mProgressDialog.setProgress(pdp.mProgress);
                   }
   
                   mProgressDialog.setCanceledOnTouchOutside(pdp.mCancelAbleOnTouchOutside);
                   if (0 != pdp.mType) {
                       mProgressDialog.getWindow().setType(pdp.mType);
                   }
   
                   try {
                       // Explicit text wins over the resource id, which defaults to
                       // DEFAULTMESSAGEID.
                       if (!TextUtils.isEmpty(pdp.mMessage)) {
                           mProgressDialog.setMessage(pdp.mMessage);
                       } else {
                           mProgressDialog.setMessage(pdp.mMessageId);
                       }
                   } catch (Exception e) {
                       //报错防止崩溃
                       WinLog.e(e);
                   }
   
                   // Both at -1 means the caller chose neither, so project defaults apply; the
                   // param setters reset the other field to -1, so an explicit choice passes one
                   // real value and a -1.
                   if (pdp.mIndicator == -1 && pdp.mSpinkit == -1 ) {
                       int indicator = Project.getDefaultIndicator();
                       int spinkit = Project.getDefaultSpinkit();
                       mProgressDialog.setIndicator(indicator);
                       mProgressDialog.setSpinkit(spinkit);
                   } else {
                       mProgressDialog.setIndicator(pdp.mIndicator);
                       mProgressDialog.setSpinkit(pdp.mSpinkit);
                   }
   
                   // Waits delaytime and shows only if this request's start time is still listed,
                   // so a request hidden within 300 ms never flashes a dialog; mLastShowTime marks
                   // when it becomes visible.
                   mProgressHandler.postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           if (mTimeList.contains(starttime) && !mProgressDialog.isShowing()) {
                               try {
                                   mLastShowTime = System.currentTimeMillis();
                                   mProgressDialog.show();
   
                               } catch (Exception e) {
                                   WinLog.e(e);
                               }
                           }
                       }
                   }, delaytime);
               }
           });
       }
   
       /**
        * Milliseconds left until the last shown dialog reaches SHOWMINDURATION: one shown 400 ms
        * ago gives 1000 - 400 = 600. Returns 0 if none was shown or the time has passed.
        */
       private  long getLastShowEndGap(){
           if(mLastShowTime ==0){
               return 0 ;
           }
           long gap = System.currentTimeMillis() - mLastShowTime;
           if(gap > SHOWMINDURATION){
               return 0 ;
           }
           return  SHOWMINDURATION - gap  ;
   
       }
   
      /**
       * Runs the task at once when no wait is needed, otherwise posts it after the remaining gap,
       * so work can follow a dialog without cutting its minimum display short.
       */
      public void wait4ProgressbarFinished(final Runnable waitrunning){
           long gap = getLastShowEndGap();
           if(gap == 0){
               waitrunning.run();
           }else{
               mProgressHandler.postDelayed(new Runnable() {
                   @Override
                   public void run()
                   {
                       waitrunning.run();
                   }
               }, gap);
           }
       }
   
       @Override
       public void hideProgressDialog() {
           WinLog.t();
           if (!mShowProgressBar) {
               return;
           }
           // Each hide removes the oldest start time; with nested requests the dialog stays until
           // the last one is hidden, and that last removed time measures the gap.
           if (mTimeList.size() == 0) {
               return;
           }
           final long key = mTimeList.get(0);
           // key is a primitive long, so it is boxed and the matching value is removed rather than
           // an index.
           mTimeList.remove(key);
           if (mTimeList.size() > 0) {
               return;
           }
   
           long gap = (System.currentTimeMillis() - key);
           // 已显示但未满最小显示时间时，延迟到满足后再关闭
           if (gap > delaytime && gap < (delaytime + SHOWMINDURATION)) {
               mProgressHandler.postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       hideProgressDialogImpl();
                   }
               }, (delaytime + SHOWMINDURATION - gap));
           } else {
               hideProgressDialogImpl();
           }
       }
   
       private void hideProgressDialogImpl() {
           // While the activity is paused, the cancel is queued for onResume instead of touching
           // the dialog.
           if (mIsForeground) {
               UtilsThread.getUIHandler().post(new Runnable() {
                   @Override
                   public void run() {
                       if (mProgressDialog != null
                               && mProgressDialog.isShowing()) {
                           mProgressDialog.cancel();
                       }
                   }
               });
           } else {
               mRunnableOnResume.add(new Runnable() {
                   @Override
                   public void run() {
                       if (mProgressDialog != null
                               && mProgressDialog.isShowing()) {
                           mProgressDialog.cancel();
                       }
                   }
               });
           }
       }
   
       @Override
       protected void onResume() {
           super.onResume();
           mIsForeground = true;
           // Closes any dialog whose hide arrived while the activity was in the background.
           if (mRunnableOnResume.size() > 0) {
               for (Runnable runnable : mRunnableOnResume) {
                   runnable.run();
               }
           }
           mRunnableOnResume.clear();
       }
   
       @Override
       protected void onPause() {
           super.onPause();
           mIsForeground = false;
       }
   
       @Keep
       public static class ProgressDialogParam {
           private String mTitleTxt = null;
           private boolean mCancelAble = false;
           private boolean mCancelAbleOnTouchOutside = true;
           private int mType = 0;
           private String mMessage = null;
           private int mMessageId = DEFAULTMESSAGEID; //默认字样
           private int mProgress = 0;
   
           private int mIndicator = -1;
           private int mSpinkit = -1;
   
           public ProgressDialogParam setMessageId(int mMessageId) {
               this.mMessageId = mMessageId;
               return this;
           }
   
           public ProgressDialogParam setProgress(int mProgress) {
               this.mProgress = mProgress;
               return this;
           }
   
           public ProgressDialogParam setMessage(String mMessage) {
               this.mMessage = mMessage;
               return this;
           }
   
           public ProgressDialogParam setTitleTxt(String mTitleTxt) {
               this.mTitleTxt = mTitleTxt;
               return this;
           }
   
           public ProgressDialogParam setCancelAble(boolean mCancelAble) {
               this.mCancelAble = mCancelAble;
               return this;
           }
   
           public ProgressDialogParam setCancelAbleOnTouchOutside(boolean mCancelAbleOnTouchOutside) {
               this.mCancelAbleOnTouchOutside = mCancelAbleOnTouchOutside;
               return this;
           }
   
           public ProgressDialogParam setType(int mType) {
               this.mType = mType;
               return this;
           }
   
           /**
            * Indicator and spinkit exclude each other: setting one resets the other to -1, which
            * is how showProgressImpl tells an explicit choice from the defaults.
            */
           public ProgressDialogParam setmIndicator(int mIndicator) {
               this.mIndicator = mIndicator;
               this.mSpinkit = -1;
               return this;
           }
   
           public ProgressDialogParam setmSpinkit(int mSpinkit) {
               this.mSpinkit = mSpinkit;
               this.mIndicator = -1;
               return this;
           }
   
       }
   
   
}
