/*
 * Asks the server by GET, with the user id, for the published APK entries and decides whether this
 * app needs an update. onResult builds a G301UpdateModel from the response content only when the
 * error code is 0. Until then getNewApkInfo, isNeedUpdate and getUpdateUrl see no model and return
 * null or false. The three methods chain, so a URL comes back only when an entry matching this
 * app's package name carries a version different from the installed one.
 */
package zct.hsgd.component.protocol.p3xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.parser.model.G301UpdateModel;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsApplication;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol301 extends WinProtocolBase {
    private static String USERID = "userid";
    private G301UpdateModel mModel;
    private String mUserId;

    public WinProtocol301(Context context, String userid) {
        super(context);
        PID = 301;
        mUserId = userid;
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    public G301UpdateModel getG301Model() {
        return mModel;
    }

    /**
     * Any difference counts, not only a newer version: installed "2.1.0" against a server "2.0.9"
     * still returns true. No matching entry, or a matching entry with a null version, gives false.
     */
    public boolean isNeedUpdate() {
        String current = UtilsApplication.getApplicationVersion(mContext);
        G301UpdateModel.ApkInFo apkInFo = getNewApkInfo();
        String apkVersion = null;
        if (apkInFo != null) {
            apkVersion = apkInFo.mVersion;
        }

        return apkVersion != null && !current.equals(apkVersion);
    }

    /**
     * 更新url
     */
    public String getUpdateUrl() {
        if (!isNeedUpdate()) {
            return null;
        }

        G301UpdateModel.ApkInFo apkinfo = getNewApkInfo();
        if (apkinfo != null) {
            return apkinfo.mUrl;
        }

        return null;
    }

    /**
     * 获得与当前包名相同的apk信息
     */
    public G301UpdateModel.ApkInFo getNewApkInfo() {
        String packageName = mContext.getPackageName();
        // The first entry whose package name equals this app's is returned, and later duplicates
        // are ignored.
        if (mModel != null && mModel.mApkInFos.size() > 0) {
            for (G301UpdateModel.ApkInFo apkInFo : mModel.mApkInFos) {
                if (apkInFo.mPackageName.equals(packageName)) {
                    return apkInFo;
                }
            }
        }
        return null;
    }

    @Override
    public String getRequestInfo() {
        // With no user id, the body is ParserUtils' empty info instead of an object with a
        // "userid" key.
        if (TextUtils.isEmpty(mUserId)) {
            return ParserUtils.getEmptyInfo();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(USERID, mUserId);
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public void onResult(int pid, Response response, String analyzedData) {
        // A failed response leaves any earlier model in place.
        if (response.mError == 0) {
            mModel = new G301UpdateModel();
            mModel.instance(response.mContent);
        }
    }
}
