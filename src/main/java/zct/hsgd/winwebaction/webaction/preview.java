/*
 * Handles a web-page request to preview a file. The jsbridge payload's getInterfaceInfo array
 * gives a path at index 0 and a kind at index 1. The kind picks a PDF viewer, an external video
 * player or the in-app picture screen. The cordova entry does no work and returns false, so only
 * the jsbridge route opens anything.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.activity.ShowPictrueActivity;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.libadapter.winpdf.WinpdfHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;

public class preview extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException {

        return false;
    }

    @Override
    public boolean jsbridge(String pData, CallBackFunction pCallBack) throws Exception {

        JSONObject getInterfaceInfo = new JSONObject(pData);
        // Throws JSONException when the key is missing or the array has fewer than two entries, so
        // a malformed payload opens no screen.
        JSONArray jsonArray = getInterfaceInfo.getJSONArray("getInterfaceInfo");
        String path = jsonArray.getString(0);
        String pathType = jsonArray.getString(1);

        // Matching is exact and case-sensitive. A kind other than pdf, video or pictrue opens
        // nothing yet still returns true.
        if (pathType.equals("pdf")) {
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                WinpdfHelper.openPdfPath(mActivity, path);
            } else {
                Class<?> webPdf = WinJSBridgeHelper.getWebPdfFragment();
                // When no web PDF screen class is supplied, a remote PDF is silently ignored.
                if (null != webPdf) {
                    Intent enterpdfIntent = new Intent(mActivity, webPdf);
                    Bundle pdfbundle = new Bundle();
                    pdfbundle.putString("filePath", path);
                    enterpdfIntent.putExtras(pdfbundle);
                    NaviEngine.doJumpForward(mActivity, enterpdfIntent);
                }
            }
        } else if (pathType.equals("video")) {
            // The path is recorded as the stat event's last argument before playback starts.
            WinStatHelper.getInstance().addClickEvent(mActivity, "FC_PLAY_VIDEO", "", "", path);
            Intent enterPlayVideo = new Intent(android.content.Intent.ACTION_VIEW);
            // The MIME type is always video/mp4, whatever the file. The system picks a player for
            // that type, and startActivity throws if no app handles it.
            enterPlayVideo.setDataAndType(Uri.parse(path), "video/mp4");
            mActivity.startActivity(enterPlayVideo);
        } else if (pathType.equals("pictrue")) {
            Intent enterPictrue = new Intent(mActivity, ShowPictrueActivity.class);
            enterPictrue.putExtra("filePath", path);
            NaviEngine.doJumpForward(mActivity, enterPictrue);
        }
        // True is returned for every kind, including unmatched ones, and pCallBack is never
        // called.
        return true;
    }

}
