/*
 * Base fragment for pages driven by a resource object found by its tree code. onCreate reads the
 * intent's JSON extra into a paging map and may take the tree code from it. Each setContentView
 * variant then builds the title bar, background, tip and content helpers. onResume posts a delayed
 * load that creates one ResourceLoader, whose callback sends results to onResourceDownloadFinish.
 * The first successful result fills the fields and the whole UI; later results are compared with
 * the stored object, and only the changed title, background, tips, children or action are
 * refreshed. The class also runs the paging title button and reflective save and restore of public
 * fields.
 */
package zct.hsgd.component.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.R;
import zct.hsgd.component.common.saveinstance.impl.SaveBasicType;
import zct.hsgd.component.common.saveinstance.impl.SaveEditText;
import zct.hsgd.component.common.saveinstance.impl.SaveList;
import zct.hsgd.component.common.saveinstance.impl.SaveObject;
import zct.hsgd.component.common.saveinstance.impl.SaveString;
import zct.hsgd.component.common.saveinstance.impl.SaveTemp;
import zct.hsgd.component.common.saveinstance.impl.SaveTextView;
import zct.hsgd.component.common.saveinstance.impl.SaveViewClickable;
import zct.hsgd.component.common.saveinstance.impl.SaveViewEnable;
import zct.hsgd.component.common.saveinstance.impl.SaveViewTag;
import zct.hsgd.component.common.saveinstance.impl.SaveViewVisibility;
import zct.hsgd.component.libadapter.winflutter.PageEntity;
import zct.hsgd.component.libadapter.winflutter.PagingConfig;
import zct.hsgd.component.libadapter.winframe.WinFrameHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceLoader;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.resmgr.utils.UtilsGetResTitleOrActionName;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.TitleBarView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinBaseFragment;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * Subclasses set the enable flags and tree code before initObject runs, in onCreate or at the
 * start of initComponent. Helpers are built only on a call that sees their flag already set.
 */
public class WinResBaseFragment extends WinBaseFragment {

    /**
     * Created in initObject only when mTreeCode is non-empty. The download path calls it without a
     * null check, so resource pages need a tree code before initObject runs.
     */
    public WinResContent mWinResContent;
    public TitleBarView mTitleBarView;

    protected String mTreeCode;
    protected String mPTreeCode;
    protected String mParentPageName;
    protected String mTitle;

    protected IWinUserManager mUserMgr;
    protected IWinUserInfo mUserInfo;

    /**
     * Selects what the paging click saves: 0 saves a native snapshot, and 1 saves an H5 snapshot
     * unless mPagingInfo is "1". Any other value saves nothing but still navigates.
     */
    protected int mPagingFrom = 0;

    private ResourceLoader mResLoader;
    private WinResTip mWinResTip;
    protected WinResTitle mWinResTitle;
    private WinResBackGround mWinResBackGround;
    private ImageView mPagingImageView;
    /**
     * Set by setPagingType: "0" and "1" show the paging icon, "2" hides it, and other values leave
     * it as it is.
     */
    private String mPagingInfo;
    protected WinResBaseFragment mParentResFragment;
    protected ResourceObject mPreResObj;
    protected ResourceObject mResObj;
    /**
     * Copies of mResObj's children, rebuilt by saveChildList. compareChild compares them by index
     * with freshly loaded children.
     */
    private List<ResourceObject> mChildNode = new ArrayList<>();


    /**
     * Set to this in initObject; the loader callback and paging snapshots go through this
     * reference.
     */
    protected WinResBaseFragment mFragment;
    protected WinStatBaseActivity mContainerActivity;

    protected String mFcCode;
    protected String mFvCode;
    protected String mPFcCode;
    protected String mFragmentBgColor;
    protected ImageOptions mLoadImageOptions;

    /**
     * When false, onResume clears the page id with null and loads nothing.
     */
    protected boolean mNeedLoadResource = true;
    protected boolean isMainCoreBaseActivity = false;
    /**
     * When false, every successful download takes the first-load path, which repaints everything
     * instead of comparing.
     */
    protected boolean mEnable = true;
    private boolean mEnableEvent = true;
    /**
     * Computed in loadRes: false when the stored resource's cache flag is "1", otherwise true,
     * including when the lookup fails. True selects loadResourceObject, false
     * loadResourceObjectWithoutCache.
     */
    private boolean mUseCache = false;
    private boolean mEnableTitle = false;
    private boolean mEnableBG = false;
    private boolean mEnableTip = false;
    private boolean mParentTranslucent = false;
    private boolean mIsAdded = false;

    protected boolean mAddPagingButton = false;
    private boolean mSaveShotScreen = false;
    public void setAdded(boolean added){
        mIsAdded = added;
    }
    public boolean ismAdded(){
        return mIsAdded;
    }
    protected String mLinkageKey;
    private Unbinder mUnbinder;

    public void setParentTranslucent(boolean mParentTranslucent){
        this.mParentTranslucent = mParentTranslucent;
    }
    /**
     * Does nothing unless PagingConfig.showPagingButton is set. If the title helper does not exist
     * yet, initObject passes the stored flag on when it creates it.
     */
    public void setAddPagingButton(boolean showPagingButton,boolean isScreenShot){
        if(!PagingConfig.showPagingButton)
            return;
        mAddPagingButton = showPagingButton;
        mSaveShotScreen = isScreenShot;
        if(mWinResTitle != null){
            mWinResTitle.setAddRightButton(mAddPagingButton,mAddPagingButtonlistener);
        }
    }
    /**
     * Order of steps: clickability check, permission check (a request ends the click), event
     * logging, optional snapshot save, disabling the right button, then navigation.
     */
    private View.OnClickListener mAddPagingButtonlistener = new View.OnClickListener(){
      @Override
      public void onClick(View v){
          if(!PagingConfig.isPagingIconClickAvaliable())
              return;
          // When permissions are missing they are requested and the click ends, so the user has to
          // tap again after granting them.
          if (UtilsPermission.needPermission(mActivity, 6, 7)) {
              UtilsPermission.requestPermission(mActivity, 6, 7);
              return;
          }
          mActivity.addEventInfo(0,R.array.PAGING_TO_WINDOW);
          addEventClick(mTitleBarView.getTitle(), getString(R.string.PACK_PAGGING_MODULE), "", R.array.PAGING_TO_WINDOW);
          int from = mPagingFrom;
          // Both branches send the same source JSON, built from treecode plus whatever
          // onAppendPagingInfo returns. For example, mTreeCode "A1" with the base hook gives
          // {"treecode":"A1"}.
          if (from == 0) {
              HashMap<String, String> subInfo = new HashMap<String, String>();
              if (!TextUtils.isEmpty(mTreeCode))
                  subInfo.put("treecode", mTreeCode);
              HashMap<String, String> map = onAppendPagingInfo(subInfo);
              JSONObject source = new JSONObject(map);
              if (mSaveShotScreen) {
                  PageEntity.savenative(mFragment, source.toString(), getKeyPagingInfo(new HashMap<String, String>()), mTitleBarView, mTreeCode,"");
              }
          } else if (from == 1 && !TextUtils.equals(mPagingInfo, "1")) {
              HashMap<String, String> subInfo = new HashMap<String, String>();
              if (!TextUtils.isEmpty(mTreeCode))
                  subInfo.put("treecode", mTreeCode);
              HashMap<String, String> map = onAppendPagingInfo(subInfo);
              JSONObject source = new JSONObject(map);
              if (mSaveShotScreen) {
                  // contentdir is read from subInfo, so it is present only if onAppendPagingInfo
                  // put it into the map it was given rather than a new one.
                  PageEntity.saveh5(mFragment, source.toString(), getKeyPagingInfo(new HashMap<String, String>()), mTitleBarView, mTreeCode, subInfo.get("contentdir"), "");
              }
          }
          // Nothing in this class enables the right button again after the jump.
          mTitleBarView.setRightBtnEnabled(false);
          gotoPagingFragment();
      }
    };
    /**
     * The target activity is looked up by class name at run time. If it is not on the classpath,
     * the stack trace is printed and no navigation happens.
     */
    protected void gotoPagingFragment(){
        try {
            Class<?> instance = Class.forName("winretailzctpack.zct.hsgd.wincrm.fragment.saas.FV_SaasPagingFragment");
            Intent mIntent = new Intent(mActivity, instance);
            NaviEngine.doJumpForward(mActivity,mIntent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected int mPageIcon = R.drawable.component_ic_add_paging;

    public void setPageIcon(int id){
        mPageIcon = id;

    }

    /**
     * Idempotent: the icon view is created and added only once, when paging is on. The
     * "pagingicon" tag marks it among the title's right buttons.
     */
    private void addPagingBtn(){
        if(mAddPagingButton && mPagingImageView == null){
            mPagingImageView = new ImageView(mActivity);
            mPagingImageView.setImageResource(mPageIcon);
            mPagingImageView.setTag("pagingicon");
            mTitleBarView.addRightBtn(mPagingImageView, mAddPagingButtonlistener);
            mTitleBarView.setRightBtnVisiable(0);
        }
    }

    /**
     * Returns an empty map when the extra is missing or empty. Otherwise returns the jsonToMap
     * result, which is null if parsing throws.
     */
    public HashMap<String, Object> getSubinfoMap(){
        String subinfo = getIntent().getStringExtra("ELEMENT_TRANSTION_KEY_APPEND_INFO");
        if (!TextUtils.isEmpty(subinfo))
            return jsonToMap(subinfo);
        return new HashMap<String, Object>();
    }
    /**
     * mTranstionActivity, inherited, chooses between the activity's own back handling and
     * NaviEngine's back jump.
     */
    public void doJumpBack(){
        if(mTranstionActivity){
            mActivity.onBackPressed();
        }else{
            NaviEngine.doJumpBack(mActivity);
        }
    }
    /**
     * Recursively turns JSON into nested maps with string leaves; array elements are keyed by
     * index. Example: {"a":[1,{"b":2}]} becomes {a={"0"="1","1"={b="2"}}}. Text that starts with
     * neither '[' nor '{' is logged and gives an empty map; a JSONException gives null.
     */
    @SuppressWarnings("unchecked")
    HashMap<String, Object> jsonToMap(String jsonStr) {
        jsonStr = jsonStr.trim();
        HashMap<String, Object> map = new HashMap<String, Object>();
        Object json = null;
        try {
            if (jsonStr.charAt(0) == '[') {
                json = new JSONArray(jsonStr);
                for (int i = 0; i < ((JSONArray) json).length(); i++) {
                    Object elem = ((JSONArray) json).get(i);
                    if (elem instanceof JSONArray || elem instanceof JSONObject) {
                        map.put(i + "", jsonToMap(elem.toString().trim()));
                    } else {
                        // Array scalars use getString and are not trimmed; object scalars below
                        // are trimmed. A JSON null becomes the text "null", which getPagingData
                        // maps back to null.
                        map.put(i + "", ((JSONArray) json).getString(i));
                    }
                }
            } else if (jsonStr.charAt(0) == '{') {
                json = new JSONObject(jsonStr);
                Iterator it = ((JSONObject) json).keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    Object elem = ((JSONObject) json).get(key);
                    if (elem instanceof JSONArray || elem instanceof JSONObject) {
                        map.put(key, jsonToMap(elem.toString().trim()));
                    } else {
                        map.put(key, elem.toString().trim());
                    }
                }
            } else {
                WinLog.e("\u5f02\u5e38", "json2Map: \u5b57\u7b26\u4e32\u683c\u5f0f\u9519\u8bef");
            }
        } catch (JSONException e) {
            WinLog.e("\u5f02\u5e38", "json2Map: ", e);
            return null;
        }
        return map;
    }
    /**
     * Chained setters. They only affect helper creation if called before initObject next runs.
     */
    public WinResBaseFragment setEnableTitle(boolean enable) {
        mEnableTitle = enable;
        return this;
    }

    public WinResBaseFragment setEnableBG(boolean enable) {
        mEnableBG = enable;
        return this;
    }

    public WinResBaseFragment setEnableTip(boolean enable) {
        mEnableTip = enable;
        return this;
    }

    public WinResBaseFragment setContainerActivity(WinStatBaseActivity containerActivity) {
        mContainerActivity = containerActivity;
        return this;
    }

    /**
     * The paging map is read before initObject so that a treecode passed in the intent replaces
     * mTreeCode in time for WinResContent to be created.
     */
    public void onCreate(Bundle savedInstanceState) {
        WinLog.s();
        super.onCreate(savedInstanceState);
        mPagingCacheMap = getSubinfoMap();
        String treeCode = getPagingData("treecode");
        if (!TextUtils.isEmpty(treeCode)) {
            mTreeCode = treeCode;
        }
        initObject();
        getResources().updateConfiguration(getResources().getConfiguration(), null);
    }

    /**
     * Schedules initFragment 100 ms later on mDefaultHandler, after the view has been returned.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDefaultHandler.postDelayed(new InitFragment(), 100);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    class InitFragment implements Runnable{
        @Override
        public void run() {
            initFragment();
        }
    }


    /**
     * Safe to call repeatedly: each member is set only while still null. It runs from onCreate and
     * again from initComponent, so flags set in between still take effect.
     */
    private void initObject() {

        if (mFragment == null) {
            mFragment = this;
        }
        if (mActivity == null) {
            mActivity = (WinStatBaseActivity) getActivity();
        }
        if (mUserMgr == null) {
            mUserMgr = WinUserManagerHelper.getUserManager(mActivity);
        }

        if (mUserMgr != null && mUserInfo == null) {
            mUserInfo = mUserMgr.getUserInfo();
        }

        if (mEnableTip && mWinResTip == null) {
            mWinResTip = new WinResTip(mActivity);
        }

        if (mEnableBG && mWinResBackGround == null) {
            // The background helper receives mFragmentView as it is on the first call that finds
            // mEnableBG set.
            mWinResBackGround = new WinResBackGround(mActivity, mFragmentView);
        }

        if (mEnableTitle && mWinResTitle == null) {
            mWinResTitle = new WinResTitle(mActivity, this);
            mWinResTitle.setTitleClick(mTitleClick);
            // Passes on any paging-button setting stored by setAddPagingButton before the helper
            // existed.
            mWinResTitle.setAddRightButton(mAddPagingButton,mAddPagingButtonlistener);
        }

        if (!TextUtils.isEmpty(mTreeCode) && mWinResContent == null) {
            mWinResContent = new WinResContent(mActivity, this);
        }

    }
    /**
     * Sends title clicks to overridable hooks. A right click first logs an event with the clicked
     * object's centre title.
     */
    private WinResTitle.ITitleClick mTitleClick = new WinResTitle.ITitleClick() {

        @Override
        public void titleLeftClick(ResourceObject obj) {

            onTitleLeftClick(obj);
        }

        @Override
        public void titleCenterClick(View v, String centerTreecode) {
            onTitleCenterClick(v, centerTreecode);
        }

        @Override
        public void titleRightClick(View v, ResourceObject obj) {
            addEventClick("", obj.getTitle().getCenterTitle(), R.array.EVENT_6005);
            onTitleRightClick(v, obj);
        }
    };

    /**
     * Runs after every setContentView variant. It colours the window, finds the title bar and
     * chooses between a plain back-button title and a resource-driven title.
     */
    protected void initComponent() {
        initObject();

        ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
        ViewGroup group = mActivity.getMineParentViewGroup();
        // C105 is used when the parent is translucent, otherwise white. Only
        // MainTabFragmentActivity hosts are recoloured, on the mine group if present, else on the
        // decor view.
        int color = mParentTranslucent?getResources().getColor(R.color.C105):Color.WHITE;
        if (mActivity instanceof MainTabFragmentActivity) {
            if (group != null) {
                decorView.setBackgroundColor(Color.TRANSPARENT);
                group.setBackgroundColor(color);
            } else {
                decorView.setBackgroundColor(color);
            }
        }

        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);

        // Without a title_bar view, titles are switched off, so later title updates in the
        // download and diff paths are skipped.
        if (mTitleBarView == null) {
            mEnableTitle = false;
            return;
        }
        mTitleBarView.setmAddPagingButton(mAddPagingButton);
        // Pages with no tree code get a plain back button and stop here, so the resource title
        // helper is never set up.
        if (TextUtils.isEmpty(mTreeCode)) {
            mTitleBarView.setBackBtnVisiable(View.VISIBLE);
            mTitleBarView.setBackListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(mTranstionActivity)
                    {
                        mActivity.onBackPressed();
                    }
                    else
                        NaviEngine.doJumpBack(mActivity);
                }
            });
            return;
        }
        if (mEnableTitle) {
            // initObject at the start of this method has created mWinResTitle whenever
            // mEnableTitle is set.
            mWinResTitle.initTitleBarView(mFragmentView, mTitleBarView, isMainCoreBaseActivity);

            if (mTitle != null) {
                mTitleBarView.setTitle(mTitle);
            }
            // For transition activities the download path makes the back button visible again.
            mTitleBarView.setBackBtnVisiable(View.INVISIBLE);


        } else {
            mTitleBarView.setVisibility(View.GONE);

        }

    }

    @Override
    protected void setContentView(View view) {
        super.setContentView(view);
        initComponent();
    }

    /**
     * Only this variant binds ButterKnife; onDestroyView releases the binding.
     */
    @Override
    protected void setContentView(int resId) {
        super.setContentView(resId, null);
        mUnbinder = ButterKnife.bind(this, mFragmentView);
        initComponent();
    }

    @Override
    protected void setContentView(int resId, ViewGroup container) {
        super.setContentView(resId,container);
        initComponent();
    }
    @Override
    protected void setContentView(int resId, ViewGroup container, boolean inflateSelf) {
        super.setContentView(resId,container,inflateSelf);
        initComponent();
    }
    @Override
    public void onResume() {
        super.onResume();
        WinLog.t(this.getClass().getSimpleName() + " hashCode=" + this.hashCode());


        // Pages with no tree code only refresh the title bar, which adds the paging icon, and do
        // not load resources.
        if (TextUtils.isEmpty(mTreeCode)) {
            if (mTitleBarView != null) {
                onInitTitleBar();
            }
            return;
        }

        if (!mNeedLoadResource) {
            String pageName = null;
            setPageId(pageName);
            return;
        }

        // The load is posted 400 ms later. Each resume posts another; loadRes reuses the loader
        // once it exists and acts on its state.
        mDefaultHandler.postDelayed(new LoadRes(), 400);
        WinLog.s();


    }
    class LoadRes implements Runnable{
        @Override
        public void run() {
            loadRes();
        }
    }

    /**
     * Empty hook run 100 ms after onCreateView.
     */
    protected void initFragment() {
        return;
    }
    /**
     * Used for pages without a tree code; it only adds the paging icon.
     */
    public void onInitTitleBar() {
        addPagingBtn();
    }
    /**
     * Empty hook called after the resource title has been applied, in both the first-load and the
     * title-changed paths.
     */
    public void onInitTitleBar(ResourceObjTitle title) {

    }

    /**
     * Empty hook called on a normal load or image result, and when an already loaded page has no
     * new children.
     */
    protected void updateCurrentView() {
    }

    public String getTreeCode() {
        return mTreeCode;
    }
    /**
     * Must be set before onCreate or setContentView for WinResContent to be created. A treecode in
     * the intent's paging extra overrides it in onCreate.
     */
    public WinResBaseFragment setTreeCode(String treeCode){
        mTreeCode = treeCode;
        return this;
    }
    protected void onNewIntent(Intent intent) {
    }

    /**
     * RESULT_LOAD_NO_NETWORK shows a dialog whose OK button navigates back; the dialog is built on
     * the UI thread. RESULT_LOAD_LOADER_BUSY is only logged, and any other value refreshes the view.
     */
    protected void onLoadJobComplete(final int result) {
        if (result == ResourceImageLoader.RESULT_LOAD_NO_NETWORK) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    mActivity.createDialog(new WinDialogParam(11)
                            .setMsgTxt(getString(R.string.server_err_nw_failed)).setOnOK(new Runnable() {
                        @Override
                        public void run() {
                            NaviEngine.doJumpBack(mActivity);
                        }
                    })).show();
                }
            });
        } else if (result == ResourceImageLoader.RESULT_LOAD_LOADER_BUSY) {
            WinLog.e();
        } else {
            updateCurrentView();
        }
    }

    /**
     * Dispatches on result exactly like onLoadJobComplete.
     */
    protected void onLoadImageComplete(final int result, String result_msg, Bitmap bmp) {
        if (result == ResourceImageLoader.RESULT_LOAD_NO_NETWORK) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    mActivity.createDialog(new WinDialogParam(11)
                            .setMsgTxt(getString(R.string.server_err_nw_failed)).setOnOK(new Runnable() {
                        @Override
                        public void run() {
                            NaviEngine.doJumpBack(mActivity);
                        }
                    })).show();
                }
            });
        } else if (result == ResourceImageLoader.RESULT_LOAD_LOADER_BUSY) {
            WinLog.e();
        } else {
            updateCurrentView();
        }
    }

    /**
     * The background is set up on the calling thread. The background image is then loaded on an io
     * thread, because onComplete of Observable.empty() is delivered through
     * observeOn(Schedulers.io()).
     */
    protected void updateWinResBackGround() {
        if (mFragmentView != null && mEnableBG) {
            mWinResBackGround.initBg(mResObj);
        }
        Observable.empty().observeOn(Schedulers.io())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        WinLog.s();
                        // mResObj must already be set; the image is loaded only when a bg image
                        // URL exists and backgrounds are enabled.
                        if (mResObj.getResData() != null
                                && !TextUtils.isEmpty(mResObj.getResData().getBgImage())
                                && mEnableBG) {
                            mWinResBackGround.loadImage(mResObj);
                        }
                    }
                }).subscribe();
    }

    /**
     * Success with an object either fills everything, on the first load or when mEnable is false,
     * or compares with the stored object on later loads. Failure or a null object only hides the
     * progress dialog.
     */
    protected void onResourceDownloadFinish(int error, final ResourceObject obj) {
        if (error == 0 && obj != null) {
            if (mResObj == null || !mEnable) {
                mResObj = obj;
                mPreResObj = obj;
                // Codes are taken from the delivered object and may replace the tree code the page
                // was opened with.
                mTreeCode = mResObj.getTreeCode();
                mFcCode = mResObj.getFCCode();
                mFvCode = mResObj.getFVCode();
                // Must run while mResObj is the new object, so later comparisons by compareChild
                // use these children.
                saveChildList();
                mTitle = UtilsGetResTitleOrActionName.getTitleText(mResObj);
                mWinResContent.setResourceObj(mResObj);
                // If the view does not exist yet, only the fields are updated and every UI step
                // here is skipped.
                if (mFragmentView != null) {
                    setResPageInfo(mTreeCode, mPTreeCode, mTitle);

                    // Title, hooks and background are applied on the main thread; title images
                    // load after onResourceDownloadSuccess has run.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mEnableTitle) {
                                mWinResTitle.initTitleBar(mResObj, mResObj.getTitle());
                                onInitTitleBar(mResObj.getTitle());
                                addPagingBtn();
                                if(mTranstionActivity)
                                    mWinResTitle.setBackBtnVisiable(View.VISIBLE);
                            }
                            onResourceDownloadSuccess();
                            if (mEnableTitle) {
                                mWinResTitle.loadAllTitleActionImage(mLoadImageOptions);
                            }

                            updateWinResBackGround();
                        }
                    });

                    // The tip image is fetched on a separate thread at background priority, in
                    // parallel with the UI work above.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                            } catch (Exception e) {
                                WinLog.e(e);
                            }

                            if (mResObj.getResData() != null
                                    && !TextUtils.isEmpty(mResObj.getResData().getTipsUrl())
                                    && mEnableTip) {
                                mWinResTip.loadImage(mResObj);
                            }
                        }
                    }).start();

                    WinLog.t();
                }
            } else {
                // Later results are compared on the main thread. Children are checked first, then
                // the title, background, tips and action against mPreResObj.
                Observable.empty().observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() {

                                compareChildDiff(obj);
                                compareOtherDiff(obj);
                            }
                        }).subscribe();

            }


        } else {
            mActivity.hideProgressDialog();
        }
    }
    /**
     * Children missing from the database or holding bad JSON are logged and skipped, so the list
     * can be shorter than getChildCount.
     */
    private void saveChildList(){
        mChildNode.clear();
        for(int i=0;i<mResObj.getChildCount();i++){
            try {
                ResourceObject obj = ResourceObject.get(mResObj.getChild(i));
                mChildNode.add(new ResourceObject(obj.getObject(),mActivity));
            } catch (NotExistInDBException e) {
                WinLog.e(e);
            }catch (JSONException e){
                WinLog.e(e);
            }
        }
    }

    /**
     * Returns true when the children match. On a difference with a live view, it switches to the
     * new object and repaints through onResourceDownloadSuccess.
     */
    protected boolean compareChildDiff(ResourceObject newObj){
        if(!compareChild(mResObj,newObj)){
                if(mFragmentView!=null){
                    mResObj = newObj;
                    onResourceDownloadSuccess();
                }
            return false;
        }else{
            return true;
        }
    }
    /**
     * All comparisons run before mResObj and mPreResObj are replaced; after the assignment they
     * would compare the new object with itself.
     */
    protected void compareOtherDiff(ResourceObject newObj){
        boolean isTitlteSame = compareTitle(mPreResObj.getTitle(), newObj.getTitle());
        boolean isbgSame = compareBackground(mPreResObj, newObj);
        boolean isTipSame = compareTips(mPreResObj, newObj);
        boolean isActionSame = compareAction(mPreResObj,newObj);

        mResObj = newObj;
        mPreResObj = newObj;

        mTreeCode = mResObj.getTreeCode();
        saveChildList();
        // The content helper and the child copies always move to the new object, even when nothing
        // visible changed.
        mWinResContent.setResourceObj(mResObj);

        if(!isTitlteSame){
            mTitle = UtilsGetResTitleOrActionName.getTitleText(mResObj);
            if(mFragmentView!=null){
                setResPageInfo(mTreeCode, mPTreeCode, mTitle);
                if(mEnableTitle){
                    mWinResTitle.initTitleBar(mResObj,mResObj.getTitle());
                    onInitTitleBar(mResObj.getTitle());
                    addPagingBtn();
                    if(mTranstionActivity)
                        mWinResTitle.setBackBtnVisiable(View.VISIBLE);
                    mWinResTitle.loadAllTitleActionImage(mLoadImageOptions);
                }
            }
        }
        // The background is redrawn only when its image or colour changed, backgrounds are enabled
        // and the view exists.
        if(!isbgSame && mEnableBG && mFragmentView!=null)
            updateWinResBackGround();
        if(!isTipSame && mFragmentView!=null){
            Observable.empty().observeOn(Schedulers.io())
                    .doOnComplete(new Action() {
                        @Override
                        public void run() {
                            WinLog.s();
                            if (mResObj.getResData() != null
                                    && !TextUtils.isEmpty(mResObj.getResData().getTipsUrl())
                                    && mEnableTip) {
                                mWinResTip.loadImage(mResObj);
                            }
                        }
                    }).subscribe();
        }
        // A changed action URL reruns onResourceDownloadSuccess, which reapplies the background
        // colour and runs any subclass override.
        if(!isActionSame && mFragmentView!=null){
            onResourceDownloadSuccess();
        }
    }

    /**
     * Equal only when both the normal and pressed action URLs match; TextUtils.equals treats two
     * nulls as equal.
     */
    private boolean compareAction(ResourceObject preResObj, ResourceObject resObj) {
        if(!TextUtils.equals(preResObj.getAction().getNormalUrl(),resObj.getAction().getNormalUrl()))
            return false;
        if(!TextUtils.equals(preResObj.getAction().getPressedUrl(),resObj.getAction().getPressedUrl()))
            return false;
        return true;
    }

    /**
     * Uses TextUtils.equals on the tips URLs, so two null URLs count as equal.
     */
    private boolean compareTips(ResourceObject preResObj, ResourceObject obj) {
        if(TextUtils.equals(preResObj.getResData().getTipsUrl(), obj.getResData().getTipsUrl()))
            return true;
        return false;
    }

    /**
     * Equal only when both background image and background colour match. Two null values count as
     * equal.
     */
    private boolean compareBackground(ResourceObject preResObj, ResourceObject obj) {
        if(!TextUtils.equals(preResObj.getResData().getBgImage(), obj.getResData().getBgImage()))
            return false;
        if(!TextUtils.equals(preResObj.getResData().getBgColor(), obj.getResData().getBgColor()))
            return false;
        return true;
    }

    /**
     * Different when the child lists differ under UtilsCollections.equalsAndSort, when the tree
     * codes differ, or when any stored child's res URL differs from the fresh child at the same
     * index. Example: stored child 0 has URL "a", fresh child 0 has "b", so the result is false.
     */
    protected boolean compareChild(ResourceObject preResObj, ResourceObject obj) {
        if(!UtilsCollections.equalsAndSort(preResObj.getAllChilds(),obj.getAllChilds()))
            return false;
        if(!TextUtils.equals(preResObj.getTreeCode(),obj.getTreeCode()))
            return false;
        if(preResObj.getChildCount()>0){
            ArrayList<ResourceObject> child = ResourceObject.getChildsNood(obj.getTreeCode());
            for(int i=0;i<mChildNode.size();i++){
                if(!TextUtils.equals(mChildNode.get(i).getResData().getResUrl(),child.get(i).getResData().getResUrl()))
                    return false;
            }
        }
        return true;
    }

    /**
     * Always true when titles are disabled. Checks the right and left lists, the centre title, bg
     * and bgUrl with null-aware equality, then the action URLs of the right and left objects by
     * index. Any exception counts as a change.
     */
    private boolean compareTitle(ResourceObjTitle preTitle, ResourceObjTitle title) {
        if (!mEnableTitle)
            return true;

        try {
            if (!UtilsCollections.equalsAndSort(preTitle.getmRightList(), title.getmRightList())) {
                return false;
            }
            if (!UtilsCollections.equalsAndSort(preTitle.getmLeftList(), title.getmLeftList())) {
                return false;
            }

            if (preTitle.getCenterTitle() != null) {
                if (!preTitle.getCenterTitle().equals(title.getCenterTitle())) {
                    return false;
                }
            } else {
                if (title.getCenterTitle() != null) {
                    return false;
                }
            }

            if (preTitle.getBg() != null) {
                if (!preTitle.getBg().equals(title.getBg())) {
                    return false;
                }
            } else {
                if (title.getBg() != null) {
                    return false;
                }
            }

            if (preTitle.getBgUrl() != null) {
                if (!preTitle.getBgUrl().equals(title.getBgUrl())) {
                    return false;
                }
            } else {
                if (title.getBgUrl() != null) {
                    return false;
                }
            }

            if (preTitle.getRightObjs() != null) {
                for (int i = 0; i < preTitle.getRightObjs().size(); i++) {
                    String preTitleNormalUrl = preTitle.getRightObjs().get(i).getAction().getNormalUrl();
                    String preTItlePressedUrl = preTitle.getRightObjs().get(i).getAction().getPressedUrl();
                    String normalUrl = title.getRightObjs().get(i).getAction().getNormalUrl();
                    String pressedUrl = title.getRightObjs().get(i).getAction().getPressedUrl();
                    if (!(TextUtils.equals(preTitleNormalUrl, normalUrl))) {
                        return false;
                    }
                    if (!(TextUtils.equals(preTItlePressedUrl, pressedUrl))) {
                        return false;
                    }
                }
            }
            if (preTitle.getLeftObjs() != null) {
                for (int i = 0; i < preTitle.getLeftObjs().size(); i++) {
                    String preTitleNormalUrl = preTitle.getLeftObjs().get(i).getAction().getNormalUrl();
                    String preTItlePressedUrl = preTitle.getLeftObjs().get(i).getAction().getPressedUrl();

                    String normalUrl = title.getLeftObjs().get(i).getAction().getNormalUrl();
                    String pressedUrl = title.getLeftObjs().get(i).getAction().getPressedUrl();
                    if (!(TextUtils.equals(preTitleNormalUrl, normalUrl))) {
                        return false;
                    }
                    if (!(TextUtils.equals(preTItlePressedUrl, pressedUrl))) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The colour is applied only when there is no background image and a colour string is set; for
     * example, "#FF0000" is parsed and used as the view background. Unparsable colours are logged
     * and ignored.
     */
    protected void onResourceDownloadSuccess() {
        if (TextUtils.isEmpty(mResObj.getResData().getBgImage()) && !TextUtils.isEmpty(mResObj.getResData().getBgColor())) {
            mFragmentBgColor = mResObj.getResData().getBgColor();
            try {
                int custom_color = Color.parseColor(mResObj.getResData().getBgColor());
                mFragmentView.setBackgroundColor(custom_color);
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
    }
    
    /**
     * Lets outside callers deliver an object as if the loader had succeeded.
     */
    public void onResourceDownloadSuccess(ResourceObject pObj) {
        onResourceDownloadFinish(0, pObj);
    }
    

    protected void onExecuteAction(ResourceObject selectResObj) {
        return;
    }

    protected void handTouchEvent(MotionEvent event) {
    }

    public void setEventEnable(boolean enable) {
        mEnableEvent = enable;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Releases the ButterKnife binding made by setContentView(int) before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Hides the progress dialog, detaches the loader callback, lets each helper clean up and
     * clears fragment toasts before the superclass destroy runs.
     */
    @Override
    public void onDestroy() {
        mActivity.hideProgressDialog();

        if (mResLoader != null) {
            mResLoader.removeCallback();
        }
        if (mWinResContent != null) {
            mWinResContent.onDestroy();
        }

        if (mWinResTitle != null) {
            mWinResTitle.onDestroy();
        }

        if (mWinResTip != null) {
            mWinResTip.onDestroy();
        }

        if (mWinResBackGround != null) {
            mWinResBackGround.onDestroy();
        }

        WinToast.cleanFragmentToast();
        System.gc();
        super.onDestroy();
    }


    /**
     * Only the first call builds the loader: it reads the stored object to fill codes, title and
     * cache mode, then registers the callback. Every call then acts on the loader's state.
     */
    private void loadRes() {

        if (mResLoader == null) {
            // The image memory cache is cleared once per fragment, when the loader is first
            // created.
            ImageManager.getInstance().clearMemoryCache();
            boolean result = true;
            try {
                ResourceObject obj = ResourceObject.get(mTreeCode);
                mTitle = UtilsGetResTitleOrActionName.getTitleText(obj);
                mFcCode = obj.getFCCode();
                mFvCode = obj.getFVCode();
                mPTreeCode = obj.getParentTreeCode();
                if(!TextUtils.isEmpty(mPTreeCode)){
                    try {
                        ResourceObject parent = ResourceObject.get(mPTreeCode);
                        mPFcCode = parent.getFCCode();
                    } catch (NotExistInDBException e) {
                        WinLog.e(e);
                    } catch (JSONException e) {
                        WinLog.e(e);
                    }
                }

                // A default resource with no logged-in user and an enabled title triggers the
                // title helper's setDectorView.
                if("1".equals(obj.getResData().getDefault())){
                    if(!WinUserManagerHelper.getUserManager(mActivity).isLogin() && mEnableTitle){
                        mWinResTitle.setDectorView();
                    }
                }

                if("1".equals(obj.getCache()))
                    result = false;
                else
                    result = true;

            } catch (NotExistInDBException e) {
                WinLog.e(e);
            } catch (JSONException e) {
                WinLog.e(e);
            }

            mUseCache = result;
            // The parent's FC code is preferred; when it is not found, the parent tree code is
            // passed as the page FC code.
            String pageFcCode = mPFcCode;
            if(pageFcCode==null)
                pageFcCode = mPTreeCode;
            setPageInfo(mFcCode, mTreeCode, pageFcCode);
            WinLog.t();
            mResLoader = new ResourceLoader(mActivity.getApplicationContext(), mTreeCode, mPTreeCode);
            mResLoader.setCanLoadRoot(isMainCoreBaseActivity);
            // The callback hides progress and sends the result through mFragment, so subclass
            // overrides of onResourceDownloadFinish receive it.
            mResLoader.setCallback(new ResourceLoader.IResourceDownloaderCallback() {

                @Override
                public void onResourceDownloadFinish(int error, ResourceObject obj) {
                    mActivity.hideProgressDialog();
                    mFragment.onResourceDownloadFinish(error, obj);
                }
            });
        }
        int state = mResLoader.getLoadingState();

        // 0: not loaded yet, 2: already loaded
        switch (state) {
            case 0:
                mActivity.showProgressDialog();
                if (!mUseCache) {
                    mResLoader.loadResourceObjectWithoutCache();
                } else {
                    mResLoader.loadResourceObject();
                }
                break;

            // Already loaded: reload when any child's parent tree code differs from this page's
            // and its tree code does not end with the stored city code. Otherwise just refresh.
            // Nothing happens while mResObj is still null.
            case 2:
                if (mResObj != null) {
                    boolean hasChild = false;
                    ArrayList<String> allnode = mResObj.getAllChilds();

                    if (allnode != null && allnode.size() > 0) {
                        for (String node : allnode) {
                            try {
                                ResourceObject child = ResourceObject.get(node);
                                String tree = child.getParentTreeCode();
                                String subTree = child.getTreeCode();
                                if (!tree.equals(mResObj.getTreeCode()) &&
                                        !subTree.endsWith(UtilsSharedPreferencesCommonSetting.getCityCode())) {
                                    hasChild = true;
                                    break;
                                }
                            } catch (NotExistInDBException e) {
                                WinLog.e(e);
                            } catch (JSONException e) {
                                WinLog.e(e);
                            }
                        }
                    }
                    if (hasChild) {
                        mActivity.showProgressDialog();
                        if (!mUseCache) {
                            mResLoader.loadResourceObjectWithoutCache();
                        } else {
                            mResLoader.loadResourceObject();
                        }
                    } else {
                        updateCurrentView();
                        updateWinResBackGround();
                    }
                }
                break;
            default:
                break;
        }
        // Runs after every loadRes call, whatever state the loader was in.
        WinFrameHelper.getFrameImpl().start();
    }


    public boolean uselbs() {
        return false;
    }


    /**
     * Reads a string from the intent's paging map; the text "null" produced by jsonToMap for JSON
     * null is returned as null.
     */
    protected String getPagingData(String tag) {
        String info = (String) mPagingCacheMap.get(tag);
        if (TextUtils.equals(info, "null"))
            return null;
        return info;
    }

    /**
     * Setting the type before the icon exists only stores it; the stored value is still checked by
     * the paging click.
     */
    public void setPagingType(String type) {
        mPagingInfo = type;
        if (TextUtils.equals(mPagingInfo, "0")) {
            if (mPagingImageView != null)
                mPagingImageView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mPagingInfo, "1")) {
            if (mPagingImageView != null)
                mPagingImageView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mPagingInfo, "2")) {
            if (mPagingImageView != null)
                mPagingImageView.setVisibility(View.GONE);
        }
    }
    /**
     * Does nothing until addPagingBtn has created the icon.
     */
    public void showPagingIcon(boolean show){
        if(mPagingImageView == null)
            return;
        if(show)
            mPagingImageView.setVisibility(View.VISIBLE);
        else
            mPagingImageView.setVisibility(View.GONE);
    }

    protected void onTitleLeftClick(ResourceObject obj) {
    }

    protected void onTitleCenterClick(View v, String centerTreecode) {
    }

    protected void onTitleRightClick(View v, ResourceObject obj) {
    }

    /**
     * Hook: receives a map that already holds treecode when known; the returned map is serialized
     * as the snapshot source JSON.
     */
    public HashMap<String, String> onAppendPagingInfo(HashMap<String, String> base) {
        return base;
    }

    /**
     * Hook: receives a new empty map; the result is passed to the snapshot save as its key info.
     */
    public HashMap<String, String> getKeyPagingInfo(HashMap<String, String> map) {
        return map;
    }

    /**
     * Filled in onCreate from the intent extra; getPagingData reads it.
     */
    private HashMap<String, Object> mPagingCacheMap;

    /**
     * Every public field, inherited ones included, is logged with its annotations and offered to
     * each Save helper in turn; SaveViewTag gets no bundle.
     */
    public void onSaveInstanceState1(Bundle outState) {
        for (Field field : this.getClass().getFields()) {
            WinLog.t("Field", field.getName(), field.getAnnotations());
            SaveViewEnable.save(this, field, outState);
            SaveViewClickable.save(this, field, outState);
            SaveViewVisibility.save(this, field, outState);
            SaveViewTag.save(this, field);
            SaveTextView.save(this, field, outState);
            SaveEditText.save(this, field, outState);
            SaveString.save(this, field, outState);
            SaveBasicType.save(this, field, outState);
            SaveObject.save(this, field, outState);
            SaveList.save(this, field, outState);
            SaveTemp.save(this, field, outState);
        }
    }

    /**
     * Mirrors onSaveInstanceState1 over the same public fields. The EditText and TextView helpers
     * run in the opposite order to saving.
     */
    public void onRestoreInstanceState1(Bundle savedInstanceState) {
        for (Field field : this.getClass().getFields()) {
            WinLog.t("Field", field.getName(), field.getAnnotations());
            SaveViewEnable.restore(this, field, savedInstanceState);
            SaveViewClickable.restore(this, field, savedInstanceState);
            SaveViewVisibility.restore(this, field, savedInstanceState);
            SaveViewTag.restore(this, field);
            SaveEditText.restore(this, field, savedInstanceState);
            SaveTextView.restore(this, field, savedInstanceState);
            SaveString.restore(this, field, savedInstanceState);
            SaveBasicType.restore(this, field, savedInstanceState);
            SaveObject.restore(this, field, savedInstanceState);
            SaveList.restore(this, field, savedInstanceState);
            SaveTemp.restore(this, field, savedInstanceState);
        }
    }

    @Override
    public String getParentPageName() {
        return mParentPageName;
    }

    public void setParentPageName(String parentPageName) {
        mParentPageName = parentPageName;
    }


    /**
     * Stores the parent reference for subclasses; nothing in this class reads it.
     */
    public void setParentResFragment(WinResBaseFragment resFragment) {
        mParentResFragment = resFragment;
    }

    /**
     * Empty hook that returns at once.
     */
    protected void mentouzhaoevent() {
        return;
    }

}
