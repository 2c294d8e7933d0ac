/*
 * Base activity that tracks page names for logging, forwards resume and pause to WinUMengHelper,
 * can overlay an on-screen log panel, pins the font scale, and offers permission, fragment and
 * swipe-back helpers. onCreate fills mActivity, the screen size and the inflater, and builds a
 * WinSlidingLayout only when enableSliding says so. Each onResume moves mCurrentPage into the
 * static mParentPage and then calls refreshLogView. refreshLogView adds or removes the log panel
 * according to a shared preference, reads the log text on a worker thread and posts it back
 * through a Handler. onDestroy releases that panel through recycleLogViewResource. setSwipeWrapper
 * must be called before the other swipe methods, which use the wrapper without a null check.
 */
package zct.hsgd.wingui.winactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.testin.WinTestinHelper;
import zct.hsgd.winbase.libadapter.winnetwork.WinParserHelper;
import zct.hsgd.winbase.libadapter.winumengsdk.WinUMengHelper;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.swipe.SmartSwipe;
import zct.hsgd.wingui.swipe.SmartSwipeWrapper;
import zct.hsgd.wingui.swipe.SwipeConsumer;
import zct.hsgd.wingui.swipe.consumer.ActivitySlidingBackConsumer;

@SuppressLint("Registered")
public class WinStatBaseActivity extends WinBehaviorBaseActivity implements IActivityProgressDialog {
    /**
     * Marks the log panel. refreshLogView checks it on the last child of the content's parent, so
     * the panel is never added twice and a non-panel view is never treated as one.
     */
    private static final String WIN_LOG_VIEW_TAG = "win_log_view_tag";
    /**
     * Static, so both page fields are shared by every instance of this class and its subclasses,
     * not kept per activity.
     */
    protected static String mParentPage;
    protected static String mCurrentPage;
    protected LayoutInflater mInflater;
    protected Activity mActivity;

    /**
     * Request codes handed to requestPermissions; the grant result comes back asynchronously with
     * the same code.
     */
    public static final int PERMISSIONS=800;
    public static final int PERMISSIONS_EXTERNAL_STORAGE_READ=802;
    public static final int PERMISSIONS_EXTERNAL_STORAGE_WRITE=803;
    
    /**
     * Returns true when the permission is not yet granted and a request has just been started; the
     * user's answer arrives later. Returns false when the permission is already granted. It relies
     * on mActivity, which is only set in onCreate.
     */
    public boolean showPermission(String permission,int permissioncode){
        boolean isneed=false;
        if (ActivityCompat.checkSelfPermission(mActivity,  permission)
                != PackageManager.PERMISSION_GRANTED) {
            isneed=true;
            ActivityCompat.requestPermissions(mActivity, new String[]{ permission },
                    permissioncode);
        }

        return isneed;
    }
    /**
     * Same as the two-argument form, but the request code is always PERMISSIONS (800).
     */
    public boolean showPermission(String permission ){
        boolean isneed=false;
        if (ActivityCompat.checkSelfPermission(mActivity,  permission)
                != PackageManager.PERMISSION_GRANTED) {
            isneed=true;
            ActivityCompat.requestPermissions(mActivity, new String[]{ permission },
                    PERMISSIONS);
        }

        return isneed;
    }

    protected int mScreenWidth;
    protected int mScreenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned first, so the later steps here and every helper that uses mActivity see a
        // non-null value.
        mActivity = this;
        UtilsConfigProperties.getDebugString("dstrictmode");
        super.onCreate(savedInstanceState);
        if (WinTestinHelper.isTestin()) {
            WinTestinHelper.initBugout(this);
        }

        mScreenWidth = UtilsScreen.getScreenWidth(this);
        mScreenHeight = UtilsScreen.getScreenHeight(mActivity);
        mInflater = LayoutInflater.from(this);

        // enableSliding returns false unless a subclass overrides it; only then does
        // getMineParentViewGroup return something other than null.
        if (enableSliding()) {
            mParentViewGroup = new WinSlidingLayout(this);
            mParentViewGroup.bindActivity(this);
        }
    }

    public boolean isPage() {
        return false;
    }

    /**
     * cls needs an accessible no-argument constructor. Only the two reflection exceptions are
     * caught, so a class that is not a Fragment still throws ClassCastException. A resId of 0
     * creates the fragment but never attaches it. The pop animations are 0, so popping shows none,
     * and commitAllowingStateLoss lets the commit go through even after state has been saved.
     */
    protected void replace(int resId, Class<?> cls, Bundle bundle) {
        try {
            Fragment fragment = (Fragment) cls.newInstance();
            if (bundle != null)
                fragment.setArguments(bundle);

            if (resId != 0)
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out,
                                0, 0)
                        .replace(resId, fragment)
                        .commitAllowingStateLoss();
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
    }

    protected boolean enableSliding() {
        return false;
    }

    private WinSlidingLayout mParentViewGroup;

    /**
     * Returns the first child of the sliding layout; this is null when enableSliding was false in
     * onCreate.
     */
    public ViewGroup getMineParentViewGroup() {
        if (mParentViewGroup != null)
            return (ViewGroup) mParentViewGroup.getChildAt(0);
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page recorded before this resume becomes the parent page. If it is empty, the group
        // string from WinBase is used in its place.
        mParentPage = mCurrentPage;
        if (TextUtils.isEmpty(mParentPage))
            mParentPage = WinBase.getGroupString();
        WinLog.t(mCurrentPage + " " + mParentPage);
        // Runs on every resume, so a change to the log-view preference takes effect the next time
        // an activity resumes.
        refreshLogView();
        WinUMengHelper.onResume(mActivity);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs whenever focus changes, whether gained or lost. Setting mIsFinish makes onDestroy
        // skip its own fallback calls to the delayed-finish methods.
        finishDelayedActivity();
        finishDelayStart();
        mIsFinish = true;
    }

    /**
     * 刷新日志界面*
     */
    private void refreshLogView() {
        // Enabled: shrinks the content view to half the display height and appends a scrollable
        // panel of that same height. For example, a 1920-pixel display gives 960 pixels to each.
        if (UtilsSharedPreferencesCommonSetting.getLogViewEnable()) {
            if (mContainerContent == null)
                mContainerContent = (ViewGroup) (findViewById(android.R.id.content));
            if (mContainerParent == null)
                mContainerParent = (ViewGroup) (mContainerContent.getParent());
            if (mHandler == null)
                mHandler = new Handler();
            // Add log view
            if (mContainerParent != null && mContainerParent.getChildCount() > 0) {
                final int screenHeight = getWindowManager().getDefaultDisplay().getHeight() / 2;
                // Log view may have existed.
                final View lastChildView = mContainerParent.getChildAt(mContainerParent.getChildCount() - 1);
                // When the last child already carries the tag, the panel is in place; only the
                // text refresh further down runs.
                if (!TextUtils.equals((String) lastChildView.getTag(), WIN_LOG_VIEW_TAG)) {
                    // If the parent is none of these four layout types, the method returns early,
                    // and the log text is not refreshed either.
                    if (mContainerParent instanceof LinearLayout) {
                        mContainerContent.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight));
                    } else if (mContainerParent instanceof FrameLayout) {
                        mContainerContent.setLayoutParams(new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight));
                    } else if (mContainerParent instanceof RelativeLayout) {
                        mContainerContent.setLayoutParams(new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight));
                    } else if (mContainerParent instanceof TableLayout) {
                        mContainerContent.setLayoutParams(new TableLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight));
                    } else
                        return;

                    // Views are reused across calls until recycleLogViewResource sets them to
                    // null.
                    if (mScrollView == null) {
                        mScrollView = new ScrollView(this);
                        mScrollView.setTag(WIN_LOG_VIEW_TAG);
                    }
                    mScrollView.setScrollContainer(true);
                    mScrollView.setFocusable(true);
                    mScrollView.setFillViewport(true);
                    mScrollView.setForegroundGravity(Gravity.CENTER);
                    mScrollView.setBackgroundColor(Color.WHITE);

                    if (mTextView == null)
                        mTextView = new TextView(this);

                    mTextView.setTextIsSelectable(true);
                    mTextView.setTextSize(15f);
                    mTextView.setTextColor(Color.BLACK);
                    mScrollView.addView(mTextView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mContainerParent.addView(mScrollView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, screenHeight));
                }
            }
            if (mExecutorService == null)
                mExecutorService = Executors.newSingleThreadExecutor();
            // A local copy is taken so the task still holds a Handler even if
            // recycleLogViewResource sets mHandler to null before the task runs.
            final Handler handler = mHandler;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    final SpannableStringBuilder sSpannableStringBuilder = WinLog.getLog();
                    if (sSpannableStringBuilder != null) {
                        Runnable updateTextTask = new Runnable() {
                            @Override
                            public void run() {
                                // recycleLogViewResource may clear mTextView before this posted
                                // task runs.
                                if (mTextView != null)
                                    mTextView.setText(sSpannableStringBuilder);
                            }
                        };
                        handler.post(updateTextTask);
                    }
                }
            });
        } else {
            // Disabled: if the panel is present, gives the content back the full display height
            // and then releases the panel.
            if (mContainerContent == null)
                mContainerContent = (ViewGroup) (findViewById(android.R.id.content));
            if (mContainerParent == null)
                mContainerParent = (ViewGroup) (mContainerContent.getParent());
            // remove log view
            if (mContainerParent != null && mContainerParent.getChildCount() > 0) {
                final View lastChildView = mContainerParent.getChildAt(mContainerParent.getChildCount() - 1);
                if (TextUtils.equals((String) lastChildView.getTag(), WIN_LOG_VIEW_TAG)) {
                    final int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
                    if (mContainerParent instanceof LinearLayout) {
                        mContainerContent.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight));
                    } else if (mContainerParent instanceof FrameLayout) {
                        mContainerContent.setLayoutParams(new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight));
                    } else if (mContainerParent instanceof RelativeLayout) {
                        mContainerContent.setLayoutParams(new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight));
                    } else if (mContainerParent instanceof TableLayout) {
                        mContainerContent.setLayoutParams(new TableLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight));
                    } else
                        return;
                    recycleLogViewResource();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        WinUMengHelper.onPause(mActivity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // isPage returns false by default, so activities leave with a slide-right animation unless
        // a subclass says they are pages.
        if (!isPage())
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Drops pending posts, detaches both views and stops the worker. The views are removed only
     * when the text view, scroll view and parent are all non-null, but the executor reference is
     * dropped in every case. A later enabled refresh builds new ones.
     */
    private void recycleLogViewResource() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mTextView != null) {
            if (mScrollView != null && mContainerParent != null) {
                mScrollView.removeView(mTextView);
                mTextView = null;
                mContainerParent.removeView(mScrollView);
                mScrollView = null;
                if (mExecutorService != null && !mExecutorService.isShutdown()) {
                    mExecutorService.shutdownNow();
                }
            }
        }
        mExecutorService = null;
    }

    protected void setUserId(String uid) {
    }

    private boolean mSetPageIdCalled = false;

    /**
     * Only records whether a non-empty id was given. The other page setters are empty hooks for
     * subclasses to override.
     */
    public void setPageId(String pageId) {
        mSetPageIdCalled = !TextUtils.isEmpty(pageId);
    }

    protected void setPageTc(String tc) {
    }

    protected void setPagePtc(String ptc) {
    }

    protected void setPageDesp(String desp) {
    }

    protected void setPageExtras(JSONObject extras) {
    }

    /**
     * Calls the three setters in order, so an override of any of them is invoked.
     */
    protected void setPageInfo(String pageId, String tc, String ptc) {
        setPageId(pageId);
        setPageTc(tc);
        setPagePtc(ptc);
    }

    protected void setPageInfo(String pageId, String tc, String ptc, String desp) {
        setPageId(pageId);
        setPageTc(tc);
        setPagePtc(ptc);
        setPageDesp(desp);
    }

    /**
     * The view must exist in the current layout; otherwise this throws NullPointerException.
     */
    protected void setOnClickListener(int id, View.OnClickListener listener) {
        this.findViewById(id).setOnClickListener(listener);
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    protected void setText(int id, String text) {
        ((TextView) this.findViewById(id)).setText(text);
    }

    public void addClickEvent(Context context, String objid, String tc) {
    }

    /**
     * Logs only when ptc is empty, using the static mParentPage in its place. For any other ptc it
     * does nothing.
     */
    public void addClickEvent(Context context, String objid, String tc, String ptc, String desp) {
        if (TextUtils.isEmpty(ptc)) {
            WinLog.t("objId=" + objid + " tc=" + tc + " ptc=" + mParentPage);
        }
    }

    public void enableLbs() {

    }

    /**
     * Any exception from launching, for example when no activity matches the intent, is logged and
     * swallowed, so no result callback follows.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    @Override
    public boolean isDestroyed() {
        // On API 17 and higher the platform's flag is returned; older versions use mIsDestoryed,
        // which onDestroy sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            return super.isDestroyed();

        return mIsDestoryed;
    }

    @Override
    protected void onDestroy() {
        // If focus never changed, the delayed finishing is done here instead.
        if (!mIsFinish) {
            finishDelayedActivity();
            delayFinishActivities();
        }
        mIsDestoryed = true;
        // The panel is released before super.onDestroy.
        recycleLogViewResource();
        WinParserHelper.getWinParserHelper().cleanCall();
        super.onDestroy();
    }

    /**
     * Pins fontScale to 1 so the system font-size setting does not scale text sizes. For example,
     * with a user scale of 1.3 and density 3, scaledDensity becomes 3 × 1 = 3 instead of 3.9. On
     * API 17 and higher, the resources come from a configuration context; older versions update
     * the configuration in place.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        if (res != null) {
            if (config.fontScale != 1) {
                config.fontScale = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Context newContext = createConfigurationContext(config);
                    res = newContext.getResources();
                    displayMetrics.scaledDensity = displayMetrics.density * config.fontScale;
                } else {
                    res.updateConfiguration(config, displayMetrics);
                }
            }
        }
        return res;
    }

    protected String getStringRes(int id) {
        // Resolved through the application context; an id of 0 returns an empty string.
        if (id != 0)
            return WinBase.getApplicationContext().getString(id);

        return "";
    }

    /**
     * mIsDestoryed backs isDestroyed below API 17; mIsFinish is set on the first window focus
     * change and read in onDestroy.
     */
    private boolean mIsDestoryed = false;
    private boolean mIsFinish = false;

    /**
     * State of the log panel, created lazily in refreshLogView and released in
     * recycleLogViewResource.
     */
    private ViewGroup mContainerContent = null;
    private ViewGroup mContainerParent = null;
    private Handler mHandler = null;
    private ScrollView mScrollView = null;
    private TextView mTextView = null;
    private ExecutorService mExecutorService = null;

    private SmartSwipeWrapper smartSwipeWrapper;

    /**
     * Stores the wrapper and sets the back edge to 1 dp at once.
     */
    public void setSwipeWrapper(SmartSwipeWrapper smartSwipeWrapper) {
        this.smartSwipeWrapper = smartSwipeWrapper;
        setSwipeBackEdge(1);
    }
    public SmartSwipeWrapper getSwipeWrapper(){
        return this.smartSwipeWrapper;
    }
    public void removeSwipeBackConsumer(){
        SwipeConsumer consumer = smartSwipeWrapper.getConsumerByType(ActivitySlidingBackConsumer.class);
        if (consumer != null) {
            smartSwipeWrapper.removeConsumer(consumer);
        }
    }
    /**
     * @param dp if -1,it represent unlimited triggering
     */
    public void setSwipeBackEdge(int dp){
        // Acts only when an ActivitySlidingBackConsumer is attached. A value of -1 sets the edge
        // to 0, which the doc comment calls unlimited. A value of 0 uses 1 dp, the same as 1, and
        // any other value is converted from dp to pixels.
        SwipeConsumer consumer = smartSwipeWrapper.getConsumerByType(ActivitySlidingBackConsumer.class);
        if (consumer != null) {
            if (dp == -1) {
                consumer.setEdgeSize(0);
            } else if (dp == 0) {
                consumer.setEdgeSize(SmartSwipe.dp2px(1, WinBase.getApplicationContext()));
            } else {
                consumer.setEdgeSize(SmartSwipe.dp2px(dp, WinBase.getApplicationContext()));
            }
        }

    }
    /**
     * Passes -1, which removes the edge limit.
     */
    public void openSwipeBackEdge(){
        setSwipeBackEdge(-1);
    }
    /**
     * Passes 0, which narrows the edge to 1 dp but does not turn swipe-back off.
     */
    public void closeSwipeBackEdge(){
        setSwipeBackEdge( 0);
    }
}
