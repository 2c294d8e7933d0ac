/*
 * Local-function executor that opens the share flow with the resource's description as its text.
 * Results are reported to the user as toasts.
 */
package zct.hsgd.wincrm.frame.localfc;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;

import zct.hsgd.component.libadapter.winlocalfc.WinLocalFCHelper;
import zct.hsgd.component.libadapter.winshare.WinShareSDKHelper;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareParam;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareResultListenerType;
import zct.hsgd.winbase.libadapter.winsharesdk.WinShareResultListener;
import zct.hsgd.wincrm.R;

@Keep
public class FC_9005 implements WinLocalFCHelper.ILocalFCExecutor {

    @Override
    public boolean execute(final Activity acvt, ResourceObject res) {
        ShareParam param = new ShareParam();
        String desc = res.getResData().getDesc();
        // An empty or null description leaves the share text unset rather than sharing an empty
        // string.
        if(!TextUtils.isEmpty(desc)){
            param.setShareText(desc);
        }
        WinShareSDKHelper.startShare(acvt, param, new WinShareResultListener(){
            @Override
            public void onResults(String typename, ShareResultListenerType resultType) {
                switch (resultType){
                    case SHARE_SUCCESS:
                        // Success toasts are skipped for the "Email" and "ShortMessage" channels
                        // and for a null channel name.
                        if (typename != null && !"Email".equals(typename) && !"ShortMessage".equals(typename)) {
                            WinToast.show(acvt, R.string.share_completed);
                        }
                        break;

                    // Any other result type falls through the switch without feedback.
                    case SHARE_FAILED:
                        WinToast.show(acvt, R.string.share_fail);
                        break;
                }
            }
        });
        return true;
    }
}
