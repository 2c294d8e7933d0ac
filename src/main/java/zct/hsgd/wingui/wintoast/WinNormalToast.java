/*
 * Shows a short message as a dialog fragment placed at the top, bottom or center of the screen.
 * onCreateView inflates the layout, and onViewCreated fills the text, button icon and background
 * from base-class fields, then picks either a tap-to-close delete button or a two-second
 * auto-dismiss. onStart sizes and positions the window, and show attaches the fragment under a
 * fixed tag.
 */
package zct.hsgd.wingui.wintoast;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.Timer;
import java.util.TimerTask;

import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.R;

public class WinNormalToast extends WinBaseToast implements View.OnClickListener {
    public static final String TAG = "WinNormalToast";
    private LinearLayout mToastLayout;
    private TextView mTvToast;
    private ImageButton mImgBtnDel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gui_wgt_toast, container, false);
        // Applies the base-class cancelable flag, which decides whether the back key or an outside
        // tap can close the dialog.
        setCancelable(mIsCancelable);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvToast = view.findViewById(R.id.tv_toast_text);
        mImgBtnDel = view.findViewById(R.id.imgbtn_toast_del);
        mToastLayout = view.findViewById(R.id.llayout_toast);
        mTvToast.setText(mText);
        mImgBtnDel.setBackgroundResource(mResid);
        mImgBtnDel.setOnClickListener(this);
        mToastLayout.setBackgroundResource(mBackground);

        // The disappear mode hides the delete button and centers the text; any other mode shows
        // the button and left-aligns the text beside it, and no timer is started.
        if (mShowMode != WinToast.LENGTH_DISAPPEAR) {
            mImgBtnDel.setVisibility(View.VISIBLE);
            mTvToast.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            mImgBtnDel.setVisibility(View.GONE);
            mTvToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            // Timer runs its task on a background thread, so dismiss is posted to the UI thread; a
            // null activity means the fragment is detached, and the task then just returns.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    android.app.Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new TimerTask() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
            }, 2000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // fully transparent white
        window.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.TOP);
        layoutParams.windowAnimations = R.style.WinToastAnimation;
        // Spans the full screen width, with the height fitting the message.
        layoutParams.width = UtilsScreen.getScreenWidth(getActivity());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 60 percent opacity with no dimming, so the screen behind the toast stays visible and is
        // not darkened.
        layoutParams.alpha = 0.6f;
        layoutParams.dimAmount = 0.0f;
        switch (mGravity) {
            case TOP:
                // Keeps the TOP window gravity set above and moves the toast down by
                // UtilsScreen.dip2pix of 55.
                layoutParams.y = UtilsScreen.dip2pix(getActivity(), 55f);
                break;
            case BOTTOM:
                // Height is WRAP_CONTENT (-2) here, not a pixel size, so BOTTOM and CENTER are
                // placed through the window gravity instead of a pixel offset.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.y = 0;
                break;
            case CENTER:
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.y = 0;
                break;
            // Any other gravity keeps the top placement and the default offset.
            default:
        }
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Only the delete button closes the toast on a tap.
        if (view.getId() == R.id.imgbtn_toast_del) {
            dismiss();
        }
    }

    @Override
    public void show(FragmentManager manager) {
        // Uses TAG as the fragment tag.
        show(manager, TAG);
    }
}
