/*
 * Base fragment that wraps a content view, supplied through setContentView, in its own root
 * layout, and can run a shared-element enter transition driven by an image file. onCreateView
 * reads a cover file path from the host activity's intent. When the path is present, it postpones
 * the activity's enter transition, lays an ImageView showing that file over the content, resumes
 * the transition on the first pre-draw and makes the overlay transparent after one second.
 * onActivityBackPressed later writes a fresh snapshot of the content to the same path and shows it
 * again. It also offers vertical swipe refresh and load hooks, a weakly held message handler, and
 * helpers that forward to the host activity.
 */
package zct.hsgd.wingui.winactivity;

import android.app.Activity;
import android.app.Dialog;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.view.ViewCompat;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsView;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.swipe.SmartSwipe;
import zct.hsgd.wingui.swipe.SmartSwipeWrapper;
import zct.hsgd.wingui.swipe.SwipeConsumer;
import zct.hsgd.wingui.swipe.consumer.SpaceConsumer;
import zct.hsgd.wingui.swipe.listener.SwipeListener;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class WinBaseFragment extends WinWRPBaseFragment implements IActivityDialog {
    protected static final String TAG = "WinBaseFragment";
    protected static final int RESULT_OK = Activity.RESULT_OK;
    protected static final int RESULT_CANCELED = Activity.RESULT_CANCELED;

    /**
     * Shared-element transition APIs need API 21. setEnterTransitions, postStartTransition,
     * hideBackTranstion and onActivityBackPressed skip their transition work when this is false.
     */
    public static final boolean ENABLE_ELEMENT_TRANSTION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /**
     * Intent extra naming the image file. The overlay is decoded from this file and also uses the
     * path as its transition name. onCreateView removes the extra from the intent after reading
     * it.
     */
    public static final String ELEMENT_TRANSTION_KEY_COVER_FILE_PATH = "ELEMENT_TRANSTION_KEY_COVER_FILE_PATH";
    public static final String ELEMENT_TRANSTION_KEY_APPEND_INFO = "ELEMENT_TRANSTION_KEY_APPEND_INFO";
    public static final String ELEMENT_TRANSTION_KEY_FLUTTER_ROUTE = "ELEMENT_TRANSTION_KEY_FLUTTER_ROUTE";

    /** 是否启用上下刷新，默认不启用*/
    public boolean enableSwipeVertical = false;
    private final boolean hideBackElementTranstion = false;
    /**
     * Set true by setEnterTransitions. It gates the cover overlay in onCreateView and the snapshot
     * step in onActivityBackPressed.
     */
    public boolean mTranstionActivity = false;
    protected ImageView mElementTranstionCoverImageView;
    private String mElementTranstionCoverFilePath;
    /**
     * Becomes true 1000 ms after the overlay is shown. Until then onActivityBackPressed defers the
     * back press instead of taking a snapshot.
     */
    private boolean mTranstionElementAnimFinished = false;


    /**
     * Must be assigned by a setContentView overload before onCreateView runs, since onCreateView
     * adds it to mContainerView.
     */
    protected View mFragmentView;

    public View getFragmentView() {
        return mFragmentView;
    }

    public String getclassname() {
        return getClass().getName();
    }

    protected Handler mDefaultHandler;
    protected LayoutInflater mInflater;
    protected int mScreenWidth;
    protected int mScreenHeight;

    protected RelativeLayout mContainerView;

    /**
     * Wraps the view in a SmartSwipe SpaceConsumer with only vertical swiping enabled. Of all the
     * listener callbacks, only onSwipeClosed does any work.
     */
    public void swipeView(View view) {
        SmartSwipe.wrap(view).addConsumer(new SpaceConsumer().addListener(new SwipeListener() {
            @Override
            public void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
            }

            @Override
            public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction, boolean settling, float progress) {
            }

            @Override
            public void onSwipeRelease(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction, float xVelocity, float yVelocity, float progress) {

            }

            @Override
            public void onSwipeClosed(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                // A top swipe fires onRefresh and a bottom swipe fires onLoad; other directions are
                // ignored.
                if (direction == SwipeConsumer.DIRECTION_TOP) {
                    onRefresh();
                } else if (direction == SwipeConsumer.DIRECTION_BOTTOM) {
                    onLoad();
                }
            }

            @Override
            public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
            }

            @Override
            public void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int oldState, int newState, float progress) {
            }

            @Override
            public void onConsumerAttachedToWrapper(SmartSwipeWrapper wrapper, SwipeConsumer consumer) {
            }

            @Override
            public void onConsumerDetachedFromWrapper(SmartSwipeWrapper wrapper, SwipeConsumer consumer) {
            }

        })).enableVertical();
    }

    /**
     * 刷新
     */
    public void onRefresh() {
    }

    /**
     * 加载
     */
    public void onLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading the extra and then removing it means the path is used once. Another fragment
        // created later from the same intent finds no path and skips the transition.
        mElementTranstionCoverFilePath = getActivity().getIntent().getStringExtra(ELEMENT_TRANSTION_KEY_COVER_FILE_PATH);
        getActivity().getIntent().removeExtra(ELEMENT_TRANSTION_KEY_COVER_FILE_PATH);
        // A non-empty path turns the transition on (API 21+ only) and postpones the activity's
        // enter transition until the overlay is ready.
        if (!TextUtils.isEmpty(mElementTranstionCoverFilePath)) {
            setEnterTransitions(true);
        }
        // The content is added first and the overlay after it, so the overlay draws on top of the
        // content.
        mContainerView = new RelativeLayout(this.getContext());
        mContainerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContainerView.addView(mFragmentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        if (enableSwipeVertical) {
            swipeView(mFragmentView);
        }

        if (mTranstionActivity) {
            mElementTranstionCoverImageView = new ImageView(this.getContext());
            mContainerView.addView(mElementTranstionCoverImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The transition name is the file path itself, so the launching side must use the same
            // string as its shared-element name. decodeFile returns null for a missing or
            // unreadable file, which leaves the overlay empty.
            ViewCompat.setTransitionName(mElementTranstionCoverImageView, mElementTranstionCoverFilePath);
            Bitmap bitmap = BitmapFactory.decodeFile(mElementTranstionCoverFilePath);
            mElementTranstionCoverImageView.setImageBitmap(bitmap);
            // Resumes the postponed transition once the decor view is about to draw.
            postStartTransition(getActivity());
            mFragmentView.setVisibility(View.VISIBLE);
            // After 1000 ms the overlay is made transparent rather than removed, so
            // onActivityBackPressed can show it again by setting alpha back to 1.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTranstionElementAnimFinished = true;
                    mElementTranstionCoverImageView.setAlpha(0.0f);
                    mFragmentView.setVisibility(View.VISIBLE);
                }
            }, 1000);
        }
        return mContainerView;
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void finishing() {
    }

    /**
     * The listener removes itself on its first call, so startPostponedEnterTransition runs only
     * once, after layout and before the first frame. Returning true lets that frame draw.
     */
    public void postStartTransition(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (ENABLE_ELEMENT_TRANSTION && mTranstionActivity) {
            decor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    decor.getViewTreeObserver().removeOnPreDrawListener(this);
                    activity.startPostponedEnterTransition();
                    return true;
                }
            });
        }
    }

    /**
     * On API 21+ this marks the fragment as transitioning. The w argument decides whether the
     * activity's enter transition is also postponed; postStartTransition later resumes it.
     */
    public void setEnterTransitions(boolean w) {
        if (!ENABLE_ELEMENT_TRANSTION) {
            return;
        }
        mTranstionActivity = true;
        if (w) {
            getActivity().postponeEnterTransition();
        }
    }

    /**
     * Clearing both the names list and the map leaves no shared elements matched for this
     * activity's transitions.
     */
    private void hideBackTranstion() {
        if (ENABLE_ELEMENT_TRANSTION && mTranstionActivity) {
            getActivity().setEnterSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    names.clear();
                    sharedElements.clear();
                    super.onMapSharedElements(names, sharedElements);
                }
            });
        }
    }

    /**
     * Copies the content view into a bitmap and overwrites the cover file with it as a JPEG at
     * quality 50. Exceptions are logged, and whatever bitmap exists is returned: null if copying
     * failed, or the unsaved copy if only the file write failed (for example, when no cover path
     * was received).
     */
    public Bitmap screenShotBitmap() {
        Bitmap bitmap = null;
        try {
            mActivity.getWindow().getDecorView().destroyDrawingCache();
            mActivity.getWindow().getDecorView().setDrawingCacheEnabled(true);
            bitmap = UtilsView.copyBitmapFromView(mActivity, getFragmentView());
            try (FileOutputStream fileOutputStream = new FileOutputStream(mElementTranstionCoverFilePath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
                fileOutputStream.flush();
            }
        } catch (Exception e) {
            WinLog.t(e.toString());
        }
        return bitmap;
    }

    /**
     * During the first second after the overlay appeared, it schedules the activity's
     * onBackPressed 1000 ms later and returns true. Otherwise it refreshes the cover file and
     * overlay with a snapshot of the current content and returns false, leaving the back press to
     * the caller.
     */
    public boolean onActivityBackPressed() {
        if (ENABLE_ELEMENT_TRANSTION && mTranstionActivity) {
            if (!mTranstionElementAnimFinished) {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.onBackPressed();
                    }
                }, 1000);
                return true;
            }
            try {
                mActivity.getWindow().getDecorView().destroyDrawingCache();
                mActivity.getWindow().getDecorView().setDrawingCacheEnabled(true);
                Bitmap bitmap = UtilsView.copyBitmapFromView(mActivity, getFragmentView());
                try (FileOutputStream fileOutputStream = new FileOutputStream(mElementTranstionCoverFilePath)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
                    fileOutputStream.flush();
                }
                // The overlay holds the shared-element name and now shows the current content.
                mElementTranstionCoverImageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                WinLog.t(e.toString());
            }
            // This runs even when the snapshot failed; in that case the overlay shows its previous
            // image at full opacity.
            mElementTranstionCoverImageView.setAlpha(1.0f);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater is created here, so the setContentView(int...) overloads can only be used
        // after this method has run.
        mInflater = LayoutInflater.from(mActivity);
        // A Handler built with no looper argument binds to the looper of the thread running
        // onCreate.
        mDefaultHandler = new MyHandler(this);
        mScreenWidth = UtilsScreen.getScreenWidth(mActivity);
        mScreenHeight = UtilsScreen.getScreenHeight(mActivity);
        WinLog.t(mScreenWidth + "x" + mScreenHeight);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        WinLog.t();
    }

    @Override
    public void onStop() {
        super.onStop();
        WinLog.t();
    }

    @Override
    public void onDestroy() {
        // Dropping every queued message and callback stops MyHandler from calling
        // onUnhandledMessage after destruction.
        if (null != mDefaultHandler) {
            mDefaultHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    protected void onUnhandledMessage(Message msg) {

    }

    /**
     * Holds the fragment only weakly, so queued messages don't keep it reachable. A message that
     * arrives after the fragment has been collected is dropped; any other message goes to
     * onUnhandledMessage.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WinBaseFragment> mWac;

        public MyHandler(WinBaseFragment wac) {
            mWac = new WeakReference<>(wac);
        }

        @Override
        public void handleMessage(Message msg) {
            WinBaseFragment w = mWac.get();
            if (w == null) {
                return;
            }
            w.onUnhandledMessage(msg);
        }
    }

    protected void setContentView(View frgmentView) {
        mFragmentView = frgmentView;
    }

    /**
     * Inflating with a null root ignores the layout's own root layout params. onCreateView then
     * gives the view MATCH_PARENT in both directions.
     */
    protected void setContentView(int layoutResID) {
        mFragmentView = mInflater.inflate(layoutResID, null);
    }

    /**
     * With a non-null parent, LayoutInflater attaches the layout and returns the parent, so
     * mFragmentView becomes the parent rather than the inflated layout.
     */
    protected void setContentView(int layoutResID, ViewGroup parent) {
        mFragmentView = mInflater.inflate(layoutResID, parent);
    }

    /**
     * With attachToRoot false, the inflated layout itself is returned, and the parent only
     * supplies its layout params.
     */
    protected void setContentView(int layoutResID, ViewGroup parent, boolean attachToRoot) {
        mFragmentView = mInflater.inflate(layoutResID, parent, attachToRoot);
    }

    protected Context getApplicationContext() {
        return mActivity.getApplicationContext();
    }

    public Intent getIntent() {
        return mActivity.getIntent();
    }

    public final void runOnUiThread(Runnable action) {
        mActivity.runOnUiThread(action);
    }

    /**
     * Searches only the content view, so ids in the overlay or elsewhere in the activity are not
     * found. mFragmentView must already be set.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return mFragmentView.findViewById(id);
    }

    @Override
    public Dialog createDialog(WinDialogParam dialogParam) {
        return mActivity.createDialog(dialogParam);
    }

    protected void finish() {
        mActivity.finish();
    }

    protected void setResult(int resultCode) {
        mActivity.setResult(resultCode);
    }

    protected void setResult(int resultCode, Intent data) {
        mActivity.setResult(resultCode, data);
    }

    /**
     * If the id is not found, findViewById returns null and this call throws NullPointerException;
     * the same applies to setOnClickListener below.
     */
    protected void setText(int tvId, String text) {
        TextView tv = findViewById(tvId);
        tv.setText(text);
    }

    protected void setOnClickListener(int elementId, View.OnClickListener l) {
        View v = findViewById(elementId);
        v.setOnClickListener(l);
    }
}
