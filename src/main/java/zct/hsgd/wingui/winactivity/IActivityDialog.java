package zct.hsgd.wingui.winactivity;

import android.app.Dialog;

import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * Dialog creation, display and hiding for a host activity.
 */
public interface IActivityDialog {
	/**
	 * 创建对话框
	 * @param param
	 */
	public Dialog createDialog(WinDialogParam param);
	/**
	 * 显示对话框
	 * @param dialog
	 */
	public Dialog showDialog(Dialog dialog);
	/**
	 * 隐藏当前已有对话框
	 */
	public void hideDialog();
}
