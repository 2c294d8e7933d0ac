/*
 * Keeps the startup-page adverts: a list of M330Advert records saved as one string under the
 * "startpage_ad" setting, with their files downloaded into the advert directory. loadAdFromNet
 * fetches the list from the server through one of two protocols. It queues downloads for adverts
 * whose file is new or not yet usable, then overwrites the saved string. hasAdvert and
 * getInitedAdFunctionView read that saved string back. An advert counts only when it is inside its
 * time window and its file exists under UtilsDir.getAdvertPath() and has finished downloading or
 * can be read. The single instance is created eagerly.
 */
package zct.hsgd.component.common;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.protocol.datamodle.M330Advert;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p3xx.WinProtocol330;
import zct.hsgd.component.protocol.winretailpack.NewAdvertProtocol;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.windownload2018.IWinDownload;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadHelper;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadStrategy;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.utils.UtilsAssets;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p>Description:广告管理类 <p>
 * <p>
 * This is advert manager.
 */

public class AdvertManager {
    /**
     * Type codes compared with getAdvertType in isHasAdvert, used only when no download helper is
     * available: a video passes once its file exists, while an image must also decode.
     */
    public static final String IMAGE = "1";
    public static final String VIDEO = "2";

    private AdvertManager() {
    }

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static AdvertManager mAdvManager = new AdvertManager();

    public static AdvertManager getInstance() {
        return mAdvManager;
    }

    /**
     * 从网络也加载广告位信息
     */
    public void loadAdFromNet() {
        // run() is called directly, not on a new thread, so the checks and request setup run on
        // the caller's thread and only the protocol's callback reports the result.
        LoadAdFromNet loadBootPageDate = new LoadAdFromNet();
        loadBootPageDate.run();
    }


    /**
     * 从本地获取配置信息
     *
     * @return
     */
    private List<M330Advert> getAdvertsFromSharedPreference() {
        // The saved value has two shapes: a JSON array written by newAd, or the server's raw
        // object holding an "advert" array, written by oldAd.
        String advertStr = UtilsSharedPreferencesCommonSetting.getStringValue("startpage_ad");
        if (!TextUtils.isEmpty(advertStr)) {
            List<M330Advert> advertList = null;
            try {
                // The Gson parse handles the array shape; an empty or null result becomes an empty
                // list so the object-shape entries below can be appended.
                advertList = UtilsGson.parseJsonArrayWithGson(advertStr, M330Advert.class);
                if (UtilsCollections.isEmpty(advertList)) {
                    advertList = new ArrayList<>();
                }
                // For the array shape this constructor throws JSONException, which is caught
                // below, so the Gson list is returned unchanged; for the object shape each entry
                // with a non-empty image URL is appended.
                JSONObject jsonObject = new JSONObject(advertStr);
                if (jsonObject.has("advert")) {
                    JSONArray array = jsonObject.getJSONArray("advert");
                    for (int i = 0; i < array.length(); i++) {
                        M330Advert advert = new M330Advert(array.getString(i));
                        if (!TextUtils.isEmpty(advert.getImgUrl())) {
                            advertList.add(advert);
                        }
                    }
                }
            } catch (JSONException e) {
                WinLog.e(e);
            }
            return advertList;
        } else {
            // Null, not an empty list, when nothing is saved; callers here check for both.
            return null;
        }
    }

    /**
     * 获取本地文件路径
     *
     * @param advert
     * @param basePath
     * @return
     */
    private String getAdFilePath(M330Advert advert, String basePath) {
        // Plain concatenation with no separator, so basePath must already end with one; e.g.
        // "/x/ad/" plus "a.jpg" gives "/x/ad/a.jpg".
        return basePath + advert.getFileName();
    }

    /**
     * 是否存在广告位
     *
     * @return
     */
    public boolean hasAdvert() {
        boolean hasAdvert = false;
        hasAdvert = UtilsAssets.isAssetsFileExisted(WinBase.getApplicationContext());
        List<M330Advert> advertList = getAdvertsFromSharedPreference();
        // Returns true at the first saved advert that passes isHasAdvert; a null, empty or
        // all-invalid list gives false.
        if (advertList != null && !advertList.isEmpty()) {
            int size = advertList.size();
            for (int i = 0; i < size; i++) {
                hasAdvert = isHasAdvert(advertList.get(i));
                if (hasAdvert) {
                    return hasAdvert;
                }
            }
        }
        return false;
    }

    /**
     * 广告位是否有效
     *
     * @param advert
     * @return
     */
    private boolean isHasAdvert(M330Advert advert) {
        // The checks run in order and the first failure returns false: time window, image URL,
        // local file, extension, then download state or readability.
        if (advert == null) {
            return false;
        }
        Date stime = UtilsDate.getyyyyMMddHHmmss(advert.getStartTime());
        Date etime = UtilsDate.getyyyyMMddHHmmss(advert.getEndTime());
        Date currentTime = UtilsDate.getNowDate();
        // A date that parses to null leaves that side of the window open; e.g. a null start with
        // an end in the past still fails on the end check.
        if (stime != null && stime.after(currentTime)) {
            return false;
        }
        if (etime != null && currentTime.after(etime)) {
            return false;
        }
        if (TextUtils.isEmpty(advert.getImgUrl())) {
            return false;
        }
        // Located by the same rule as getAdvertFile, so a file found here is the one that method
        // returns.
        File adFile = new File(getAdFilePath(advert, UtilsDir.getAdvertPath()));
        if (!adFile.exists() || !adFile.isFile()) {
            return false;
        }
        String extension = UtilsFile.getExtension(advert.getFileName());
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        // When a download helper exists, its record for this URL decides the result and the type
        // checks below are skipped, so a file still being written fails until its download is
        // finished.
        IWinDownload winDownload = WinDownloadHelper.getNewInstance();
        if (winDownload != null) {
            return winDownload.isFinished(advert.getImgUrl());
        }
        // Without a helper, any type other than the two codes fails, even when its file exists.
        String advType = advert.getAdvertType();
        if (!TextUtils.isEmpty(advType)) {
            if (advType.equals(VIDEO)) {
                return true;
            }
            if (advType.equals(IMAGE)) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Bounds-only decoding reads the image header without allocating the bitmap;
                    // any exception while opening or reading returns false.
                    options.inJustDecodeBounds = true;
                    // The stream opened here is closed once the bounds are read.
                    FileInputStream in = new FileInputStream(adFile);
                    try {
                        BitmapFactory.decodeStream(in, null, options);
                    } finally {
                        in.close();
                    }
                    return true;
                } catch (Exception e) {
                    WinLog.e(e);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 获取广告文件
     *
     * @param advert
     * @return
     */
    public File getAdvertFile(M330Advert advert) {
        // Same path that isHasAdvert checks; the File is built even if nothing exists there.
        return new File(getAdFilePath(advert, UtilsDir.getAdvertPath()));
    }

    /**
     * 从配置文件直接获取对应广告信息
     */
    public List<M330Advert> getInitedAdFunctionView() {
        // Returns the saved list as it is, with none of the time-window or file checks that
        // hasAdvert applies.
        WinLog.t();
        return getAdvertsFromSharedPreference();
    }

    /**
     * <p>Description: 从网络加载广告位并下载新广告文件 <p>
     */
    private static class LoadAdFromNet implements Runnable {
        @Override
        public void run() {
            try {
                // Nothing is requested while offline or before a location exists; the saved list
                // then stays as it was.
                boolean connected = UtilsNetwork.isNetworkConnected(WinBase.getApplicationContext());
                if (connected) {
                    if (LocationHelper.getLocInfo() == null) {
                        return;
                    }
                    // userId stays null when no user manager or user is available; only the older
                    // protocol sends it.
                    String userId = null;
                    IWinUserManager userManager = WinUserManagerHelper.getUserManager();
                    if (userManager != null) {
                        IWinUserInfo userInfo = userManager.getUserInfo();
                        if (userInfo != null) {
                            userId = userInfo.getId();
                        }
                    }
                    //新零售组合包版本
                    if (Project.isWinretailzctpack() || Project.isWinretailzctNewSR()) {
                        newAd();
                    } else {
                        oldAd(userId);
                    }
                }
            } catch (Exception e) {
                WinLog.e(e);
            }

        }

        /**
         * Requests the list through NewAdvertProtocol; onFailure and onDone do nothing, so a
         * failed request leaves the saved string untouched.
         */
        private void newAd() {
            NewAdvertProtocol advertProtocol = new NewAdvertProtocol();
            advertProtocol.setCallback(new IProtocolCallback<List<M330Advert>>() {
                @Override
                public void onSuccessful(ResponseData<List<M330Advert>> responseData) {
                    if (responseData != null) {
                        List<M330Advert> netResult = responseData.getData();
                        // The saved list is read before it is overwritten below, because its URLs
                        // decide which downloads are already known.
                        List<M330Advert> localResult = AdvertManager.getInstance().getAdvertsFromSharedPreference();
                        // Holds the saved adverts' image URLs, which identify each advert's
                        // download.
                        Set<String> webIds = new HashSet<String>();
                        if (localResult != null && !localResult.isEmpty()) {
                            for (M330Advert advert : localResult) {
                                webIds.add(advert.getImgUrl());
                            }
                        }

                        List<M330Advert> advertInfoList = new ArrayList<>();
                        // netResult may be null here; a null list is treated as empty.
                        for (int i = 0; netResult != null && i < netResult.size(); i++) {
                            M330Advert advert = netResult.get(i);
                            String webId = advert.getImgUrl();
                            if (TextUtils.isEmpty(webId)) {
                                continue;
                            }
                            // A URL that was not saved before is always downloaded; a known URL is
                            // downloaded again only when it fails isHasAdvert. E.g. saved {a, b}
                            // and server {a, c} with a complete: only c is queued.
                            if (!webIds.contains(webId)) {
                                advertInfoList.add(advert);
                            } else {
                                if (!AdvertManager.getInstance().isHasAdvert(advert)) {
                                    advertInfoList.add(advert);
                                }
                            }
                        }
                        saveTask(advertInfoList);
                        webIds.clear();
                        // The full server list is saved, including entries not queued for
                        // download, while an empty or null list clears the setting so hasAdvert
                        // returns false.
                        UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad",
                                UtilsCollections.isEmpty(netResult) ? "" : UtilsGson.toJsonArrayWithSerializeNulls(netResult));
                    } else {
                        // A null response also clears the saved list.
                        UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", "");
                    }
                }

                @Override
                public void onFailure(ResponseData responseData) {

                }

                @Override
                public void onDone() {

                }
            });
            advertProtocol.sendRequest();
        }

        /**
         * Older protocol: sends the user id and coordinates, and its callback parses the "advert"
         * array in the raw response object, using the same download rule as newAd.
         */
        private void oldAd(String userId) {
            WinProtocol330 protocol = new WinProtocol330(WinBase.getApplicationContext(), userId, LocationHelper.getLongitudeStr(), LocationHelper.getLatitudeStr());
            protocol.setCallback(new IOnResultCallback() {
                @Override
                public void onProtocolResult(int requestId, final Response result, String advType) {
                    if (result != null) {
                        if (result != null && result.mError == 0) {
                            if (!TextUtils.isEmpty(result.mContent)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result.mContent);
                                    if (jsonObject.has("advert")) {
                                        // Read before the raw content replaces it below, so the
                                        // comparison uses the previous list.
                                        List<M330Advert> localResult = AdvertManager.getInstance().
                                                getAdvertsFromSharedPreference();
                                        Set<String> webIds = new HashSet<String>();
                                        if (localResult != null && !localResult.isEmpty()) {
                                            for (M330Advert advert : localResult) {
                                                webIds.add(advert.getImgUrl());
                                            }
                                        }
                                        JSONArray array = jsonObject.getJSONArray("advert");
                                        List<M330Advert> advertInfoList = new ArrayList<>();
                                        for (int i = 0; i < array.length(); i++) {
                                            // Each array element is read as a string and passed to
                                            // the M330Advert constructor.
                                            M330Advert advert = new M330Advert(array.getString(i));
                                            if (TextUtils.isEmpty(advert.getImgUrl())) {
                                                continue;
                                            }
                                            String webId = advert.getImgUrl();
                                            if (!webIds.contains(webId)) {
                                                advertInfoList.add(advert);
                                            } else {
                                                if (!AdvertManager.getInstance().isHasAdvert(advert)) {
                                                    advertInfoList.add(advert);
                                                }
                                            }
                                        }
                                        saveTask(advertInfoList);
                                        webIds.clear();
                                    }
                                } catch (JSONException e) {
                                    WinLog.e(e);
                                }
                            }
                            // The raw content is saved even when it has no "advert" key or failed
                            // to parse; getAdvertsFromSharedPreference reads this object shape
                            // back.
                            UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", result.mContent);
                        } else {
                            // An error code or a null result clears the saved list.
                            UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", "");
                        }
                    } else {
                        UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", "");
                    }
                }
            });
            protocol.sendRequest(false);
        }

        /**
         * Starts one download per advert into the advert directory under its file name, so the
         * target matches the path getAdFilePath builds.
         */
        private void saveTask(List<M330Advert> advertInfoList) {
            // getNewInstance() may return null, as isHasAdvert also allows.
            IWinDownload winDownload = WinDownloadHelper.getNewInstance();
            if (winDownload == null) {
                return;
            }
            for (M330Advert advert : advertInfoList) {
                String url = advert.getImgUrl();
                String fileName = advert.getFileName();
                WinLog.t("save ad image started at:" + fileName);
                winDownload.start(url, fileName, UtilsDir.getAdvertPath(), new WinDownloadStrategy().setError(2), null, null);
            }
        }

    }

}
