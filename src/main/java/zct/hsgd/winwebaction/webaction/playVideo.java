/*
 * Opens an external viewer for an MP4 video after recording a play-video click statistic. The
 * Cordova path runs only when cached data marks content as local, and builds a file URI from the
 * cached content directory and a file name. The bridge path takes the video address from JSON sent
 * by the page.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;

/**
 * 播放视频
 * cordova方法播放本地目录下的视频，jsbridge方法播放传入地址的视频
 *
 */
public class playVideo extends BaseWebAction{

    @Override
    public boolean cordova(JSONArray param, CordovaCallback callback) throws JSONException {
        if (TempData.getBool("isLocal")) {
            String contentdir = TempData.getString("contentdir");
            // No cached directory means there is nothing to play. True is still returned, as it is
            // when content is not local.
            if (contentdir == null) {
                return true;
            }
            String filename = param.getString(0);
            if (contentdir.length() > 0) {
                // Drops the last character, taken to be a trailing slash, and keeps the last path
                // segment as a statistic prefix: "/sdcard/course/" with "a.mp4" gives
                // "coursea.mp4".
                String dirPath = contentdir.substring(0, contentdir.length() - 1);
                int index = dirPath.lastIndexOf("/");
                String dirName = index == -1 ? dirPath : dirPath.substring(index + 1);
                filename = dirName + param.getString(0);
            }
            WinStatHelper.getInstance().addClickEvent(mActivity, "FC_PLAY_VIDEO", "", "", filename);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + contentdir + param.getString(0)), "video/mp4");
            mActivity.startActivity(intent);
        }
        return true;
    }

    @Override
    public boolean jsbridge(String param, CallBackFunction function) throws Exception {
        JSONObject obj = new JSONObject(param);
        // The param must be a JSON object whose "getInterfaceInfo" array holds the video address
        // first; parse errors propagate to the caller.
        JSONArray array = obj.getJSONArray("getInterfaceInfo");

        String videoPath = array.getString(0);
        WinStatHelper.getInstance().addClickEvent(mActivity, "FC_PLAY_VIDEO", "", "", videoPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoPath), "video/mp4");
        mActivity.startActivity(intent);
        return true;
    }
}
