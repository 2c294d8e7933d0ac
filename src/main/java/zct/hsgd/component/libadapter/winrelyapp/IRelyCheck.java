package zct.hsgd.component.libadapter.winrelyapp;

import android.app.Activity;

/**
 * Lets callers use the dependency check without a compile time link to its implementation.
 */
public interface IRelyCheck {
	/**
	 * 检查依赖程序是否安装
	 * @param activity
	 */
	void checkRelyApk(Activity activity);
	/**
	 * 弹出对话框提醒依赖应用没有安装
	 * @param activity
	 */
	void showForce(Activity activity);
}
