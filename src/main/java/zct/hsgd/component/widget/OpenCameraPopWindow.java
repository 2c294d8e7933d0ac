/*
 * Builds a full-screen popup sheet with camera, album and cancel choices, and shows it as soon as
 * it is constructed. The constructor inflates the layout and starts its entry animations, then
 * finds the three buttons, wires their clicks, and finally shows the window over the given anchor
 * view. Camera and album clicks call the caller's callback and then close the popup, while cancel
 * only closes it.
 */
package zct.hsgd.component.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** 显示打开相机相册PopupWindow */
public class OpenCameraPopWindow extends PopupWindow {

	private Activity mContext;
    private View mView;
    private IClickCallBack mClickListener;
    private TextView mOpenCameButton;
    private TextView mOpenAlbmButton;
    private TextView mChannelButton;

    public interface IClickCallBack{
        void clickOpenCreame();
        void clickOpenAlbum();
    }

	/**
	 * setProperty must run first, because findViewById, the listeners and show all read mView,
	 * which it inflates.
	 */
	public OpenCameraPopWindow(Activity context, View v, IClickCallBack clickListener) {
		mContext = context;
		mClickListener = clickListener;
		setProperty();
		findViewById();
		setClickListener();
		show(v);
	}

    private void setClickListener() {
        mOpenCameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, camera and album clicks do nothing at all, and the popup
                // stays open.
                if (null != mClickListener) {
                    mClickListener.clickOpenCreame();
                    dismissPop();
                }
            }
        });

        mOpenAlbmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mClickListener) {
                    mClickListener.clickOpenAlbum();
                    dismissPop();
                }
            }
        });
        mChannelButton.setOnClickListener(new View.OnClickListener() {  // 取消按钮
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
    }

    private void findViewById() {
        mOpenCameButton = mView.findViewById(R.id.open_camera);
	    mOpenAlbmButton = mView.findViewById(R.id.open_album);
	    mChannelButton = mView.findViewById(R.id.mchannel);
    }

    /**
     * 设置相机布局
     */
    private void setProperty() {
        mView = View.inflate(mContext, R.layout.wgt_cmmn_open_camera_thumb, null);

        // The whole view fades in while the dlg_selector panel plays its own push-in from the
        // bottom.
        mView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.component_popup_fade_ins));
        LinearLayout firstLayout = mView.findViewById(R.id.dlg_selector);
        firstLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.component_push_bottom_in_photo));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

	@SuppressLint("WrongConstant")
	private void show(View v) {
        // If the activity is finishing, the window is never shown, though the constructor still
        // returns the object.
        if (mContext.isFinishing()) {
            return;
        }
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(mView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set on the line above, so only ADJUST_RESIZE takes effect.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // NO_GRAVITY with zero offsets places the popup at the top-left of the window, and the
        // anchor view only supplies that window.
        showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
        update();
	}

	public void dismissPop() {
    	dismiss();
    }
}
