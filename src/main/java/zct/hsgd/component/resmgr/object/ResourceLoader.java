/*
 * Loads one node of a resource tree by tree code, from the local database when it is already
 * complete and otherwise through a WinProtocol393N network request, and hands the result to a
 * registered IResourceDownloaderCallback. A request's success posts handleresult to the queue
 * handler, which parses the response, writes it to the database, rereads the node and records its
 * filter tags before calling handleResult. handleResult resolves child nodes, some of them
 * asynchronously through NaviTreecodeJump, and counts them in mChildNum. Until the count matches
 * the child list it polls every 500 ms on the UI handler, then optionally filters children by
 * account tags and city codes. mState moves between IDLE, LOADING and FINISH across these steps,
 * and the callback must be set before loading or results are dropped.
 */
package zct.hsgd.component.resmgr.object;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.naviengine.LoadCallback;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.resmgr.db.TreeCodeRecord;
import zct.hsgd.component.resmgr.protocol.WinProtocol393;
import zct.hsgd.component.resmgr.protocol.WinProtocol393N;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.account.AccountHelper;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.utils.UtilsStringList;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;

public class ResourceLoader {

    private WinProtocol393 mWinProtocol393;
    /**
     * Request of the latest network load; its mResourceObject is copied into mResourceObject393 on
     * success.
     */
    private WinProtocol393N mWinProtocol393N;
    /**
     * Kept as the application context so the loader does not hold on to a shorter-lived Context;
     * used for AccountHelper lookups in filterNodes.
     */
    private Context mContext;
    /**
     * Parent tree code, consulted only when mTreeCode is empty: loadResObjFromLocal then
     * substitutes the parent's first child.
     */
    private String mPtreeCode;
    /**
     * Target tree code; it can be rewritten to a first child by loadResObjFromLocal or by
     * handleresult when the loader was built without one.
     */
    private String mTreeCode;
    /**
     * False when constructed with an empty tree code; handleresult sets it true once it has picked
     * a first child as the target.
     */
    private boolean mHasTreecode = true;

    /**
     * Root tree code captured at construction; updateResourceTag walks up until it finds the
     * ancestor whose parent is this node.
     */
    private String mRootNode;

    /**
     * Unless set through setCanLoadRoot, loadResourceObjectWithoutCache refuses to fetch the root
     * node from the network.
     */
    private boolean mIsMainCoreBaseActivity = false;


    /**
     * Starts IDLE with RESULT_BASE; an empty treeCode switches the loader into parent mode, where
     * ptreeCode decides the target.
     */
    public ResourceLoader(Context context, String treeCode, String ptreeCode) {
        mContext = context.getApplicationContext();
        mState = IDLE;
        mErrCode = RESULT_BASE;
        mTreeCode = treeCode;
        if (TextUtils.isEmpty(mTreeCode)) {
            mHasTreecode = false;
        }
        mPtreeCode = ptreeCode;
        mRootNode = ResourceObjBase.getRootTreeCode();
    }


    /**
     * Equivalent to the three-argument form with no parent tree code, so an empty treeCode leaves
     * nothing to load locally.
     */
    public ResourceLoader(Context context, String treeCode) {
        this(context, treeCode, null);
    }

    /**
     * 获取特定Tag过滤的节点treecode
     *
     * @param context
     * @param tag
     * @return
     */
    public static ArrayList<String> getAllFiltersTreeCode(Context context, String tag) {
        // Collects the root's children whose tag string saved in shared preferences by
        // updateResourceTag contains tag as a substring; for example tag "vip" matches saved
        // "vipgold". An empty tag never matches, and a child that fails to load is logged and
        // skipped.
        ArrayList<String> result = new ArrayList<String>();
        try {
            ResourceObject root = ResourceObject.get(ResourceObjBase.getRootTreeCode());
            if (root != null) {
                for (int i = 0; i < root.getAllChilds().size(); i++) {
                    try {
                        ResourceObject resObj = ResourceObject.get(root.getChild(i));
                        String saveDta = UtilsSharedPreferencesCommonSetting.getStringValue(resObj.getTreeCode());
                        WinLog.t("get all tag: " + saveDta + " for tree code: " + resObj.getTreeCode());
                        if (saveDta != null && saveDta.contains(tag) && !tag.equals("")) {
                            result.add(resObj.getTreeCode());
                        }
                    } catch (JSONException e) {
                        WinLog.e(e);
                    } catch (NotExistInDBException e) {
                        WinLog.e(e);
                    }
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        } catch (NotExistInDBException e) {
            WinLog.e(e);
        }
        return result;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * 设置是否可以加载根节点资源
     */
    public void setCanLoadRoot(boolean isMainCoreBaseActivity) {
        // Only when this is true can the root tree code be requested from the network; otherwise
        // that request resets the state to IDLE and returns.
        mIsMainCoreBaseActivity = isMainCoreBaseActivity;
    }

    /**
     * Holds the server code from covertErrorCode until handleresult overwrites it with RESULT_OK
     * for a successful delivery.
     */
    private int mErrCode;

    private IResourceDownloaderCallback mCallback;

    /**
     * RESULT_OK equals RESULT_BASE, so a cache hit (delivered with RESULT_BASE) and a network
     * success report the same code, 0.
     */
    public static final int RESULT_BASE = 0;
    /**
     * 错误码,资源下载失败
     */
    public static final int RESULT_FAILED = 1;
    /**
     * 错误码,资源下载成功
     */
    public static final int RESULT_OK = RESULT_BASE; // 0

    /**
     * Returns IDLE, LOADING or FINISH as last set by the load path; callers can read it to avoid
     * starting a second load.
     */
    public int getLoadingState() {
        return mState;
    }

    /**
     * 处理加载结果
     *
     * @param resData
     */

    private void handleResult(final int code, final ResourceObject resData) {
        // Delivers the node to the callback after making sure every child has been resolved. It
        // may run on the caller's thread (cache hit) or on the queue handler thread (network
        // result), while the completion checker runs on the UI handler, so the callback may be
        // invoked on different threads.
        if (mCallback == null) {
            return;
        }

        // A null node signals failure; the code is forwarded unchanged with no filtering.
        if (resData == null) {
            WinLog.t();
            mCallback.onResourceDownloadFinish(code, null);
            return;
        }


        if (!resData.getResData().isLeaf()) {
            int sub = 0;
            ArrayList<String> childs = resData.getAllChilds();
            if (childs != null) {
                sub = childs.size();
                if (sub > 0) {
                    // mNchilds and mTreecodesMap are rebuilt on each call and shared with the jump
                    // callbacks, which replace slots by index after they resolve.
                    mNchilds.clear();

                    mTreecodesMap = new HashMap<String, Integer>();
                    ResourceObject resObj = null;
                    String str = null;
                    for (int i = 0; i < sub; i++) {
                        try {
                            str = childs.get(i);
                            resObj = ResourceObject.get(str);
                            mNchilds.add(resObj);
                            // The key and the jump argument both carry the current city code, e.g.
                            // child "T1" with city "C" becomes "T1C", so onLoadDone must append
                            // the same city code to find the slot.
                            str = str + UtilsSharedPreferencesCommonSetting.getCityCode();
                            mTreecodesMap.put(str, i);
                            // Reference children are resolved asynchronously and are counted only
                            // in onLoadDone or onLoadFailed. Until then their slot keeps the
                            // unresolved object. A failed jump keeps the unresolved object.
                            if ("FC_REFER_CON".equals(resObj.getFCCode())) {
                                NaviTreecodeJump jump = new NaviTreecodeJump(null, new LoadCallback() {
                                    @Override
                                    public void onLoadDone(ResourceObject resourceObject, int result) {
                                        // A resolved object whose tree code plus city code maps to
                                        // no slot is neither counted nor stored.
                                        Integer index = mTreecodesMap.get(resourceObject.getTreeCode()
                                                + UtilsSharedPreferencesCommonSetting.getCityCode());
                                        if (index != null && index >= 0) {
                                            mChildNum++;
                                            mNchilds.set(index, resourceObject);
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed() {
                                        // A failed jump is still counted so the completion check
                                        // can succeed; the slot keeps the unresolved reference
                                        // object.
                                        mChildNum++;
                                    }
                                });
                                jump.doJump(str);
                            } else {
                                // Ordinary children are final as loaded from the database and are
                                // counted immediately.
                                mChildNum++;
                                if (mNchilds.size() > i) {
                                    mNchilds.set(i, resObj);
                                }
                            }
                        } catch (NotExistInDBException e) {
                            // Not counted: the child never entered mNchilds, so setChilds below
                            // drops it from the child list that the count is checked against.
                            WinLog.e(e);
                        } catch (JSONException e) {
                            WinLog.e(e);
                        }
                    }

                    resData.setChilds(mNchilds);
                }
            }

            // Completion is reached when every remaining child has been counted; with an empty
            // child list 0 equals 0 and delivery is immediate.
            if (mChildNum == resData.getAllChilds().size()) {
                // mChildNum is reset only when a completion check succeeds, here or in
                // ResourceLoadCheckRunnable.
                mChildNum = 0;
                ResourceObject tempResObj = null;
                tempResObj = resData;
                // FILTER_TAG.contains tests whether the serial is a substring of "def|filter", so
                // "def", "filter" and "def|filter" all trigger child filtering.
                if (!TextUtils.isEmpty(resData.getResData().getSerial()) && FILTER_TAG.contains(resData.getResData().getSerial())) {
                    tempResObj = filterNodes(resData);
                }
                if (mCallback != null) {
                    WinLog.t();
                    mCallback.onResourceDownloadFinish(code, tempResObj);
                }
            } else {
                // 检查子树节点是否处理完成
                Runnable checker = new ResourceLoadCheckRunnable(code, resData);
                // Re-checks after 500 ms on the UI handler until the asynchronous jumps have all
                // been counted.
                UtilsThread.getUIHandler().postDelayed(checker, 500);
            }
        } else {
            // A leaf has no children to resolve, so it is filtered if its serial asks for it and
            // then delivered at once.
            ResourceObject resObj = resData;
            if (!TextUtils.isEmpty(resData.getResData().getSerial()) && FILTER_TAG.contains(resData.getResData().getSerial())) {
                resObj = filterNodes(resData);
            }
            if (mCallback != null) {
                WinLog.t();
                mCallback.onResourceDownloadFinish(code, resObj);
            }
        }
    }

    /**
     * 从资源对象中获取Filter列表
     *
     * @return filter列表
     */
    private ArrayList<String> getFilterList(ResourceObject resObj) {
        // Parses the node's filter field as a JSON array of strings and removes duplicates, e.g.
        // ["vip","vip","C"] gives [vip, C]; a parse error keeps what was collected before it, and
        // a null filter yields an empty list.
        ArrayList<String> result = new ArrayList<String>();
        if (resObj != null) {
            String filtersData = resObj.getResData().getFilter();
            if (filtersData != null) {
                JSONArray filters;
                try {
                    filters = new JSONArray(filtersData);

                    String filter = null;
                    for (int i = 0; i < filters.length(); i++) {
                        filter = filters.getString(i);
                        if (!result.contains(filter)) {
                            result.add(filter);
                        }
                    }
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }
        }
        return result;
    }

    private ResourceObject filterNodes(ResourceObject resObj) {
        //Filter资源处理
        ResourceObject tempResObj;
        // The account's tags and city codes are "|"-separated strings, e.g. "a|b" becomes [a, b];
        // an empty value gives an empty list.
        String tag = AccountHelper.getInstance(mContext).getTag(null);
        String citycode = AccountHelper.getInstance(mContext).getCityCodes(null);
        ArrayList<String> tags = new ArrayList<String>();
        if (!TextUtils.isEmpty(tag)) {
            Collections.addAll(tags, tag.split("\\|"));
        }
        ArrayList<String> citycodes = new ArrayList<String>();
        if (!TextUtils.isEmpty(citycode)) {
            Collections.addAll(citycodes, citycode.split("\\|"));
        }
        ArrayList<String> filters = null;
        ArrayList<ResourceObject> nSubNodes = new ArrayList<ResourceObject>();
        // Children are re-read from the database by tree code, and the kept ones replace the child
        // list of resObj, which is itself returned.
        for (int i = 0; i < resObj.getChildCount(); i++) {
            try {
                tempResObj = ResourceObject.get(resObj.getChild(i));
                filters = getFilterList(tempResObj);// 获取必须满足的标签列表

                // A child without filters is always kept; a child with filters is dropped when the
                // account has neither tags nor city codes.
                if (UtilsCollections.isEmpty(filters)) {
                    nSubNodes.add(tempResObj);
                } else {
                    // 账号标签或城市码与过滤列表匹配时保留该节点
                    if (tags.size() > 0 && citycodes.size() > 0 &&
                            (UtilsStringList.haveSameString(tags, filters)
                                    || UtilsStringList.haveSameString(citycodes, filters))) {
                        nSubNodes.add(tempResObj);
                    }
                    // The three size conditions exclude each other, so a child is added at most
                    // once. Example: tags [a, b], no city codes, filters [b] keeps the child.
                    if (tags.size() > 0 && citycodes.size() == 0 && UtilsStringList.haveSameString(tags, filters)) {
                        nSubNodes.add(tempResObj);
                    }
                    if (tags.size() == 0 && citycodes.size() > 0 && UtilsStringList.haveSameString(citycodes, filters)) {
                        nSubNodes.add(tempResObj);
                    }
                }
            } catch (NotExistInDBException e) {
                WinLog.e(e);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        // 设置下过滤完成的节点
        resObj.setChilds(nSubNodes);
        return resObj;
    }

    /**
     * Maps tree code plus city code to the child's index in mNchilds so asynchronous jump results
     * land in the right slot.
     */
    private HashMap<String, Integer> mTreecodesMap;
    private ArrayList<ResourceObject> mNchilds = new ArrayList<ResourceObject>();
    /**
     * Number of children counted as resolved; written by handleResult, the jump callbacks and
     * ResourceLoadCheckRunnable.
     */
    private int mChildNum = 0;

    /**
     * Serial values that are substrings of this string cause filterNodes to run before delivery.
     */
    private final static String FILTER_TAG = "def|filter";

    // 内部逻辑使用，用来记录不同状态
    public static final int IDLE = 0x00; // 空闲状态
    public static final int LOADING = IDLE + 1; // 正在下载状态
    public static final int FINISH = IDLE + 2; // 加载结束
    /**
     * Set to LOADING when a load starts, to FINISH after delivery or a network failure, and back
     * to IDLE when the root is refused or the response cannot produce a node.
     */
    private int mState; // 当前加载状态

    /**
     * 加载资源，缓存中没有时从网络加载
     */
    private void loadResourceObject(boolean useEdgeCache) {
        // With useEdgeCache false this is only a cache peek used by
        // loadResourceObjectWithoutCacheImpl and does not read or change the state.
        if (useEdgeCache && mState == LOADING) { // 如果当前正在加载，则等待加载完成
            WinLog.t("is do loading now, so please waiting ...");
            return;
        }

        // FINISH does not block a new load; only LOADING makes the public entry return early.
        if (useEdgeCache && mState == IDLE) {
            mState = LOADING; // 更新当前状态
        }

        ResourceObject resObj = null;
        boolean needLoadFromNet = true;

        WinLog.t("tree code: " + mTreeCode + " is not empty!!");
        try {
            resObj = ResourceObject.get(mTreeCode);
            // A cached node counts as complete when it is a leaf or already has children;
            // otherwise it must come from the network.
            if (resObj.getResData().isLeaf() || resObj.hasChilds()) {
                WinLog.t("tree code: " + mTreeCode + "'childs is cached!!");
                needLoadFromNet = false;
                // With no callback set, a complete cached node is not delivered and the state
                // stays LOADING, so later calls to loadResourceObject() return at the first check.
                if (mCallback != null) {
                    handleResult(RESULT_BASE, resObj);
                    if (useEdgeCache) mState = FINISH; // 加载成功后，修改状态
                }
            } else {
                WinLog.t("tree code: " + mTreeCode + " 'childs do not cached!!");
            }
        } catch (JSONException e) {
            // A node missing from the database or unreadable leaves needLoadFromNet true, so the
            // public entry falls through to the network.
            WinLog.e(e);
        } catch (NotExistInDBException e) {
            WinLog.e(e);
        }
        WinLog.t("cache: " + useEdgeCache + " " + needLoadFromNet);

        if (useEdgeCache && needLoadFromNet)
            loadResourceObjectWithoutCache();
    }

    /**
     * Public entry: serve from the cache when the node is complete, otherwise fetch it from the
     * network.
     */
    public void loadResourceObject() {
        loadResourceObject(true);
    }

    private void loadResourceObjectWithoutCacheImpl() {
        WinLog.t();
        // Delivers a complete cached node before the request is sent, so the caller can receive
        // the node twice: first from the cache, then from the network.
        loadResourceObject(false);
        WinLog.t();

        // The literal "noTreeCode" tree code fails immediately with a UAT toast and no request.
        if (TextUtils.equals(mTreeCode, "noTreeCode")) {
            WinToast.appendB_UAT(new WinToastParam().setMsg("noTreeCode"));

            handleResult(RESULT_FAILED, null);
            mState = FINISH; // 加载失败后，修改状态
            return;
        }

        // The request is keyed by tree code plus the current customer id and group string.
        WinProtocol393N.ZhgdResource393Condition resData393N = new WinProtocol393N.ZhgdResource393Condition();
        resData393N.treecode = mTreeCode;
        resData393N.customerId = WinBase.getCustomerId();
        resData393N.grp = WinBase.getGroupString();
        mWinProtocol393N = new WinProtocol393N(resData393N);
        mWinProtocol393N.setCallback(new IProtocolCallback<String>() {
            @Override
            public void onSuccessful(ResponseData<String> result) {
                // Saves the response's resource object before handleresult reads it on the queue
                // thread; a null value there triggers the local fallback.
                mResourceObject393 = mWinProtocol393N.mResourceObject;

                handleresult(result.getCode());
            }

            @Override
            public void onFailure(ResponseData mErrorMsg) {
                if (mCallback != null) {
                    // Network failure ends in FINISH, unlike a parse or database failure in
                    // handleresult, which returns to IDLE.
                    handleResult(RESULT_FAILED, null);
                }
                mState = FINISH; // 加载结束后，修改状态
            }

            @Override
            public void onDone() {

            }
        });
        mWinProtocol393N.sendRequest();
        mState = LOADING; // 更新当前状态
        WinLog.t();
    }

    /**
     * Last response object from WinProtocol393N; when it is null, handleresult loads from the
     * local database instead.
     */
    ResourceObject393 mResourceObject393;

    /**
     * 从网络中加载资源
     */
    public void loadResourceObjectWithoutCache() {
        WinLog.t();

        // The root node is fetched only when setCanLoadRoot(true) was called; otherwise the state
        // returns to IDLE so a later call can still proceed.
        if (!mIsMainCoreBaseActivity && TextUtils.equals(ResourceObjBase.getRootTreeCode(), mTreeCode)) {
            WinLog.t();
            mState = IDLE;
            return;
        }

        WinLog.t();
        loadResourceObjectWithoutCacheImpl();
    }


    public boolean isResourceCached(String treecode) {
        // Reports whether a TreeCodeRecord exists for the tree code; loadResObjFromLocal uses it
        // to decide whether to read from the database.
        return new TreeCodeRecord().isExist(treecode);
    }

    /**
     * 错误码转换
     *
     * @param code
     */
    private void covertErrorCode(int code) {
        // Stores the raw server code in mErrCode without any conversion.
        mErrCode = code;
    }

    /**
     * 保存标签信息至SharedPreferences
     *
     * @param resObj
     */
    private void updateResourceTag(ResourceObject resObj) {
        // Appends the node's filter string to the tag string stored in shared preferences under
        // its top-level ancestor (the one whose parent is the root), e.g. saved "vip" plus "gold"
        // gives "vipgold". An already contained filter is not added again. The walk ends at that
        // ancestor, at an empty parent code or at the first lookup error.
        String resFilter = resObj.getFilter();
        if (resFilter != null) {
            String searchTag = resFilter;
            String parentTreeCode = resObj.getParentTreeCode();
            while (!TextUtils.isEmpty(parentTreeCode)) {
                try {
                    ResourceObject parentResObj = ResourceObject.get(parentTreeCode);
                    if (mRootNode.equals(parentResObj.getParentTreeCode())) {
                        String saveData = UtilsSharedPreferencesCommonSetting.getStringValue(parentResObj.getTreeCode());
                        WinLog.t("saved all tag is:" + saveData);
                        if (saveData != null) {
                            if (!saveData.contains(resFilter)) {
                                saveData += resFilter;
                            }
                            searchTag = saveData;
                        }
                        WinLog.t("updated all tag is:" + searchTag);
                        UtilsSharedPreferencesCommonSetting.setStringValue(parentResObj.getTreeCode(), searchTag);
                        break;
                    } else {
                        parentTreeCode = parentResObj.getParentTreeCode();
                    }
                } catch (JSONException e) {
                    WinLog.e(e);
                    break;
                } catch (NotExistInDBException e) {
                    WinLog.e(e);
                    break;
                }
            }
        }
    }

    /**
     * 从本地加载资源对象
     *
     * @return
     */
    private ResourceObject loadResObjFromLocal() {
        // Without a tree code, the cached parent's first child becomes the new target (mTreeCode
        // is rewritten), a leaf parent is returned itself, and a childless parent yields null.
        // With a tree code, the cached node is returned as is.
        ResourceObject resObj = null;
        if (!mHasTreecode) {
            //treeCode为空.
            if (!TextUtils.isEmpty(mPtreeCode) && isResourceCached(mPtreeCode)) {
                try {
                    resObj = ResourceObject.get(mPtreeCode);

                    if (!resObj.getResData().isLeaf()) {
                        ArrayList<String> childs = resObj.getAllChilds();
                        if (!UtilsCollections.isEmpty(childs)) {
                            WinLog.t("tree code: " + mTreeCode + "' has childs!!");
                            mTreeCode = resObj.getChild(0);
                            resObj = ResourceObject.get(mTreeCode);
                        } else {
                            WinLog.t("tree code: " + mTreeCode + "' has not childs!!");
                            resObj = null;
                        }
                    }
                } catch (JSONException e) {
                    WinLog.e(e);
                } catch (NotExistInDBException e) {
                    WinLog.e(e);
                }
            }
        } else {
            //treeCode不为空，从本地查找
            if (isResourceCached(mTreeCode)) {
                WinLog.t("tree code: " + mTreeCode + " is cached!!");
                try {
                    resObj = ResourceObject.get(mTreeCode);

                    if (!resObj.getResData().isLeaf()) {
                        ArrayList<String> childs = resObj.getAllChilds();
                        if (!UtilsCollections.isEmpty(childs)) {
                            WinLog.t("tree code: " + mTreeCode + "' has childs!!");
                        } else {
                            WinLog.t("tree code: " + mTreeCode + "' has not childs!!");
                        }
                    } else {
                        WinLog.t("tree code: " + mTreeCode + " hasn't childs");
                    }

                } catch (JSONException e) {
                    WinLog.e(e);
                } catch (NotExistInDBException e) {
                    WinLog.e(e);
                }
            }
        }
        return resObj;
    }

    /**
     * 网络数据请求处理逻辑.
     *
     * @param code
     */
    private void handleresult(final int code) {
        // Runs on the queue handler thread at background priority, since parsing and database
        // writes happen here.
        Runnable r = new Runnable() {

            @Override
            public void run() {
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Exception e) {
                    WinLog.e(e);
                }

                boolean success = false;
                ResourceObject resObj = null;

                covertErrorCode(code);
                // With no response object, the result comes from the local database instead of the
                // network data.
                if (mResourceObject393 == null) {
                    resObj = loadResObjFromLocal();
                } else {
                    try {
                        mResourceObject393.parse();
                        success = true;
                        WinLog.t();
                    } catch (JSONException e) {
                        WinLog.e(e);
                    }

                    if (success) {
                        try {
                            WinLog.t();
                            // The parsed response is written to the database and read back, so the
                            // node delivered is the stored one.
                            mResourceObject393.update2DB();
                            WinLog.t();
                            resObj = ResourceObject.get(mResourceObject393.getTreeCode());
                        } catch (NotExistInDBException e) {
                            WinLog.e(e);
                        } catch (JSONException e) {
                            WinLog.e(e);
                        }
                        if (resObj != null) {
                            WinLog.t();
                            updateResourceTag(resObj);
                        }
                    }
                }
                WinLog.t();

                // Without a node the load fails and the state returns to IDLE, so
                // loadResourceObject can start again.
                if (resObj == null) {
                    if (mCallback != null) {
                        handleResult(RESULT_FAILED, null);
                    }
                    mState = IDLE; // 加载失败后，修改状态
                    return;
                }

                mErrCode = RESULT_OK;
                if (mHasTreecode) {
                    if (mCallback != null) {
                        handleResult(mErrCode, resObj);
                    }
                    mState = FINISH; // 加载结束后，修改状态
                } else {
                    // With no tree code, the first child of the fetched node becomes the target
                    // and mHasTreecode turns true, so later loads aim at that child.
                    if (!UtilsCollections.isEmpty(resObj.getAllChilds())) {
                        String childTreeCode = resObj.getChild(0);
                        ResourceObject resObjChild = null;
                        try {
                            resObjChild = ResourceObject.get(childTreeCode);
                            mTreeCode = resObjChild.getTreeCode();
                            mHasTreecode = true;
                            if (mCallback != null) {
                                handleResult(mErrCode, resObjChild);
                            }
                            mState = FINISH; // 加载结束后，修改状态
                            return;
                        } catch (NotExistInDBException e) {
                            WinLog.e(e);
                        } catch (JSONException e) {
                            WinLog.e(e);
                        }
                    }
                    // Reached when the node has no children or the first child cannot be read; the
                    // node itself is delivered instead.
                    if (mCallback != null) {
                        handleResult(mErrCode, resObj);
                    }
                    mState = FINISH; // 加载结束后，修改状态
                }
            }
        };

        UtilsThread.getQueueHandler().post(r);
    }

    public interface IResourceDownloaderCallback {

        /**
         * errCode is RESULT_OK (0) or RESULT_FAILED (1) on the shown paths; resObj is null on
         * failure.
         */
        void onResourceDownloadFinish(int errCode, ResourceObject resObj);
    }

    public void setCallback(IResourceDownloaderCallback callback) {
        mCallback = callback;
    }

    /**
     * Pending checkers and queue work test mCallback before calling it, so removal stops later
     * deliveries.
     */
    public void removeCallback() {
        mCallback = null;
    }

    /**
     * 检查子树节点是否加载完成
     */
    private class ResourceLoadCheckRunnable implements Runnable {

        int code;

        /**
         * Weak reference: if the node is no longer referenced elsewhere, polling stops silently
         * without any delivery.
         */
        WeakReference<ResourceObject> mobj;

        public ResourceLoadCheckRunnable(int code, ResourceObject mobj) {
            this.code = code;
            this.mobj = new WeakReference<ResourceObject>(mobj);
        }

        @Override
        public void run() {
            ResourceObject obj = mobj.get();
            if (obj == null) {
                return;
            }

            // Same completion test as in handleResult; it keeps reposting itself every 500 ms
            // until the child count matches.
            if (mChildNum == obj.getAllChilds().size()) {
                mChildNum = 0;
                ResourceObject tempResObj = null;
                tempResObj = obj;
                if (!TextUtils.isEmpty(obj.getResData().getSerial()) && FILTER_TAG.contains(obj.getResData().getSerial())) {
                    tempResObj = filterNodes(obj);
                }
                if (mCallback != null) {
                    WinLog.t();
                    mCallback.onResourceDownloadFinish(code, tempResObj);
                }
            } else {
                // 检查子树节点是否处理完成
                Runnable checker = new ResourceLoadCheckRunnable(code, obj);
                UtilsThread.getUIHandler().postDelayed(checker, 500);
            }
        }

    }
}
