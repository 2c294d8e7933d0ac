package zct.hsgd.nimsdk;

import android.content.Context;

import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.SDKOptions;

import java.io.File;

/**
 * The options the IM SDK is initialised with.
 */
public class NimSDKOptionConfig {

    /**
     * SDK files under the app cache directory's "nim", thumbnails as large as the chat shows them,
     * notification names and avatars from the UIKit, read receipts on.
     */
    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";
        options.preloadAttach = true;
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();
        options.userInfoProvider = new NimUserInfoProvider(context);
        options.sessionReadAck = true;
        return options;
    }

    /**
     * The app's directory on external storage, the internal files directory when there is none.
     */
    public static String getAppCacheDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
