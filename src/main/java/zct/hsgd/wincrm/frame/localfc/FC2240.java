/*
 * Local-function executor that opens FC2240LogoutFragment. It builds an Intent targeting that
 * class from the given activity, jumps forward through NaviEngine, and returns true.
 */
package zct.hsgd.wincrm.frame.localfc;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;

import zct.hsgd.component.libadapter.winlocalfc.WinLocalFCHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.wincrm.frame.membermgr.sign.FC2240LogoutFragment;

@Keep
public class FC2240 implements WinLocalFCHelper.ILocalFCExecutor {

    @Override
    public boolean execute(Activity acvt, ResourceObject res) {
        Intent intent = new Intent(acvt, FC2240LogoutFragment.class);
        NaviEngine.doJumpForward(acvt, intent);
        return true;
    }
}
