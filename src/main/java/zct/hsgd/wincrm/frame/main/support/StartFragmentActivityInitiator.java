/*
 * Runs the app's start-up initialisation on a background thread and then hands over to login. The
 * thread calls startInitiatorIml, which reads the area-file setting, copies the bundled web pages
 * to storage when their version changed, and imports bizres/json.txt or a stored cloud copy into
 * the database when the cached version is older or the root tree code is missing. It then queues a
 * toast message that reports which json was used. startLogin then hides the progress dialog,
 * requests the gray-scale and tracking switches, and picks the login flow from the package header
 * string. Versions are kept in common-setting preferences between starts.
 */
package zct.hsgd.wincrm.frame.main.support;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.brilarex.CommonDictProtocol;
import zct.hsgd.component.protocol.winretailpack.LogisticsBean;
import zct.hsgd.component.resmgr.db.TreeCodeRecord;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.resmgr.object.ResourceObjectAsset;
import zct.hsgd.widget.ToastValidTime;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;
import zct.hsgd.winbase.property.WinProperty;
import zct.hsgd.winbase.utils.UtilsAssets;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsJson;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winlocatearea.areas.AreaManager;

/**
 * 初始化相关操作 <br/>
 */
@SuppressWarnings("ALL")
public class StartFragmentActivityInitiator extends StartFragmentActivityLogin {

    /**
     * Preference key holding the web version last copied to storage.
     */
    private static final String CORDOVA_CACHED = "cordova_cached";
    /**
     * Asset folder whose contents are copied to UtilsDir.getWebPath().
     */
    private static final String WEB_DIR = "web";

    /**
     * Matches a literal backslash-u escape followed by four hex digits, which unicodeToStr decodes
     * as hex.
     */
    private static final Pattern PATTERN = Pattern.compile("\\\\u([0-9a-fA-F]{4})");//编码正则表达式

    protected void startInitiator() {
        // The start-up work runs off the UI thread at background priority. Any exception is logged,
        // and the login step still runs after a failed initialisation.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Exception e) {
                    WinLog.e(e);
                }
                try {
                    startInitiatorIml();
                } catch (Exception e) {
                    WinLog.e(e);
                }
                try {
                    startLogin();
                } catch (Exception e) {
                    WinLog.e(e);
                }
            }
        }).start();
    }

    /**
     * 进行初始化操作.
     */
    private void startInitiatorIml() throws Exception {
        showProgressDialog("正在初始化");
        Context applicationContext = mActivity.getApplicationContext();
        if (!AreaManager.getInstance(applicationContext).initedArea()) {//判断是否需要加载本地区域关系库
            // AREA_FILE_TYPE holds semicolon-separated indexes into AreaManager.AREA_FILE_ARRAY,
            // so "0;2" picks entries 0 and 2. A non-numeric or out-of-range part throws, which
            // ends startInitiatorIml early while login still runs.
            String areaIndex =WinProperty.getInstance().getParameter("AREA_FILE_TYPE");
            if (!TextUtils.isEmpty(areaIndex)) {
                String[] split = areaIndex.split(";");
                String[] folders = new String[split.length];
                // position and name
                for (int i = 0; i < split.length; i++) {
                    folders[i] = AreaManager.AREA_FILE_ARRAY[Integer.parseInt(split[i])];
                }
            }
        }

        // 拷贝cordova编译完的html静态页面到sdcard
        if (UtilsAssets.isExist(applicationContext, WEB_DIR + "/" + "version.txt")) {
            String version = UtilsAssets.getString(applicationContext, WEB_DIR + "/version.txt", "UTF-8");
            String localVersion = UtilsSharedPreferencesCommonSetting.getStringValue(CORDOVA_CACHED);
            // The copy is skipped when the stored value already contains the asset version. The
            // version is stored only after a successful copy, so a failed copy is tried again on
            // the next start.
            boolean bRet = UtilsJson.isAContainB(localVersion, version);
            if (!bRet) {
                bRet = UtilsAssets.copyDir2SD(applicationContext, WEB_DIR, UtilsDir.getWebPath());
                if (bRet) {
                    UtilsSharedPreferencesCommonSetting.setStringValue(CORDOVA_CACHED, version);
                }
            }
        }


        // 导入bizres/json.txt到数据库
        boolean jsonTxtChanged = false;
        int currentVersion = 0;

        if (UtilsAssets.isExist(applicationContext, "bizres/json.txt")
                && UtilsAssets.isExist(applicationContext, "bizres/version.txt")) {

            // A reset flag of "1" empties the tree code table and the resource caches, then sets
            // the flag to "0" so this happens once.
            if (TextUtils.equals("1", UtilsSharedPreferencesCommonSetting.needReset())) {
                new TreeCodeRecord().clearTable();
                ResourceObject.cleanAllCache();
                UtilsSharedPreferencesCommonSetting.setNeedReset("0");
            }

            currentVersion =  UtilsSharedPreferencesCommonSetting.getIntValue("json_cached");
            String version = UtilsAssets.getString(applicationContext, "bizres/version.txt", "UTF-8");
            JSONObject json = new JSONObject(version);
            int targetVersion = json.getInt("version");
            // Nothing is imported when the cached version is at least the asset version and the
            // root tree code exists with children; otherwise the steps below check again.
            boolean bRet = (currentVersion >= targetVersion)
                    && ResourceObjBase.isRootTreeCodeExistedInDB() && ResourceObjBase.isRootTreeCodeHasChildInDB();
            if (!bRet) {
                String bizVersion = UtilsAssets.getString(applicationContext, "bizres/version.txt", "UTF-8");
                if (!TextUtils.isEmpty(bizVersion)) {
                    json = new JSONObject(bizVersion);
                    int latestVersion = json.getInt("version");

                    currentVersion = UtilsSharedPreferencesCommonSetting.getIntValue("json_cached");
                    long lastCachedTime = 0;

                    String appUijson = UtilsSharedPreferencesCommonSetting.getAppUijson();
                    String jsonFileName = UtilsDir.getFilesPath() + "json.txt";
                    // A stored app UI json plus a json.txt in the files directory means the cloud
                    // platform copy is read; otherwise the bundled asset is read.
                    if (!TextUtils.isEmpty(appUijson) && UtilsFile.isExist(jsonFileName)) {
                        // a cloud platform json is marked by version 1
                        currentVersion = 1;
                    } else {
                        jsonFileName = "/assets/bizres/json.txt";
                    }

                    WinLog.t("currrent version is: " + currentVersion + " and target version is: "
                            + latestVersion);

                    // Import happens when the asset version is above currentVersion or the root
                    // tree code is absent or childless. With the cloud copy currentVersion is 1,
                    // so any asset version above 1 triggers it.
                    if (!((latestVersion <= currentVersion)
                            && ResourceObjBase.isRootTreeCodeExistedInDB() && ResourceObjBase.isRootTreeCodeHasChildInDB())) {
                        String content = UtilsFile.getString(applicationContext, jsonFileName, "UTF-8");
                        // Escapes are decoded before parsing, so the JSON parser sees the real
                        // characters.
                        content = unicodeToStr(content);
                        WinLog.t(content);
                        json = new JSONObject(content);

                        ResourceObjectAsset asset = new ResourceObjectAsset(applicationContext, json);
                        asset.insert2DB();

                        jsonTxtChanged = true;
                        // Both values written to json_cached, latestVersion here and targetVersion
                        // below, are read from bizres/version.txt; the cache time is stored as a
                        // string of milliseconds.
                        UtilsSharedPreferencesCommonSetting.setIntValue("json_cached", latestVersion);

                        lastCachedTime = System.currentTimeMillis();

                        UtilsSharedPreferencesCommonSetting.setStringValue("json_cached_time", "" + lastCachedTime);
                        UtilsSharedPreferencesCommonSetting.setIntValue("json_cached", targetVersion);
                    }

                    // Whether or not an import ran, the root object, each of its children and each
                    // child of the first child are fetched, and the results are not kept. A
                    // NotExistInDBException or JSONException from these fetches is printed and
                    // ignored.
                    String rootTreeCode = ResourceObjBase.getRootTreeCode();
                    try {
                        ResourceObject resourceObj = ResourceObject.get(rootTreeCode);
                        if (resourceObj != null) {
                            ArrayList<String> arrayList = resourceObj.getAllChilds();
                            for (String child : arrayList) {
                                ResourceObject.get(child);
                            }

                            WinLog.t();

                            if (arrayList.size() > 0) {
                                String firstChild = arrayList.get(0);
                                ResourceObject object = ResourceObject.get(firstChild);
                                if (object != null) {
                                    ArrayList<String> secondaryArrayList = object.getAllChilds();
                                    for (String child2 : secondaryArrayList) {
                                        ResourceObject.get(child2);
                                    }
                                }
                            }
                        }
                    } catch (NotExistInDBException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

		/*----------------------------------------------------------------------
        * 录制json.txt改动结果.
		  ---------------------------------------------------------------------*/

        if (!jsonTxtChanged) {// 检测json.txt是否改变,未改变直接激活.
            WinToast.appendB_UAT(new WinToastParam().setMsg("未改变json").
                    before(ToastValidTime.DateChangeJson));
        } else {
            if (currentVersion == 1) {
                WinToast.appendB_UAT(new WinToastParam().setMsg("使用云平台json").
                        before(ToastValidTime.DateChangeJson));
            } else {
                WinToast.appendB_UAT(new WinToastParam().setMsg("使用apk json").
                        before(ToastValidTime.DateChangeJson));
            }
        }

        WinLog.t();
    }

    /**
     * Hides the progress dialog, asks for the switches and starts the login.
     */
    private void startLogin() {
        hideProgressDialog();
        // The switch request is sent before the login starts.
        getDictOnOff();

        // pkg_header is looked up by name in the app's string resources; "winretailzctpack"
        // selects doZctLogin and any other value selects doLogin. If the resource is missing,
        // getIdentifier returns 0 and getString throws, which the thread in startInitiator logs.
        String str = getString(this.getResources().getIdentifier("pkg_header", "string", getPackageName()));

        if (TextUtils.equals("winretailzctpack", str)) {
            doZctLogin();
        } else {
            WinLog.t();
            doLogin();
        }
        WinLog.t();

    }


    /**
     * 调用接口获取灰度与埋点开关
     */
    private void getDictOnOff() {
        CommonDictProtocol commonDictProtocol = new CommonDictProtocol();
        commonDictProtocol.setCallback(getWRP(new IProtocolCallback<List<LogisticsBean>>() {
            @Override
            public void onSuccessful(ResponseData<List<LogisticsBean>> listResponseData) {
                // A null response or an empty list changes nothing.
                if (listResponseData != null && !UtilsCollections.isEmpty(listResponseData.getData())) {
                    for (LogisticsBean logistics : listResponseData.getData()) {
                        // Item code grayScaleMode stores its item name under switch_gray. Dict
                        // code AndroidSwitch with item code PointSwitch passes its item name to
                        // WinBehaviorHelper as the tracking state. One entry can match both
                        // checks.
                        if (TextUtils.equals("grayScaleMode", logistics.getItemCode())) {
                            UtilsSharedPreferencesCommonSetting.setStringValue("switch_gray", logistics.getItemName());
                        }
                        if (TextUtils.equals("AndroidSwitch", logistics.getDictCode())) {
                            if (TextUtils.equals(logistics.getItemCode(), "PointSwitch")) {
                                WinBehaviorHelper.getInstance().setBehaviorState(logistics.getItemName());
                            }
                        }
                    }
                }
            }

            // A failed request leaves the stored switches as they were.
            @Override
            public void onFailure(ResponseData responseData) {

            }

            @Override
            public void onDone() {
                // The callback passes itself to removeStrongReference once the request is done.
                removeStrongReference(this);
            }
        }));
        commonDictProtocol.sendRequest();
    }

    @Override
    protected void onDestroy() {
        WinLog.t();
        // The main activity's current tab index is reset to 0 when this activity is destroyed.
        UtilsSharedPreferencesCommonSetting.setMainActivityCurrentTabIndex(0);
        hideProgressDialog();

        super.onDestroy();
    }

    private String unicodeToStr(String str) {
        Matcher matcher = PATTERN.matcher(str);
        char ch;
        StringBuffer sb = new StringBuffer(str.length());
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(1), 16);
            // quoteReplacement is needed because a decoded '$' or backslash would otherwise be
            // read by appendReplacement as a group reference or an escape.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(Character.toString(ch)));
        }
        // appendTail copies the text after the last match.
        matcher.appendTail(sb);
        return sb.toString();
    }


}
