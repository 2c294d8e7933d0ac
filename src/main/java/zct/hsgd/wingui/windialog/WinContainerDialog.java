/*
 * Shows arbitrary views stacked inside a LinearLayout loaded from gui_dlg_container_layout, with
 * optional sizing of that container.
 */
package zct.hsgd.wingui.windialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.R;

/**
 * 容器Dialog.用于聚合一些内容
 */
public class WinContainerDialog extends WinDialog {

	/**
	 * mContext is assigned from the constructor's context; a caller may replace it.
	 */
	public Context mContext;
	private LinearLayout mContainer;
	public WinContainerDialog(Context context) {
		super(context, R.style.dialog);
		mContext = context;
		setContentView(R.layout.gui_dlg_container_layout);
		mContainer = (LinearLayout) findViewById(R.id.container);
	}

	public void addContent(View view) {
		mContainer.addView(view);
	}
	/**
	 * Changes the container's layout params, not the window, in pixels.
	 */
	public void setDialogWidthAndHeight(int width, int height){
		ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
		lp.width = width;
		lp.height = height;
		mContainer.setLayoutParams(lp);
	}
	public void setDefaultAttr(){
		ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
		// Example: on a 1080 px wide screen the container becomes 880 px wide; height is left
		// unchanged.
		lp.width = UtilsScreen.getScreenWidth(mContext) - 200;
		mContainer.setLayoutParams(lp);
	}
}
