/*
 * Local-function executor that does nothing and simply returns true to its caller.
 */
package zct.hsgd.wincrm.frame.localfc;

import android.app.Activity;

import androidx.annotation.Keep;

import zct.hsgd.component.libadapter.winlocalfc.WinLocalFCHelper;
import zct.hsgd.component.resmgr.object.ResourceObject;

@Keep
public class FC2180 implements WinLocalFCHelper.ILocalFCExecutor {
    @Override
    public boolean execute(Activity acvt, ResourceObject res) {
        return true;
    }
}
