/*
 * Base for fragments with a recolored title bar. After the default setup, it puts the arrow_back
 * icon on the back button, colors the title and right text C901, and sets C16 as the background.
 * It is abstract, so subclasses supply the content.
 */
package zct.hsgd.component.common;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import zct.hsgd.component.R;
import zct.hsgd.component.widget.TitleBarBtnView;
import zct.hsgd.winbase.WinBase;

public abstract class WinWhiteTitleFragment extends WinResBaseFragment {

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();

        Drawable leftdrawable = ContextCompat.getDrawable(WinBase.getApplicationContext(), R.drawable.arrow_back);

        TitleBarBtnView btnview = mTitleBarView.getBackButton();
        // setCompoundDrawables draws nothing unless bounds are set, so the icon's intrinsic size
        // is applied first.
        leftdrawable.setBounds(0, 0, leftdrawable.getIntrinsicWidth(), leftdrawable.getIntrinsicHeight());
        btnview.setCompoundDrawables(leftdrawable, null, null, null);
        mTitleBarView.setTitleColor(ContextCompat.getColor(WinBase.getApplicationContext(), R.color.C901));
        mTitleBarView.setInitedRightTitleViewTextColor(ContextCompat.getColor(WinBase.getApplicationContext(), R.color.C901));
        mTitleBarView.setBackground(ContextCompat.getColor(WinBase.getApplicationContext(), R.color.C16));
    }
}
