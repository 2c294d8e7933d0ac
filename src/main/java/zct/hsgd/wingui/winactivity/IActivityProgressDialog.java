package zct.hsgd.wingui.winactivity;

/**
 * Progress dialog control; message arguments are string resource ids.
 */
public interface IActivityProgressDialog {
	/**
	 * 显示进度对话框
	 * @param message
	 */
	public void showProgressDialog(int message);
	
	/**
	 * 显示进度对话框
	 * @param message 消息
	 * @param maxProgress 最大进度值
	 */
	public void showProgressDialog(int message, int maxProgress);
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
	 * 显示进度条
	 */
	public void showProgressDialog();

	/**
	 * 设置是否显示进度条
	 * @param showCustomerView
     */
	public void setShowProgressBar(boolean showCustomerView);

	/**
	 * 显示进度条进度
	 * @param progress
     */
	public void showProgressDialogProgress(int progress);
}
