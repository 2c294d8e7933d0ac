/*
 * Builds the app's main screen: a bottom tab bar whose tabs come from the child nodes of one
 * resource tree node, each backed by a fragment. `ResourceLoader` fetches that node in the
 * background and hands the result back on the UI thread. `onLoadJobComplete` then turns each
 * permitted child into a `TabInfo`, creating its fragment by class name, and `showCurrentPage`
 * switches tabs with hide/show fragment transactions and page-view reporting. Side jobs are queued
 * in `mAppendUITaskList` by `onLoadJobComplete` and `onNewIntent` and drained in `onResume`, next
 * to a one-time batch of startup UI tasks. A local broadcast receiver handles logout, upgrade,
 * location and debug events for as long as the activity lives.
 */
package zct.hsgd.component.common;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zct.hsgd.component.R;
import zct.hsgd.component.activity.FCNotFoundFragment;
import zct.hsgd.component.authenticator.AuthorityMgr;
import zct.hsgd.component.common.mainuitask.task.bg.ChangeJson;
import zct.hsgd.component.common.mainuitask.task.dialog.CheckUpgrade;
import zct.hsgd.component.common.mainuitask.task.newpage.AdvertImgTreeCode;
import zct.hsgd.component.common.mainuitask.task.newpage.AdvertTvTreeCode;
import zct.hsgd.component.common.mainuitask.task.newpage.FirstRegisterLogin;
import zct.hsgd.component.common.mainuitask.task.newpage.JumpToPageByIntent;
import zct.hsgd.component.common.mainuitask.task.newpage.LiveIdFromUrlScheme;
import zct.hsgd.component.common.mainuitask.task.newpage.PageOrderInfo;
import zct.hsgd.component.common.mainuitask.task.newpage.QuestionH5;
import zct.hsgd.component.common.mainuitask.task.newpage.Satisfaction;
import zct.hsgd.component.common.mainuitask.task.newpage.SignIn;
import zct.hsgd.component.common.mainuitask.task.sysui.ShowNotificationPermissionDialog;
import zct.hsgd.component.common.mainuitask.task.tabpage.ChangeToTabPageByFC;
import zct.hsgd.component.common.mainuitask.task.tabpage.ChangeToTabPageByIdx;
import zct.hsgd.component.common.mainuitask.task.yxim.YxIMNotifier;
import zct.hsgd.component.libadapter.lbs.ILocatePlugin;
import zct.hsgd.component.libadapter.lbs.LocatePluginHelper;
import zct.hsgd.component.libadapter.lbs.LocationInfo;
import zct.hsgd.component.libadapter.lbs.UtilsLocationConfig;
import zct.hsgd.component.libadapter.nimhelper.WinNimHelper;
import zct.hsgd.component.libadapter.windebug.WinDebugHelper;
import zct.hsgd.component.libadapter.winflutter.PagingConfig;
import zct.hsgd.component.libadapter.winframe.IFrame;
import zct.hsgd.component.libadapter.winframe.WinFrameHelper;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.component.libadapter.winpkgusagestatus.WinPkgUsageStatusHelper;
import zct.hsgd.component.libadapter.winrelyapp.IRelyCheck;
import zct.hsgd.component.libadapter.winrelyapp.WinRelyHelper;
import zct.hsgd.component.libadapter.winresource.WinResourceHelper;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.libadapter.winretailrb.WinRetailRbHelper;
import zct.hsgd.component.libadapter.winupgrade.INeedForceUpgrade;
import zct.hsgd.component.libadapter.winupgrade.WinUpgradeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviEngineBase;
import zct.hsgd.component.resmgr.db.TreeCodeRecord;
import zct.hsgd.component.resmgr.image.ISimpleImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.SingleImageLoader;
import zct.hsgd.component.resmgr.object.ResourceLoader;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.resmgr.object.ResourceObjData;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.resmgr.utils.UtilsGetResTitleOrActionName;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.xmlparser.FcFvXMLManager;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.impl.IWebBridge;
import zct.hsgd.winbase.libadapter.newframe.NetworkHeaderUtils;
import zct.hsgd.winbase.libadapter.rbnetwork.RBNetworkHeaderUtils;
import zct.hsgd.winbase.libadapter.winconfig.WinLibInitHelper;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;
import zct.hsgd.winbase.model.BehModel;
import zct.hsgd.winbase.model.BridgeModel;
import zct.hsgd.winbase.model.ResultJsModel;
import zct.hsgd.winbase.utils.GrayUtils;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsMultiDex;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.IPermissionFacade;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinBehaviorBaseFragment;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.wingui.windialog.WinDialog;
import zct.hsgd.wingui.windialog.WinDialogParam;
import zct.hsgd.wingui.windot.WinDot;

/**
 * Also acts as the web bridge for the screen by passing each bridge call on to whichever tab
 * fragment is current.
 */
public class MainTabFragmentActivity extends WinStatBaseActivity implements IWebBridge {
        
    /**
     * One flag per upload action, so each upload is sent at most once per activity instance
     * however many broadcasts arrive.
     */
    private boolean mIsUpload161 = false;
    private boolean mIsUpload162 = false;
        
    /**
     * Set only when a download succeeds for `mTreeCode` and the node has children. It is read by
     * `onLoadJobComplete`, `actionShowPage` and the `FirstRegisterLogin` task.
     */
    protected ResourceObject mResObj;
    
    /**
     * Assigned to this in onCreate. The anonymous receivers, callbacks and task objects use it to
     * reach the activity.
     */
    protected MainTabFragmentActivity mActivity;
    
    private ResourceLoader mResLoader;
     
    /**
     * Stays -1 until `showCurrentPage` first switches tabs. Code that indexes `mTabList` with it
     * must range-check, as `onKeyDown` and `onRequestPermissionsResult` do.
     */
    private int mCurrentTabIndex = -1;
        
    /**
     * Tree code of the node whose children become tabs. It comes from the launch intent or
     * defaults to the root, and a download result is accepted only if its tree code equals this
     * one.
     */
    protected String mTreeCode;

    private LinearLayout mTabContainer;
    
    /**是否完成加载和处理*/
    private boolean mInitFinished = false;
    
    /**是否延迟显示页面*/
    private boolean mDelayShowPage = false;
    
    /**
     * Tab shown after a logout when the current tab is marked as the default page.
     */
    private static final int DEFAULT_TAB_PAGE_INDEX = 0;

    /**
     * Tab list in display order. Positions in this list are the indexes used by `showCurrentPage`,
     * stored in shared preferences, and captured by the tab click listeners.
     */
    public List<TabInfo> mTabList = new ArrayList<TabInfo>();
    
    /**
     * Registered in onCreate and unregistered in onDestroy through `LocalBroadcastManager`, so
     * onReceive runs on the main thread and may touch views. It dispatches on the action string,
     * and actions with no matching branch are ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                return;
            }
            
            String sAction = intent.getAction();
            if(TextUtils.isEmpty(sAction)){
                return;
            }
            
            // These actions are registered in onCreate but deliberately produce no work here.
            if (TextUtils.equals(sAction, "NEW_MSG_COMMING")
                    || TextUtils.equals(sAction, "MSG_ACTIVITY_OPENED")) {
                // 不处理
                
            } else if (TextUtils.equals(sAction, "MSG_UPLOAD_161")) {
                onMsgUpload161();
                
            } else if (TextUtils.equals(sAction, "MSG_UPLOAD_162")) {
                onMsgUpload162();
                
            } else if (TextUtils.equals(sAction, "ACTION_SHOW_HOME")) {
                // 不处理
                
            } else if (TextUtils.equals("ACTION_SHOW_PAGE", sAction)) {
                // Switches to the tab index saved in shared preferences, or defers that switch
                // until the tabs exist.
                actionShowPage();
                
            } else if (TextUtils.equals("ACTION_SHOW_LEFTTAB", sAction)) {
                // 不处理
                
            } else if (TextUtils.equals(sAction, "UPGRADE_APP")) {
                onMsgUpgrade();
            } else if (TextUtils.equals(sAction, "ANDFIX_UPGRADE_APP")) {
                onAndfixUpgrade();
            } else if (TextUtils.equals(sAction, "MSG_LOGOUT")) {
                WinLog.t();
                //登出的时候删除保存的请求头token数据
                RBNetworkHeaderUtils.saveHeaderParams(mActivity, "token", "");
                NetworkHeaderUtils.saveHeaderParams(mActivity,"token","");

                // When the handler returns true, nothing more is done. Otherwise, if the current
                // tab's node has default flag "1", the bar jumps to tab 0; for example, sitting on
                // tab 2 flagged "1" leads to showCurrentPage(0).
                boolean ret = WinLibInitHelper.handleLogout(mActivity); 
                if (ret) {
                    //nothing to do
                } else if(!UtilsCollections.isEmpty(mTabList)) {
                    // Reads the tab at mCurrentTabIndex, the position last set by
                    // `showCurrentPage` once the list was built.
                    TabInfo sTabinfo = mTabList.get(mCurrentTabIndex);
                    if (sTabinfo != null) {
                        try {
                            ResourceObject resObj = ResourceObject.get(sTabinfo.mTreecode);
                            ResourceObjData data = resObj.getResData();
                            if ((null != data) && (TextUtils.equals("1", data.getDefault()))) {
                                showCurrentPage(DEFAULT_TAB_PAGE_INDEX);
                            } 
                        } catch (NotExistInDBException e) {
                            WinLog.e(e);
                        } catch (JSONException e) {
                            WinLog.e(e);
                        }
                    }
                }
                
                WinLog.t();               
            } else if (TextUtils.equals(sAction, "MSG_TOKENERROR")) {
                WinRetailRbHelper.yxdTokenErrorProcess(mActivity);
            } else if (TextUtils.equals(sAction, "MSG_LOGOUT_AND_FINISH_MAINTAB")) {
                // Leaves the main screen by a back jump through the navigation engine instead of
                // switching tabs.
                NaviEngine.doJumpBack(mActivity);
            } else if (TextUtils.equals("brilarex.zct.hsgd.action.START_DEBUG_ACTIVITY", sAction)) {
                debugFragment();
            } else if (TextUtils.equals("brilarex.zct.hsgd.action.ACTION_FORCE_LOGOUT", sAction)) {
                // Forced logout clears brand-dealer data, the stored tree-code table and every
                // cached resource object. It does not change the visible tab.
                WinRetailHelper.brandDealerManagerClear();
                TreeCodeRecord treeCodeRecord = new TreeCodeRecord();
                treeCodeRecord.clearTable();
                ResourceObject.cleanAllCache();
            } else if (TextUtils.equals("download_complete_app", sAction)) {
                // Opens the downloaded file through the system viewer, using the "uri" and "type"
                // extras of the broadcast.
                Intent mintent = new Intent(Intent.ACTION_VIEW);
                mintent.setDataAndType((Uri) intent.getParcelableExtra("uri"),
                        intent.getStringExtra("type"));
                mintent.setAction(Intent.ACTION_VIEW);
                NaviEngineBase.doJumpForward(mActivity, mintent);
            } else if (TextUtils.equals("LOCATION_UPDATED", sAction)) {
                // Three separate checks (no location object, empty location, invalid location)
                // each show the same toast when the toast flag is on, then stop. Only a valid fix
                // goes further.
                LocationInfo sLocInfo = LocationInfo.getLocInfoRealTime();
                // Formats coordinates with at most six decimals for the toast, e.g. 31.2304167
                // prints as 31.230417.
                DecimalFormat df = new DecimalFormat("#.######");
                if(null == sLocInfo){
                    if(LocationInfo.mShowMainPageLocationToast){
                        WinToast.appendS(new WinToastParam().setMsg("无有效实时经纬度数据"));
                    }
                    return;
                }
                if (sLocInfo.locationInfoIsNull()) {
                    if (LocationInfo.mShowMainPageLocationToast) {
                        WinToast.appendS(new WinToastParam().setMsg("无有效实时经纬度数据"));
                    }
                    return;
                }
                if (!sLocInfo.isValid()) {
                    if (LocationInfo.mShowMainPageLocationToast) {
                        WinToast.appendS(new WinToastParam().setMsg("无有效实时经纬度数据"));
                    }
                    return;
                }

                if (LocationInfo.mShowMainPageLocationToast) {
                    WinToast.appendS(new WinToastParam().setMsg("实时经纬度 [" +
                            df.format(sLocInfo.getLatitude()) + ",  " +
                            df.format(sLocInfo.getLongitude()) + "] 地址:" +
                            sLocInfo.getAddress()));
                }
                //第一次获取到经度纬度 请求下啊广告链接
                if (!mGetLocate) {
                    mGetLocate = true;
                    AdvertManager.getInstance().loadAdFromNet();
                    UtilsLocationConfig utilsLocationConfig = new UtilsLocationConfig(WinBase.getApplicationContext());
                    String userId = WinUserManagerHelper.getUserManager(mActivity).getUserInfo().getId();
                    utilsLocationConfig.getLocationConfig(sLocInfo.getLatitudeStr(),sLocInfo.getLongitudeStr(), userId, null);
                }

                }
            }
        };

    /**
     * Opens the debug catalog screen when the debug helper supplies one, and does nothing
     * otherwise. It is reached from the debug broadcast and from the password dialog in
     * `handle8Hits`.
     */
    private void debugFragment() {
        Class<?> fragment = WinDebugHelper.getDebugCatalogFragment();
        if (null != fragment) {
            Intent intent = new Intent(mActivity, fragment);
            NaviEngine.doJumpForward(mActivity, intent);
        }
    }

    /**
     * Task objects shared across lifecycle calls. The first three are built in onCreate, added
     * once in the first onResume, and re-queued by `onNewIntent` or `onLoadJobComplete`; the two
     * tab-change tasks are rebuilt for each new intent.
     */
    private PageOrderInfo mPageOrderInfo;
    private JumpToPageByIntent mJumpToPageByIntent;
    private LiveIdFromUrlScheme mUrlScheme;
    private FirstRegisterLogin mFirstRegisterLogin;
    private ChangeToTabPageByFC mChangeToTabPageByFC;
    private ChangeToTabPageByIdx mChangeToTabPageByIdx;
    /**
     * Location plugin for slot 0, which may be null. Its lifecycle calls are forwarded from
     * onCreate, onResume and onDestroy.
     */
    private ILocatePlugin mGaodeLocation;
    /**
     * Whether a valid location has already triggered the one-time ad and config requests.
     */
    private boolean mGetLocate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // Window features must be requested before any content is set, so this precedes both
        // super.onCreate and setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        WinLog.s();
        WinLog.t("syncuitask", "1");
        super.onCreate(savedInstanceState);
        
        // 初始化畅联 ui 层的东西
        WinNimHelper.initUI();

        // The frame implementation is fetched here because onActivityResult, onResume and
        // onRequestPermissionsResult forward work to its current task.
        frameImpl = WinFrameHelper.getFrameImpl();

        setContentView(R.layout.component_maintabacvt_layout);
        
        removeSwipeBackConsumer();
        mActivity = this;
        // Publishes this instance as the app-wide main tab activity and marks the main page as not
        // yet initialised.
        WinBase.setMainTabActivity(this);
        WinBase.setMainpageinited(false);
        mPageOrderInfo = new PageOrderInfo(mActivity);
        mJumpToPageByIntent = new JumpToPageByIntent(mActivity);
        mUrlScheme = new LiveIdFromUrlScheme(mActivity);

        mTabContainer = (LinearLayout) findViewById(R.id.component_maintab_bottom_layout);
        // 关键，多次调用退出后启动程序不再执行onCreate方法，避免tab重复添加
        mTabContainer.removeAllViews();
        
        //register receiver

        IntentFilter sIlterFilter = new IntentFilter();
        // Every action the receiver handles must be listed here; START_DOWNLOAD_ACTIVITY is
        // registered but has no branch in onReceive, so it is ignored.
        sIlterFilter.addAction("NEW_MSG_COMMING");
        sIlterFilter.addAction("MSG_ACTIVITY_OPENED");
        sIlterFilter.addAction("MSG_UPLOAD_161");
        sIlterFilter.addAction("MSG_UPLOAD_162");
        sIlterFilter.addAction("UPGRADE_APP");
        sIlterFilter.addAction("ANDFIX_UPGRADE_APP");
        sIlterFilter.addAction("ACTION_SHOW_HOME");
        sIlterFilter.addAction("ACTION_SHOW_PAGE");
        sIlterFilter.addAction("ACTION_SHOW_LEFTTAB");
        sIlterFilter.addAction("MSG_LOGOUT");
        sIlterFilter.addAction("MSG_TOKENERROR");
        sIlterFilter.addAction("MSG_LOGOUT_AND_FINISH_MAINTAB");
        sIlterFilter.addAction("brilarex.zct.hsgd.action.START_DEBUG_ACTIVITY");
        sIlterFilter.addAction("brilarex.zct.hsgd.action.START_DOWNLOAD_ACTIVITY");
        sIlterFilter.addAction("brilarex.zct.hsgd.action.ACTION_FORCE_LOGOUT");
        sIlterFilter.addAction("download_complete_app");
        sIlterFilter.addAction("LOCATION_UPDATED");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,sIlterFilter);            
    
        
        // Image memory cache is cleared before loading tab icons, and again in onDestroy.
        ImageManager.getInstance().clearMemoryCache();
        String sParentTreecode = null;
        boolean bLoadCache = false;
        //从intent中获取treecode，用以请求指定treecode的资源
        Intent intent = getIntent();
        // The bundle "bundledata" can carry "treecode", "ptreecode" and "cache". A cache value of
        // "1" forces a fresh load without the cache, while any other value or a missing key reads
        // the cache. With no bundle at all, the root tree code is loaded from the cache.
        if(null != intent){
            Bundle bundleInfo = intent.getBundleExtra("bundledata");
            if(null != bundleInfo){
                mTreeCode = bundleInfo.getString("treecode");
                sParentTreecode = bundleInfo.getString("ptreecode");
                String cache = bundleInfo.getString("cache");
                if("1".equals(cache)){
                    bLoadCache = false;
                }else{
                    bLoadCache = true;
                }
            }else{
                mTreeCode = ResourceObjBase.getRootTreeCode();
                bLoadCache = true;
            }
        }
        
        // The progress dialog is hidden in onResourceDownloadFinish, either on error or once tabs
        // are built from a node that has children.
        showProgressDialog();
        mResLoader = new ResourceLoader(mActivity.getApplicationContext(), mTreeCode,sParentTreecode);
        //设置可以请求根资源
        mResLoader.setCanLoadRoot(true);
        // The callback only forwards to the UI thread, because building tabs inflates and adds
        // views.
        mResLoader.setCallback(new ResourceLoader.IResourceDownloaderCallback() {

            @Override
            public void onResourceDownloadFinish(final int state, final ResourceObject resObj) {                
                //switch to ui_thread
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mActivity.onResourceDownloadFinish(state, resObj);
                    }
                });
            }

        });

        // bLoadCache decides whether the loader reads from its cache first or goes straight to a
        // fresh load.
        if (!bLoadCache) {
            //不从缓存里面取
            mResLoader.loadResourceObjectWithoutCache();
        } else {
            //从缓存里面取
            mResLoader.loadResourceObject();
        }

        //检测依赖的应用
        WinLog.s();
        // Checks for apps this one relies on, when a checker is available.
        IRelyCheck winRelyCheck = WinRelyHelper.getWinRelyCheck();
        if (null != winRelyCheck) {
            winRelyCheck.checkRelyApk(this);
        }

        // Starts location updates right away; their results come back through the LOCATION_UPDATED
        // broadcast handled above.
        mGaodeLocation = LocatePluginHelper.getLocationHelper(0);
        if (null != mGaodeLocation) {
            mGaodeLocation.onCreate();
            mGaodeLocation.startlocation();
        }
        WinBehaviorHelper.getInstance().postBehavior();
    }

    /**
     * A non-zero state shows an error dialog and stops. A result for a different tree code, or a
     * node with no children, is dropped without building tabs.
     */
    protected void onResourceDownloadFinish(int state, ResourceObject resObj) {
        WinLog.t("err code is: " + state);
        WinLog.s();
        if (0 != state) {
            createDialog(new WinDialogParam(11).setMsgTxt(getString(R.string.res_download_err_message))).show();
            hideProgressDialog();
            return;
        }
        WinLog.t();
        if (null != resObj && TextUtils.equals(mTreeCode, resObj.getTreeCode())
            ) {
            mResObj = resObj;
            if (!UtilsCollections.isEmpty(mResObj.getAllChilds())) {
                WinLog.t();
                this.onLoadJobComplete();
                hideProgressDialog();
                WinLog.s();
            }
        }         
        WinLog.t();
        WinLog.s();
    }
    
    /**
     * Gives a tab a placeholder fragment, keeping the tab in the bar when no usable fragment class
     * is configured for its node.
     */
    private void showFcNotFoundFragment(TabInfo sInfo, String sTreecode) {
        sInfo.mFragment = new FCNotFoundFragment();
        sInfo.mFragment.setTreeCode(sTreecode);
    }
    
    /**
     * Rebuilds the whole tab bar, clearing the views and the list first so that a second call does
     * not duplicate tabs. Each child node becomes a tab only if its node loads, its fragment class
     * loads, and both permission checks pass.
     */
    protected void onLoadJobComplete(){
        WinLog.s();
        mTabContainer.removeAllViews();
        mTabList.clear();
        //根据配置树创建tab列表
        if(null == mResObj){
            return;
        }
        ArrayList<String> allChilds = mResObj.getAllChilds();
        WinLog.t("------------",allChilds);
        if (UtilsCollections.isEmpty(allChilds)) {
            return;
        }
        //权限加载
        List<IPermissionFacade> authMgr = AuthorityMgr.authPermission();
        // For this project flavour, a non-empty brand permission list replaces the configured
        // child list entirely.
        if (Project.isBrilarex()) {//brand node permission
            ArrayList<String> brandMgr = AuthorityMgr.brandPermission(mActivity);
            if (!UtilsCollections.isEmpty(brandMgr)) {
                allChilds = brandMgr;
            }
        }
        for(int i = 0;i < allChilds.size();i++){
            WinLog.t();
            ResourceObject sObj = null;
            try {
                WinLog.t();
                // A child node that cannot be read is skipped, so it gets no tab.
                sObj = ResourceObject.get(allChilds.get(i));
            } catch (NotExistInDBException e) {
                WinLog.e(e);
                continue;
            } catch (JSONException e) {
                WinLog.e(e);
                continue;
            }

            WinLog.t();
            String sName;
            String sNorImg;
            String sPress;

            {
                // Icon URLs and label for the tab. The TabInfo constructor starts loading both
                // icons at once.
                sNorImg = ResourceImageHelper.getImageUrl(sObj, ResourceImageHelper.ResourceImageType.action_normal);
                sPress = ResourceImageHelper.getImageUrl(sObj, ResourceImageHelper.ResourceImageType.action_pressed);
                sName = UtilsGetResTitleOrActionName.getActionText(sObj);
            }
            final TabInfo sTabinfo = new TabInfo(sNorImg,sPress,sName);
            if (null != sObj) {
                ResourceObjData sResData = sObj.getResData();
                if (null != sResData) {
                    String sBuessCode = sResData.getProductCode();
                    WinLog.t("product code=" + sBuessCode);
                    // Product code "2" marks a tab that shows an unread badge, fed by the
                    // broadcast receiver registered in setCountable.
                    if (sBuessCode.equals("2")) {
                        sTabinfo.setCountable(sObj);
                    }
                }
            }
            WinLog.t();
            String sFCCode = sObj.getFCCode();
            String sFvCode = sObj.getFVCode();
            
            // The fragment class name is looked up by the FC and FV pair first, then by FC alone
            // when the pair has no entry.
            String sRetTmp = FcFvXMLManager.getInstance().getFragment(sFCCode, sFvCode);
            if(TextUtils.isEmpty(sRetTmp)){
                sRetTmp = FcFvXMLManager.getInstance().getFC(sFCCode);
            }
            sTabinfo.mFragmentName = sRetTmp;
            boolean sShowTitle = true;
            // A sap code of "hidetitle" creates the tab's fragment without its title bar.
            if(null != sObj.getResData() && TextUtils.equals(sObj.getResData().getSapCode(), "hidetitle")){
               sShowTitle = false;
            }
            try{
                if(!TextUtils.isEmpty(sRetTmp)){
                    //判断合法性
                    Class<?> sClass = Class.forName(sRetTmp);
                    if (null != sClass) {
                        if (Fragment.class.isAssignableFrom(sClass)) {
                            sTabinfo.mFragment = (WinResBaseFragment)sClass.newInstance();
                            //创建 fragment 和 tab 的关联
                            sTabinfo.mFragment.setContainerActivity(this).setTreeCode(allChilds.get(i))
                                    .setEnableBG(true)
                                    .setEnableTip(true)
                                    .setEnableTitle(sShowTitle);
                                
                        } else {
                            showFcNotFoundFragment(sTabinfo, allChilds.get(i));
                        }
                    } else {
                        showFcNotFoundFragment(sTabinfo, allChilds.get(i));
                    }
                } else {
                    showFcNotFoundFragment(sTabinfo, allChilds.get(i));
                }
            }catch(ClassNotFoundException e){
                WinLog.e(e);
                continue;
            }catch(InstantiationException e){
                WinLog.e(e);
                continue;
            }catch(IllegalAccessException e){
                WinLog.e(e);
                continue;
            }
            // isPermission becomes true when a matching entry denies permission, and the tab is
            // then left out.
            boolean isPermission = false;
            if (!UtilsCollections.isEmpty(authMgr)) {
                for (IPermissionFacade mgr : authMgr) {
                    if (TextUtils.equals(sObj.getTreeCode(), mgr.getCode())) {
                        if (!mgr.getPermission()) {
                            isPermission = true;
                            break;
                        }
                    }
                }
            }
            if (!isPermission) {
                //判断是否显示tab逻辑
                sTabinfo.mTreecode = sObj.getTreeCode();

                // Second gate: the tab is kept only if the authority check passes for its tree
                // code.
                if (AuthorityMgr.authCheck(sTabinfo.mTreecode, false)) {
                    mTabList.add(sTabinfo);
                }
            }
            
        }
        WinLog.t();
        // Picks the first tab whose node has default flag "1". If none has it, or a node cannot be
        // read, the index stays 0.
        int defaultIdx = 0;
        if (!UtilsCollections.isEmpty(mTabList)) {
            //读取控制配置树是否设置默认显示页面，优先显示
            for (int i = 0; i < mTabList.size(); i++) {
                TabInfo sTabinfo = mTabList.get(i);
                try {
                    ResourceObject resObj = ResourceObject.get(sTabinfo.mTreecode);
                    ResourceObjData data = resObj.getResData();
                    if ("1".equals(data.getDefault())) {
                        defaultIdx = i;
                        break;
                    }
                } catch (NotExistInDBException e) {
                    WinLog.e(e);
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }

            // Records the position of the paging fragment tab. If several tabs match, the last one
            // wins.
            for (int i = 0; i < mTabList.size(); i++) {
                TabInfo tabInfo = mTabList.get(i);
                if(null != tabInfo.mFragmentName && tabInfo.mFragmentName.contains("FV_SaasPagingFragment")){
                    PagingConfig.PagingIndexInMaintab = i;
                }
            }

            if (!UtilsCollections.isEmpty(mTabList)) {
                if(mTabList.size()<=defaultIdx || defaultIdx < 0) {
                    defaultIdx = 0;
                }
            }
        }
        WinLog.t();
        // When no tab was flagged default, or a show-page request arrived before init, the saved
        // index wins. For example, no flag and a saved index of 3 give 3, which the clamp below
        // resets to 0 if only two tabs exist.
        if(defaultIdx == 0 || mDelayShowPage){
            defaultIdx = UtilsSharedPreferencesCommonSetting.getMainActivityCurrentTabIndex();
        }

        //加入权限，第一个不显示情况，默认显示下一个
        if(!UtilsCollections.isEmpty(mTabList) && !AuthorityMgr.authCheck(mTabList.get(0).mTreecode, false)) {
            defaultIdx ++;
        }
        //防止获取的defaultIdx大于mTabList的范围
        if(defaultIdx <0 || defaultIdx >= mTabList.size()) {
            defaultIdx = 0;
        }
        
        if (!UtilsCollections.isEmpty(mTabList)) {

            //循环创建tab项
            for (int i = 0; i < mTabList.size(); i++) {
                TabInfo sTabinfo = mTabList.get(i);
                // Only tabs that have both a fragment and a view go into the bar. The click index
                // is the tab's position in `mTabList`, which `showCurrentPage` expects.
                if (null != sTabinfo.mFragment && null != sTabinfo.mTabview) {
                    mTabContainer.addView(sTabinfo.mTabview);
                    final int idx = i;
                    sTabinfo.mTabview.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // With icon URLs given but neither icon loaded, a network-error
                            // dialog is shown; the click then carries on to normal tab handling.
                            if (sTabinfo.mHasIconUrl && null == sTabinfo.mPress && null == sTabinfo.mNormal) {
                                createDialog(new WinDialogParam(11).setMsgTxt(getString(R.string.retail_network_error_hint))
                                    .setOkOnClick(new WinDialog.IWinDialogOnClick() {

                                        @Override
                                        public void onClick(WinDialog dialog) {
                                            addClickEvent(mActivity, "MAINTAB_FRAGMENT_LOGOUT_EVENT",
                                                mTreeCode, mTreeCode, null);
                                            WinResourceHelper.execute(mActivity);
                                            dialog.dismiss();
                                        }
                                    })).show();
                            }
                            // A click on a tab that fails the authority check stops here, after
                            // any error dialog has already been shown.
                            if (!AuthorityMgr.authCheck(sTabinfo.mTreecode, true)) {
                                return;
                            }
                            // Counts rapid clicks for the debug password dialog before switching
                            // tabs and reporting the click event.
                            sTabinfo.handle8Hits();
                            showCurrentPage(idx);
                            // 切换 Tab 也产生一次事件点击
                            getCurrentFragment().addEventClick(
                                    getString(R.string.MAIN_PAGE_BOTTOM_NAVIGATOR),
                                    UtilsGetResTitleOrActionName.getActionText(sTabinfo.mResourceObject), "", R.array.TABBAR_CLICK);
                        }

                    });

                }
            }
            showCurrentPage(defaultIdx);
        }        
        setTabBadge();   
        // From here on, `actionShowPage` switches tabs at once instead of only setting
        // `mDelayShowPage`.
        mInitFinished = true;
        WinLog.t("syncuitask" ,"2");
        // These tasks are queued rather than run, and execute on the next onResume.
        mAppendUITaskList.add(mPageOrderInfo);
        mFirstRegisterLogin = new FirstRegisterLogin(mActivity, mResObj);
        mAppendUITaskList.add(mFirstRegisterLogin);
        WinLog.t();
        WinLog.s();
    }


    /**
     * A result goes first to the frame's current task, then re-shows the current tab for request
     * 6789 with RESULT_OK, then reaches every tab fragment already added to the fragment manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            
        if (frameImpl.getCurrentTask() != null) {
            frameImpl.getCurrentTask().onActivityResult(requestCode, resultCode, data);
        }    
        if ((resultCode == RESULT_OK) && (6789 == requestCode)) {
            showCurrentPage(mCurrentTabIndex);
        }
        if (!UtilsCollections.isEmpty(mTabList)) {
            for (TabInfo mTab : mTabList) {
                if (mTab == null || mTab.mFragment == null) {
                    continue;
                }
                if ((mTab.mIsAdded)
                    ) {
                    mTab.mFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {           
        WinLog.t();
        WinLog.s();
        super.onPause();
        WinLog.t("syncuitask onPause");
    }

    @Override
    protected void onResume() {
        WinLog.t();
        WinLog.s();
        WinLog.t("syncuitask", "7");
        // The forced-upgrade check runs on every resume, unlike the one-time tasks below.
        WinUpgradeHelper.getWinUpgrade().checkForceUpgrade(this);
        WinLog.s();
        UtilsMultiDex sdex = new UtilsMultiDex();
        sdex.onResume();
        WinLog.s();
        WinLog.t();
        super.onResume();
        refreshTabMessageCount(); 
        WinLog.s();
        if (null != mGaodeLocation) {
            mGaodeLocation.onResume();
        }
        WinLog.t("syncuitask onResume");
        // The first resume adds the startup UI tasks in this order and initialises the frame's
        // sync tasks. msyncuitaskinit keeps this from repeating later.
        if(!msyncuitaskinit) {
            msyncuitaskinit = true;
            WinLog.t("syncuitask onResume");
            new CheckUpgrade(mActivity).add(); //onresume 才执行一次
            new ShowNotificationPermissionDialog(mActivity).add();
            new QuestionH5(mActivity).add();
            new ChangeJson(mActivity).add();
            new SignIn(mActivity).add();
            new Satisfaction(mActivity).add();
            new AdvertImgTreeCode(mActivity).add();
            new AdvertTvTreeCode(mActivity).add();
            mPageOrderInfo.add();
            mJumpToPageByIntent.add();
            mUrlScheme.add();
            WinLibInitHelper.mainActivityOnCreate(this);
            if (null != frameImpl) {
                frameImpl.initSyncTask();
                frameImpl.initSyncUITask();
            }
        }
        // Pending tasks are appended and the list cleared, so each queued task runs once per
        // queueing.
        if(mAppendUITaskList.size() > 0){
            for(WinSyncUIRunnable sResume : mAppendUITaskList){
                sResume.append();
            }            
        }
        mAppendUITaskList.clear();
        // The IM notifier task is appended on every resume.
        new YxIMNotifier(this).append();

        //手动模拟的全屏灰度效果
        if(TextUtils.equals("on", UtilsSharedPreferencesCommonSetting.getStringValue("switch_gray"))
                && !mIsSettingGray && mTabList.size() > 0) {
            mIsSettingGray = true;
            GrayUtils.getInstance().setGray(true, mTabList.get(0).mFragment.getFragmentView());
        }
    }
    
    /**
     * The current tab's fragment gets the key first. The activity's default handling runs only if
     * the fragment does not consume it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mCurrentTabIndex >= 0 && mCurrentTabIndex < mTabList.size()) {
            TabInfo currentTab = mTabList.get(mCurrentTabIndex);
            WinResBaseFragment fragment = currentTab.mFragment;
            if (null != fragment && fragment.onKeyDown(keyCode,event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);  
    } 
    
    /**
     * Tears down in order: loader callback, image loader, main receiver, each tab's loaders and
     * badge receiver, dialog, then location updates.
     */
    @Override
    protected void onDestroy() {
        WinLog.t();
        if(null != mResLoader){
            mResLoader.removeCallback();
        }
        ImageManager.getInstance().clearMemoryCache();
        ImageManager.getInstance().stop();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);

        if (!UtilsCollections.isEmpty(mTabList)) {
            for (TabInfo sTabinfo : mTabList) {
                sTabinfo.onDestroy();
            }
        }
        if (null != mDialog) {
            mDialog.dismiss();
        }
        if(null != mGaodeLocation){
            mGaodeLocation.stoplocation();
            mGaodeLocation.onDestroy();
        }
        super.onDestroy();
    }
    
    /**
     * Sends the unread IM count to the mall badge logic, or 0 when no chat library is present. It
     * runs on each resume.
     */
    private void refreshTabMessageCount(){
        int cntIm = 0;
        IWinChatIF winChatIF = WinChatParserHelper.getWinChatLibHelper();
        if(winChatIF != null){
            cntIm = winChatIF.getUnreadCount();
        }
        MallLocalizeUtil.sendMessage(new MessageBeanBuilder.Builder().setOrder(false)
            .setCntNew(0).setIm(true).setImNew(cntIm).setTag(null).build());
    }
    
    /**
     * super is not called, so Back never finishes the main screen; the task moves to the
     * background and the activity stays alive.
     */
    @Override public void onBackPressed() {
        //不做后退处理
        moveTaskToBack(true);   //保活处理
    }
    /**
     * setIntent makes the queued tasks read the new intent. They are only queued here and run in
     * the onResume that follows onNewIntent.
     */
    @Override protected void onNewIntent(Intent intent) {        
        WinLog.t();
        WinLog.s();
        super.onNewIntent(intent);
        WinLog.t("syncuitask","8");
        if(intent == null){ 
            return;
        } 
        WinLog.t("syncuitask","9");
        setIntent(intent);

        //处理 intent 时的 jump 动作为异步， 为避免 ui 在操作过程中由于运行该动作导致的 ui 被 show 的问题
        //该两项操作 add 至此
        mAppendUITaskList.add(mJumpToPageByIntent);
        mAppendUITaskList.add(mPageOrderInfo);
        mAppendUITaskList.add(mUrlScheme);
        mChangeToTabPageByFC = new ChangeToTabPageByFC(mActivity, intent);
        mChangeToTabPageByIdx = new ChangeToTabPageByIdx(mActivity, intent);
        mAppendUITaskList.add(mChangeToTabPageByFC);
        mAppendUITaskList.add(mChangeToTabPageByIdx);
        WinLog.t();
    }

    /**
     * Shows the first tab whose node's FC equals the given code. With no match, or no tabs, the
     * page stays as it is.
     */
    public void showPageByFC(String FC) {
        if (!UtilsCollections.isEmpty(mTabList)) {
            for (int i = 0; i < mTabList.size(); i++) {
                TabInfo sTabinfo = mTabList.get(i);
                try {
                    ResourceObject resObj = ResourceObject.get(sTabinfo.mTreecode);
                    if (TextUtils.equals(resObj.getFCCode(), FC)) {
                        showCurrentPage(i);
                        return;
                    }
                } catch (NotExistInDBException e) {
                    WinLog.e(e);
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }
        }
    }
    
    /**
     * Before tabs exist, only `mDelayShowPage` is set, and `onLoadJobComplete` later uses the
     * saved index as the default.
     */
    private void actionShowPage(){
        int sTabIdx = UtilsSharedPreferencesCommonSetting.getMainActivityCurrentTabIndex();
        // The return value is discarded, and mResObj is null until the first successful download,
        // so an early ACTION_SHOW_PAGE skips this call.
        if (null != mResObj) {
            mResObj.getChild(sTabIdx);
        }
        //切换画面
        if(mInitFinished){
            showCurrentPage(sTabIdx);
        }else {
            mDelayShowPage = true;             
        }
    }
    
    /**
     * Switches to the first tab with the given tree code, falling back to tab 0 when none matches.
     */
    private void switchCurrentPageByTreecode(String treecode){
        int sTabIdx = 0;
        for(int i=0;i<mTabList.size();i++){
            if(TextUtils.equals(mTabList.get(i).mTreecode, treecode)){
                sTabIdx = i;
                break;
            }
        }
        showCurrentPage(sTabIdx);        
    }
    
    /**
     * Keeps the gray effect from being applied twice across resumes.
     */
    private boolean mIsSettingGray = false; //是否设置了全灰度

    /**
     * State of one tab: its bar view, loaded icons, fragment, whether that fragment is in the
     * fragment manager, and an optional badge receiver. It is an inner class so that it can use
     * the activity's resources and services.
     */
    public class TabInfo {
        /**
         * Eight clicks whose first and last fall within four seconds open the debug password
         * dialog.
         */
        private static final long GAP_MILISEC = 4000; //四秒内连击
        private static final int HIT_LIMIT = 8;//连击次数
        /*8次快速点击弹出密码框*/
        private long[] mHits = new long[HIT_LIMIT];
        private String mTreecode;
        private View mTabview;
        /**
         * Null until the icon finishes loading. Until then setTabImageView shows the built-in
         * fallback icon.
         */
        private Bitmap mNormal = null;
        private Bitmap mPress = null;
        /**
         * True when either icon URL is set. The click handler uses it with the null bitmaps to
         * detect icons that were expected but never loaded.
         */
        private boolean mHasIconUrl;
        private WinDot mWinDot;


        /**
         * A null bitmap leaves the fallback icon in place; a loaded one replaces it and rebuilds
         * the tab icon.
         */
        ISimpleImageLoaderCallback mNorcallback = new ISimpleImageLoaderCallback() {
            
            @Override
            public void onLoadImageComplete(Bitmap bitmap, String uri) {
                WinLog.t(mTreecode);
                if(null != bitmap){
                    mNormal = bitmap;
                    setTabImageView();
                }
                WinLog.t(uri);
            }
        };
        
        ISimpleImageLoaderCallback mPrscallback = new ISimpleImageLoaderCallback() {
            
            @Override
            public void onLoadImageComplete(Bitmap bitmap, String uri) {
                WinLog.t(mTreecode);
                if(null != bitmap){
                    mPress = bitmap;
                    setTabImageView();
                }
                WinLog.t(uri);
            }
        };
        
        /**
         * One loader per icon, so the normal and pressed images load independently.
         */
        private SingleImageLoader mNorloader = new SingleImageLoader();
        private SingleImageLoader mPrsloader = new SingleImageLoader();
        
        private BroadcastReceiver mMsgReceiver;
        
        private ResourceObject mResourceObject;

        /**
         * True once the fragment has been added to the container. `showCurrentPage` adds it on
         * first display and only hides or shows it afterwards.
         */
        private boolean mIsAdded;

        private WinResBaseFragment mFragment;

        private String mFragmentName;
        
        public View getTabview() {
            return mTabview;
        }

        public String getTreecode() {
            return mTreecode;
        }
        
        /**
         * Builds a state drawable that shows the pressed icon when the tab view is selected and
         * the normal icon otherwise, with bundled images standing in for icons not yet loaded.
         * Bitmap density is set to the screen's so the icons draw at the right size.
         */
        private void setTabImageView(){
            Drawable normalIcon;
            Drawable pressIcon;
            int density = UtilsScreen.getScreenDpi(mActivity);
            if (null != mNormal) {
                mNormal.setDensity(density);
                normalIcon = new BitmapDrawable(getResources(),mNormal);
            } else {
                normalIcon = getResources().getDrawable(R.drawable.component_ic_tab_more_nor);
            }
            if (null != mPress) {
                mPress.setDensity(density);
                pressIcon = new BitmapDrawable(getResources(),mPress);
            } else {
                pressIcon = getResources().getDrawable(R.drawable.component_ic_tab_mor_prs);
            }
            
            StateListDrawable stateDrawa = new StateListDrawable();
            if (null != pressIcon) {
                stateDrawa.addState(new int[] { android.R.attr.state_selected },pressIcon);
            }
            if (null != normalIcon) {
                stateDrawa.addState(new int[] { -android.R.attr.state_selected },normalIcon);
            }
            ImageView singleImageView = (ImageView) mTabview .findViewById(R.id.component_maintab_tab_imageview);
            
            singleImageView.setImageDrawable(stateDrawa);
        }
        
        /**
         * Drops the loaders and callbacks so late icon results are no longer referenced, and
         * unregisters the badge receiver if one was registered.
         */
        public void onDestroy(){
            mNorcallback = null;
            mPrscallback = null;
            mPrsloader = null;
            mNorloader = null;
            try {
                if (mMsgReceiver != null) {
                    LocalBroadcastManager.getInstance(MainTabFragmentActivity.this).unregisterReceiver(mMsgReceiver);
                    mMsgReceiver = null;
                }
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        
        /**
         * The view is inflated without a parent, then given weight 1 so all tabs share the bar's
         * width equally. setTabImageView runs at once to show fallback icons while loading is in
         * progress.
         */
        private TabInfo(String normalUrl,String pressUrl,String name) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mTabview = inflater.inflate(R.layout.component_maintab_bottom_tab_layout, null);
            mTabview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            mWinDot = (WinDot)mTabview.findViewById(R.id.wdUnreadMessge);
            mHasIconUrl = !TextUtils.isEmpty(normalUrl) || !TextUtils.isEmpty(pressUrl);
            if(!TextUtils.isEmpty(normalUrl)){
                mNorloader.loadImageByUrl(normalUrl, null, null, mNorcallback);
            }
            if(!TextUtils.isEmpty(pressUrl)){
                mPrsloader.loadImageByUrl(pressUrl, null, null, mPrscallback);
            }
            setTabImageView();
            TextView textView = (TextView) mTabview.findViewById(R.id.component_maintab_tab_textview);
            textView.setText(name);
        }

        /**
         * Shifts the click times left and records the current one. For example, clicks at 0, 500,
         * …, 3500 ms leave 0 as the oldest time, and since 0 > 3500 − 4000 the dialog opens on the
         * eighth click.
         */
        public void handle8Hits() {
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            if (mHits[0] > (SystemClock.uptimeMillis() - GAP_MILISEC)) {
                final EditText sEditText = new EditText(mActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle(R.string.dbg_enter_pwd);
                builder.setView(sEditText);
                builder.setNegativeButton(R.string.dbg_cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(R.string.dbg_define, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // The entered text is trimmed and compared with a string resource; only an
                        // exact match opens the debug screen.
                        if(mActivity.getString(R.string.dbg_pwd).equals(sEditText.getText().toString().trim())) {
                            debugFragment();
                        }
                    }
                });
                AlertDialog mAlertDialog = builder.create();
                mAlertDialog.setCanceledOnTouchOutside(false);
                mAlertDialog.show();
            }
        }


        /**
         * Registers at most one badge receiver per tab. It always listens for chat messages, and
         * for tagged order messages when the node's description is set, or plain order messages
         * otherwise.
         */
        private void setCountable(final ResourceObject obj) {
            String sTagNum = null;
            ResourceObjData sResObjData = obj.getResData();
            if (null != sResObjData) {
                sTagNum = sResObjData.getDesc();
            }
            if (null == mMsgReceiver) {
                mMsgReceiver = new BroadcastReceiver() {
                    
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if(null == intent){
                            return;
                        }
                        String action = intent.getAction();
                        if(TextUtils.isEmpty(action)){
                            return;
                        }
                        if (TextUtils.equals(action, "CHAT_INCOME_NEW_MESSAGE")) {

                            // Chat counts update only the badge of the tab whose FC is
                            // FC_RETAIL_HUILIAO.
                            String sTreecode = obj.getFCCode();
                            if ("FC_RETAIL_HUILIAO".equals(sTreecode)) {
                                mWinDot.setWinCount(intent.getIntExtra("NIM_CLICK_MESSAGE_COUNT", 0));
                            }
                        } else if (TextUtils.equals(action, "ORDER_INCOME_NEW_MESSAGE_ACTION")) {

                            String sTreecode = obj.getFCCode();
                            String sFvCode = obj.getFVCode();
                            // Order counts update the FC_SALER_INFO tab, or the tab with FC_3100
                            // together with FV_CANVAS.
                            if(("FC_SALER_INFO".equals(sTreecode))){
                                mWinDot.setWinCount(intent.getIntExtra("ORDER_MRG_MESSAGE_COUNT", 0));
                            }else if("FC_3100".equals(sTreecode) && "FV_CANVAS".equals(sFvCode)){
                                //备注：订单 FC 比较特别，对应的 Tab 名称不固定，FC 也是共享的，无法根据 FC 唯一识别，需特别处理
                                int count = intent.getIntExtra("ORDER_MRG_MESSAGE_COUNT", 0);
                                mWinDot.setWinCount(count);
                                WinLog.s(count);        
                            }
                            
                        } else if (TextUtils.equals(action, "ORDER_INCOME_TAG_NEW_MESSAGE_ACTION")) {

                            // A tagged count applies only when the broadcast's tag name equals
                            // this node's description.
                            String sTagName = intent.getStringExtra("ORDER_INCOME_TAG_NEW_MESSAGE");
                            String sTreecode = null;
                            if(null != obj.getResData()){
                                sTreecode = obj.getResData().getDesc();
                            }                            

                            int messageCount = 0;
                            if (!TextUtils.isEmpty(sTreecode) && TextUtils.equals(sTreecode, sTagName)) {
                                messageCount = intent.getIntExtra("ORDER_MRG_TAG_MESSAGE_COUNT", 0);
                                mWinDot.setWinCount(messageCount);
                            }
                            WinLog.t("tag=" + sTagName + " " + messageCount + " resDesc=" + sTreecode);
                        }
                    }
                };
                
                IntentFilter intentFilter = new IntentFilter();
                //im 消息
                intentFilter.addAction("CHAT_INCOME_NEW_MESSAGE");
                if(!TextUtils.isEmpty(sTagNum)){
                    intentFilter.addAction("ORDER_INCOME_TAG_NEW_MESSAGE_ACTION");
                }else {
                    intentFilter.addAction("ORDER_INCOME_NEW_MESSAGE_ACTION");
                }

                LocalBroadcastManager.getInstance(MainTabFragmentActivity.this)
                    .registerReceiver(mMsgReceiver, intentFilter);
            }
        }
        
        
        
        /**
         * Loads the node lazily and caches it. A failed lookup returns null without caching
         * anything, so the next call tries again.
         */
        public ResourceObject getResourceObject(){
            if(null != mResourceObject){
                return mResourceObject;
            }
            try {
                mResourceObject = ResourceObject.get(mTreecode);
                return mResourceObject;
            } catch (NotExistInDBException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    private void setTabBadge() {
    }

    /**
     * Returns the current tab's fragment for behaviour reporting, falling back to the base
     * implementation.
     */
    @Override
    public WinBehaviorBaseFragment getCurrentFragment() {
        if (mTabList!= null && mTabList.get(mCurrentTabIndex) != null) {
            return mTabList.get(mCurrentTabIndex).mFragment;
        }
        return super.getCurrentFragment();
    }

    /**
     * Indexes outside the list are ignored. Choosing the current tab only adds its fragment if
     * needed and marks it selected; choosing another tab hides the old fragment, reports leaving
     * it, shows the new one and saves the index.
     */
    public void showCurrentPage(int index) {
        if (index >= mTabList.size() || index < 0) {
            return;
        }

        // This branch also runs when onActivityResult re-shows the current tab.
        if (mCurrentTabIndex == index) {
            TabInfo currentTabInfo = mTabList.get(index);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!currentTabInfo.mIsAdded) {
                transaction.add(R.id.component_maintab_fragment_container, currentTabInfo.mFragment)
                        .show(mTabList.get(mCurrentTabIndex).mFragment).commitAllowingStateLoss();
                currentTabInfo.mIsAdded = true;
            }
            mTabList.get(index).mTabview.setSelected(true);

        }else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mCurrentTabIndex >= 0 && mCurrentTabIndex < mTabList.size()) {
                TabInfo lastTabInfo = mTabList.get(mCurrentTabIndex);
                if (lastTabInfo.mIsAdded) {
                    transaction.hide(lastTabInfo.mFragment);
                }
                lastTabInfo.mTabview.setSelected(false);


                try {
                    // 处理离开界面事件上报
                    BehModel model = getBehModel().clone();
                    model.setPageFc(lastTabInfo.getResourceObject().getFCCode());
                    model.setPageReferrer(getParentPageName());
                    model.setPageTreeCode(lastTabInfo.getResourceObject().getTreeCode());
                    model.setPageName(lastTabInfo.getResourceObject().getAction().getName());
                    handEventView(model);
                    setParentPageName(lastTabInfo.getResourceObject().getAction().getName());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }

            TabInfo currentTabInfo = mTabList.get(index);
            if (!currentTabInfo.mIsAdded) {
                transaction.add(R.id.component_maintab_fragment_container, currentTabInfo.mFragment);
                currentTabInfo.mIsAdded = true;
            }
            transaction.show(currentTabInfo.mFragment).commitAllowingStateLoss();

            setPageName(currentTabInfo.getResourceObject().getAction().getName());
            setPageTreeCode(currentTabInfo.getTreecode());
            setPageFc(currentTabInfo.getResourceObject().getFCCode());
            startEventView();

            // Pending transactions run right away, so the new fragment is attached before the
            // index and selection change.
            getSupportFragmentManager().executePendingTransactions();
            mCurrentTabIndex = index;
            currentTabInfo.mTabview.setSelected(true);
            
            UtilsSharedPreferencesCommonSetting.setMainActivityCurrentTabIndex(mCurrentTabIndex);
            currentTabInfo.mFragment.isAdded();
        }
        // Saves the index again, which also covers the same-tab branch.
        UtilsSharedPreferencesCommonSetting.setMainActivityCurrentTabIndex(mCurrentTabIndex);
        mTabContainer.setVisibility(View.VISIBLE);

    }


    /**
     * Passes the call to the current tab's fragment when it implements the bridge, and returns
     * null otherwise.
     */
    @Override
    public ResultJsModel jsBridge(BridgeModel bridgeModel) {
        TabInfo currentTab = mTabList.get(mCurrentTabIndex);
        WinResBaseFragment fragment = currentTab.mFragment;
        if (fragment instanceof IWebBridge) {
            return ((IWebBridge) fragment).jsBridge(bridgeModel);
        } else {
            return null;
        }
    }


    /**
     * Tasks waiting for the next onResume, which appends them and then clears the list.
     */
    ArrayList<WinSyncUIRunnable> mAppendUITaskList = new ArrayList<WinSyncUIRunnable>();


    IFrame frameImpl;

    /**
     * Guards the one-time startup task batch in onResume.
     */
    private boolean msyncuitaskinit = false;

    /**
     * Turns off the base activity's swipe sliding for the main screen.
     */
    @Override
    protected boolean enableSliding() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A permission result arriving before the first tab is shown (index -1) or after the tab
        // list is emptied is not forwarded to a fragment.
        WinResBaseFragment fragment = null;
        if (mCurrentTabIndex >= 0 && mCurrentTabIndex < mTabList.size()) {
            fragment = mTabList.get(mCurrentTabIndex).mFragment;
        }
        if (null != fragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (frameImpl.getCurrentTask() != null) {
            frameImpl.getCurrentTask().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * The flag is set either way, so later broadcasts never upload again.
     */
    private void onMsgUpload161() {
        if (!mIsUpload161) {
            WinPkgUsageStatusHelper.upload(this, 161);
        }
        mIsUpload161 = true;
    }

    private void onMsgUpload162() {
        if (!mIsUpload162) {
            WinPkgUsageStatusHelper.upload(this, 162);
        }
        mIsUpload162 = true;
    }

    /**
     * Runs the regular upgrade check; the force-upgrade callback does nothing here.
     */
    private void onMsgUpgrade() {
        WinUpgradeHelper.getWinUpgrade().checkUpgrade(this, new INeedForceUpgrade() {
            @Override public void needForceUpgrade(boolean isForce) {
            }
        });
    }

    /**
     * Exits the app when the hotfix upgrade reports that it is forced.
     */
    private void onAndfixUpgrade() {
        WinLog.t();
        boolean isForce = WinUpgradeHelper.getWinUpgrade().andfixForceUpgrade(this);
        WinLog.t();
        if (isForce) {
            WinLog.t();
            exitAPP();
        }
    }

    /**
     * Shows first-run guide overlays for one project flavour, each recorded in shared preferences
     * once dismissed. The home guide has two steps, while the app and page guides show only when
     * tab 1 or tab 2 is current.
     */
    public void homeGuide() {
        if (Project.isWinretailzctpack()) {
            // In automated-test builds every guide, including the common one, is marked as already
            // seen and nothing is shown.
            if (TextUtils.equals(getString(R.string.automate_test), "yes")) {//自动化测试关闭引导页
                UtilsSharedPreferencesCommonSetting.setBooleanValue("pack_home_guide", true);
                UtilsSharedPreferencesCommonSetting.setBooleanValue("pack_app_guide", true);
                UtilsSharedPreferencesCommonSetting.setBooleanValue("page_guide", true);
                UtilsSharedPreferencesCommonSetting.setBooleanValue("pack_common_guide", true);
                return;
            }
            boolean hadHomeGuide = UtilsSharedPreferencesCommonSetting.getBooleanValue("pack_home_guide", false);
            boolean hadAppGuide = UtilsSharedPreferencesCommonSetting.getBooleanValue("pack_app_guide", false);
            boolean hadpageGuide = UtilsSharedPreferencesCommonSetting.getBooleanValue("page_guide", false);
            if (!hadHomeGuide) {
                findViewById(R.id.fl_guide).setVisibility(View.VISIBLE);
                findViewById(R.id.iv1).setVisibility(View.VISIBLE);
                findViewById(R.id.iv1).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        findViewById(R.id.iv1).setVisibility(View.GONE);
                        findViewById(R.id.iv2).setVisibility(View.VISIBLE);
                    }
                });
                findViewById(R.id.iv2).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        findViewById(R.id.iv2).setVisibility(View.GONE);
                        findViewById(R.id.fl_guide).setVisibility(View.GONE);
                        UtilsSharedPreferencesCommonSetting.setBooleanValue("pack_home_guide", true);
                    }
                });
            }

            if (!hadAppGuide && mCurrentTabIndex == 1) {
                findViewById(R.id.fl_guide).setVisibility(View.VISIBLE);
                findViewById(R.id.iv3).setVisibility(View.VISIBLE);
                findViewById(R.id.iv3).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        findViewById(R.id.iv3).setVisibility(View.GONE);
                        findViewById(R.id.fl_guide).setVisibility(View.GONE);
                        UtilsSharedPreferencesCommonSetting.setBooleanValue("pack_app_guide", true);
                    }
                });
            }
            if (!hadpageGuide && mCurrentTabIndex == 2) {
                findViewById(R.id.fl_guide).setVisibility(View.VISIBLE);
                findViewById(R.id.iv4).setVisibility(View.VISIBLE);
                // While the page guide is showing, the hideAllView flag is true and a broadcast
                // asks listeners to hide their views; dismissing it sets the flag false and
                // broadcasts again.
                Intent intent = new Intent("hideAllView");
                TempData.put("hideAllView", true);
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                findViewById(R.id.iv4).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        Intent intent = new Intent("hideAllView");
                        TempData.put("hideAllView", false);
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                        findViewById(R.id.iv4).setVisibility(View.GONE);
                        findViewById(R.id.fl_guide).setVisibility(View.GONE);
                        UtilsSharedPreferencesCommonSetting.setBooleanValue("page_guide", true);
                    }
                });
            }
        }
    }

}
