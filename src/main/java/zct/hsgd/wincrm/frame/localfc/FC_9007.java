/*
 * Local-function executor that navigates back from the given activity through
 * NaviEngine.doJumpBack and returns true.
 */
package zct.hsgd.wincrm.frame.localfc;

import android.app.Activity;

import androidx.annotation.Keep;

import zct.hsgd.component.libadapter.winlocalfc.WinLocalFCHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.object.ResourceObject;

@Keep
public class FC_9007 implements WinLocalFCHelper.ILocalFCExecutor {

	@Override
	public boolean execute(Activity acvt, ResourceObject res) {
		NaviEngine.doJumpBack(acvt);
		return true;
	}

}
