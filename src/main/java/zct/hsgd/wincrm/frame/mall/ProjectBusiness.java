/*
 * Static helpers that open mall screens by tree code through NaviTreecodeJump. The Project flags
 * choose the tree code, and extras are passed in a Bundle.
 */
package zct.hsgd.wincrm.frame.mall;

import android.app.Activity;
import android.os.Bundle;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.Project;

/**
 * 不同项目跳转的方法，可以在这新增
 */

public class ProjectBusiness {

	//跳转到商城待确认订单
	public static void  businessOrderListTreeCode(Activity activity) {

		// The dealer flag is checked first and then the vtc flag; if neither is set, the third
		// code is used.
		NaviTreecodeJump.jumpByTreecode(activity,
				Project.isWinretailzctdealer()?"jinhuodanqueren":
						Project.isWinretailzctvtc()? "jinhuodanqueren_vtc":"dqrgb");
	}

	//跳转到商城选仓页面
	public static void businessCangkuTreeCode(Activity activity ,String key_dealer){
		Bundle bundle = new Bundle();
		bundle.putString("key_dealer", key_dealer);
		new NaviTreecodeJump(activity)
				.setExtraBundle(bundle)
				.doJump("yhxdgggn");
	}

	//换货跳转到商城选仓页面
	public static void businessCangkuTreeCode(Bundle bundle,Activity activity,String ordrtType,int positionNo){

		// Here the vtc flag is checked before the dealer flag, the reverse of the order above.
		String tree = Project.isWinretailzctvtc() ?"newwarehouse":
				Project.isWinretailzctdealer()?"xjxswarehouse":"yhxdgggn";
		NaviTreecodeJump jump = new NaviTreecodeJump(activity);
		// This key is written into the caller's own Bundle, and positionNo is passed on to doJump.
		bundle.putString("repalce_order_num", ordrtType);
		jump.setExtraBundle(bundle);
		jump.doJump(tree, positionNo);
	}

}
