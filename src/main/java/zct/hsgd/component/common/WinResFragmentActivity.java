/*
 * Hosts one resource-driven fragment chosen at launch and passes activity events on to it.
 * onCreate first applies one-shot theme and title settings from TempData and resolves a tree code
 * from the intent. It then takes the fragment class from an explicit class-name extra or from the
 * resource record's FC/FV codes, instantiates it by reflection and places it in the container.
 * When the fragment's uselbs returns true, or enableLbs is called, a location plugin starts and a
 * local receiver toasts each location update.
 */
package zct.hsgd.component.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.R;
import zct.hsgd.component.libadapter.lbs.ILocatePlugin;
import zct.hsgd.component.libadapter.lbs.LocatePluginHelper;
import zct.hsgd.component.libadapter.lbs.LocationInfo;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.xmlparser.FcFvXMLManager;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.impl.IWebBridge;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.model.BridgeModel;
import zct.hsgd.winbase.model.ResultJsModel;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinBehaviorBaseFragment;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class WinResFragmentActivity extends WinStatBaseActivity implements IWebBridge {
    /**
     * TempData key for a theme resource id, read once in onCreate and then removed; 0 or absent
     * keeps the manifest theme.
     */
    public static final String THEMEID = "themeid";
    /**
     * Intent extra naming a fully qualified fragment class; when present, the resource-record
     * lookup is skipped.
     */
    public static final String FRAGMENTCLSNAME = "fragmentclsname";
    protected int mLayoutResID = R.layout.component_acvt_cmmn_fc_fragmentactivity_layout;
    /**
     * Stays null when no class could be resolved or instantiated; every forwarding method checks
     * for this except setPagingType.
     */
    protected WinResBaseFragment mFragment;

    /**
     * Created only when location is used; it can still be null if the helper returns no plugin.
     */
    private ILocatePlugin mGaodeLocation;

    /**
     * Set true exactly when mReceiver gets registered, in onCreate or in enableLbs, so onDestroy
     * uses it to decide whether to unregister.
     */
    private boolean mUseLbs;

    /**
     * Ignores the intent's contents and reads the latest real-time location itself; it toasts only
     * while LocationInfo.mShowMainPageLocationToast is set.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) {
                return;
            }

            if (TextUtils.equals("LOCATION_UPDATED", action)) {

                LocationInfo locationinfo = LocationInfo.getLocInfoRealTime();

                // At most six decimals with trailing zeros dropped, so 31.23041689 prints as
                // 31.230417 and 120.5 prints as 120.5.
                DecimalFormat df = new DecimalFormat("#.######");

                // A missing, empty or invalid location all produce the same no-data toast; only a
                // valid one shows coordinates and address.
                if (locationinfo == null) {
                    if (LocationInfo.mShowMainPageLocationToast) {
                        WinToast.appendS(new WinToastParam().setMsg("无有效实时经纬度数据"));
                    }
                } else if (locationinfo.locationInfoIsNull()) {
                    if (LocationInfo.mShowMainPageLocationToast) {
                        WinToast.appendS(new WinToastParam().setMsg("无有效实时经纬度数据"));
                    }
                } else if (!locationinfo.isValid()) {
                    if (LocationInfo.mShowMainPageLocationToast) {
                        WinToast.appendS(new WinToastParam().setMsg("无有效实时经纬度数据"));
                    }
                } else {
                    if (LocationInfo.mShowMainPageLocationToast) {
                        WinToast.appendS(new WinToastParam().setMsg("实时经纬度 [" + df.format(locationinfo.getLatitude())
                                + ",  " + df.format(locationinfo.getLongitude())
                                + "] 地址:" + locationinfo.getAddress()));
                    }
                }
            }
        }
    };

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检测屏幕的方向：纵向或横向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WinLog.t("当前是横屏");
        } else {
            WinLog.t("当前是竖屏");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 除 Android 8.0（26）外固定为竖屏
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Theme and window features must be applied before super.onCreate and setContentView, so
        // this block comes first.
        int themeResId = TempData.get(THEMEID, 0);
        if (0 != themeResId) {
            this.setTheme(themeResId);
        }

        // The notitle flag also makes the window fullscreen, on top of the no-title request made
        // for every launch below.
        if (TempData.getBool("notitle", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // Both keys are cleared so they affect only this launch and not the next activity that
        // reads TempData.
        TempData.remove(THEMEID);
        TempData.remove("notitle");
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ImageManager.getInstance().clearMemoryCache();


        Intent intent = getIntent();
        if (intent != null) {
            String treecode = null;
            Bundle bundle = null;
            // The tree code comes from the bundledata bundle first, then from a treecode key in
            // the append-info JSON; malformed JSON is printed and leaves the code null.
            bundle = intent.getBundleExtra("bundledata");
            if (bundle != null) {
                treecode = bundle.getString("treecode");
            }
            if (TextUtils.isEmpty(treecode)) {
                String appendInfo = intent.getStringExtra("ELEMENT_TRANSTION_KEY_APPEND_INFO");
                if (!TextUtils.isEmpty(appendInfo)) {
                    try {
                        JSONObject jsonObject = new JSONObject(appendInfo);
                        if (jsonObject.has("treecode")) {
                            treecode = jsonObject.getString("treecode");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                String currentFragment = null;
                boolean needShowTitleBar = true;
                WinLog.t();
                currentFragment = intent.getStringExtra(FRAGMENTCLSNAME);
                // Without an explicit class, the resource record for the tree code supplies the
                // page name, tree code and FC code, and the class is looked up by FC and FV code;
                // any exception caught below leaves mFragment null.
                if (TextUtils.isEmpty(currentFragment)) {
                    WinLog.t();
                    ResourceObject resourceObject = ResourceObject.get(treecode);
                    // Only a sap code equal to hidetitle hides the title bar; any other value,
                    // null included, shows it.
                    needShowTitleBar = !TextUtils.equals(resourceObject.getResData().getSapCode(), "hidetitle");
                    setPageName(resourceObject.getTitle().getCenterTitle());
                    setPageTreeCode(resourceObject.getTreeCode());
                    setPageFc(resourceObject.getFCCode());
                    String fccode = resourceObject.getFCCode();
                    String fvcode = resourceObject.getFVCode();
                    currentFragment = FcFvXMLManager.getInstance().getFragment(fccode, fvcode);
                }
                if (!TextUtils.isEmpty(currentFragment)) {
                    WinLog.t("currentFragment:" + currentFragment);
                    // The class needs a no-arg constructor reachable by newInstance and must
                    // extend WinResBaseFragment.
                    Class clz = Class.forName(currentFragment);
                    mFragment = (WinResBaseFragment) clz.newInstance();
                    // With an empty tree code the fragment gets no tree code, and none of the
                    // title, background or tip flags are set.
                    if (!TextUtils.isEmpty(treecode)) {
                        mFragment.setTreeCode(treecode)
                                .setEnableTitle(needShowTitleBar)
                                .setEnableBG(true)
                                .setEnableTip(true);
                    }

                    if (mFragment != null) {
                        mFragment.setParentPageName(this.getParentPageName());
                    }

                    try {
                        // uselbs is optional: a fragment without a public uselbs method logs
                        // NoSuchMethodException and leaves location off.
                        Method method = clz.getMethod("uselbs");
                        mUseLbs = (Boolean) method.invoke(mFragment);
                    } catch (NoSuchMethodException e) {
                        WinLog.e(e);
                    } catch (InvocationTargetException e) {
                        WinLog.e(e);
                    } catch (IllegalAccessException e) {
                        WinLog.e(e);
                    }
                }
            }
            catch (NotExistInDBException e) {
                WinLog.e(e);
            }
            catch (JSONException e) {
                WinLog.e(e);
            }
            catch (ClassNotFoundException e) {
                WinLog.e(e);
            }
            catch (InstantiationException e) {
                WinLog.e(e);
            }
            catch (IllegalAccessException e) {
                WinLog.e(e);
            }

        }
        // Runs whether or not a fragment was built; after a failed lookup the activity shows the
        // bare layout with nothing in the container.
        super.onCreate(savedInstanceState);
        setContentView(mLayoutResID);
        // State loss is allowed because this commit can happen after state has been saved, for
        // example on recreation. Replacing drops the fragment restored on recreation.
        if (mFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fcfragmentactivity_container, mFragment).show(mFragment).commitAllowingStateLoss();
        }

        // Starts the plugin and subscribes mReceiver to local LOCATION_UPDATED broadcasts.
        if (mUseLbs) {
            mGaodeLocation = LocatePluginHelper.getLocationHelper(0);
            if (null != mGaodeLocation) {
                mGaodeLocation.onCreate();
                mGaodeLocation.startlocation();
            }

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("LOCATION_UPDATED");
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();


        // Only resume is passed to the plugin here; it is stopped and destroyed in onDestroy.
        if (mGaodeLocation != null) {
            mGaodeLocation.onResume();
        }
    }

    @Override
    public void enableLbs() {
        this.mUseLbs = true;

        mGaodeLocation = LocatePluginHelper.getLocationHelper(0);
        if (null != mGaodeLocation) {
            mGaodeLocation.onCreate();
            mGaodeLocation.startlocation();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOCATION_UPDATED");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Location is stopped before the plugin is destroyed.
        if (mGaodeLocation != null) {
            mGaodeLocation.stoplocation();
            mGaodeLocation.onDestroy();
        }

        if (mUseLbs) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null)
            mFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The fragment sees every touch before normal dispatch, but the activity ignores its
        // handler's outcome and always dispatches.
        if (mFragment != null)
            mFragment.handTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // A true result from the fragment consumes the back press; otherwise the default back
        // handling runs.
        if (mFragment != null && mFragment.onActivityBackPressed()) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Gives the fragment a last call before the activity finishes.
        if (mFragment != null)
            mFragment.finishing();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment can consume a key by returning true; the activity's default handling then
        // never runs.
        if (mFragment != null && mFragment.onKeyDown(keyCode, event))  //拦截按键事件
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the views leave unhandled go to the fragment first, and a true result stops the
        // default handling.
        if (mFragment != null && mFragment.onTouchEvent(event))
            return true;

        return super.onTouchEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mFragment != null) {
            mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public ResultJsModel jsBridge(BridgeModel model) {
        // Returns null when there is no fragment or it does not implement IWebBridge.
        if (mFragment instanceof IWebBridge)
            return ((IWebBridge) mFragment).jsBridge(model);
        return null;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity saves its own state first, then the fragment adds its entries to the same
        // bundle.
        if (mFragment != null)
            mFragment.onSaveInstanceState1(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mFragment != null)
            mFragment.onRestoreInstanceState1(savedInstanceState);
    }

    @Override
    public WinBehaviorBaseFragment getCurrentFragment() {
        // Null when onCreate could not build a fragment.
        return mFragment;
    }

    public void setPagingType(final String type) {
        // Assumes onCreate built a fragment and forwards the type to it directly.
        mFragment.setPagingType(type);
    }
}
