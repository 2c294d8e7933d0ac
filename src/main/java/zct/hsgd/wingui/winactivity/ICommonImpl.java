package zct.hsgd.wingui.winactivity;

import android.app.Dialog;

import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * 公共基础逻辑实现
 */
public interface ICommonImpl extends IShareWinWeakReferenceHelper {
	/**
	 * 显示进度对话框
	 */
	public void showProgressDialog();
	
	/**
	 * 显示进度对话框
	 */
	public void showProgressDialog(String tag);
	
	/**
	 * 显示进度对话框
	 * @param param
	 */
	public void showProgressDialog(WinProgressDialogBaseActivity.ProgressDialogParam param);
	
	/**
	 * 隐藏进度对话框
	 */
	public void hideProgressDialog();
	
	/**
	 * 创建对话框
	 * @param param
	 */
	public Dialog createDialog(WinDialogParam param);
}
