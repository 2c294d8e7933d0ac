/*
 * Shows a full-screen tip image in a popup once per tag, and keeps a "still to show" flag in
 * shared preferences under a key built from the tag. The constructor reads that flag. If the tip
 * was already shown, the constructor builds nothing, and showTipWindow and setTipImage return
 * early. Otherwise it inflates a screen-sized image. Tapping the image dismisses the popup, and
 * dismissal recycles the bitmap last given to setTipImage. isNeedShow reads the same key without
 * building a window.
 */
package zct.hsgd.component.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;

public class WinTipsWindow {

    private PopupWindow mPopupWindow;
    private ImageView mImgView;
    private Activity mContext;
    private int mWidth, mHeight;
    private Bitmap mBitmap;
    private boolean mIsFirstShow = true;
    private String mTag;

    public WinTipsWindow(Activity mycontext,String tag) {
        mTag = "tips_show_::::::" + tag;
        // The default of true means a tag that has never been stored counts as not yet shown.
        mIsFirstShow = UtilsSharedPreferencesCommonSetting.getBooleanValue(mTag, true);
        // Returning here leaves the popup and image views null, so later methods depend on the
        // mIsFirstShow guard or a null check.
        if (!mIsFirstShow)
            return;

        mContext = mycontext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.component_wgt_widget_tips_window_layout, null);
        mImgView = (ImageView) view.findViewById(R.id.tip_image);

        mImgView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissTipWindow();
            }
        });

        mWidth = UtilsScreen.getScreenWidth(mContext);
        mHeight = UtilsScreen.getScreenHeight(mContext);

        mPopupWindow = new PopupWindow(view, mWidth, mHeight);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                recyle();
            }
        });

        // The cast requires the image's parent in the inflated layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgView.getLayoutParams();
        params.width = mWidth;
        params.height = mHeight;
        mImgView.setLayoutParams(params);

    }

    public static boolean isNeedShow(String tag) {
        // The prefix must match the one built in the constructor, or this check and the
        // constructor read different keys.
        return UtilsSharedPreferencesCommonSetting.getBooleanValue("tips_show_::::::" + tag, true);
    }

    public void showTipWindow(View parent) {
        if (!mIsFirstShow)
            return;

        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Only later instances see this false value; this instance keeps mIsFirstShow true and can
        // still show again.
        UtilsSharedPreferencesCommonSetting.setBooleanValue(mTag, false);
    }

    public void dismissTipWindow() {
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    public void setTipImage(Bitmap bitmap) {
        if (!mIsFirstShow)
            return;

        mImgView.setImageBitmap(bitmap);
        // The view already holds the new bitmap, so the previous one can be recycled before the
        // field is replaced; the new one is then freed on dismissal.
        recyle();
        this.mBitmap = bitmap;
    }

    private void recyle() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }

}
