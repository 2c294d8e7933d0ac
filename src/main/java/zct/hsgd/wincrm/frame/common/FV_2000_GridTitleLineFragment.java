/*
 * Replaces the title fragment's styling with the same fixed margins, a visible dividing line, and
 * 1 dp divider lines between cells drawn in the C36 color. These are applied regardless of the
 * show-style field.
 */
package zct.hsgd.wincrm.frame.common;

import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.component.widget.GridItemDecoration;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wincrm.R;

public class FV_2000_GridTitleLineFragment extends FV_2000_GridTitleFragment {

    @Override
    protected void setDifferentStyle() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFragmentView.getLayoutParams();
        if (layoutParams == null)
            layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        int rim = 16;//dp
        int btm = 10;//dp
        layoutParams.setMargins(UtilsScreen.dp2px(mActivity, rim), 0, UtilsScreen.dp2px(mActivity, rim), UtilsScreen.dp2px(mActivity, btm));
        mFragmentView.setLayoutParams(layoutParams);

        // The dividing line comes from the fragment's layout and is shown only in this variant.
        View lineDividing = findViewById(R.id.line_dividing);
        lineDividing.setVisibility(View.VISIBLE);

        // Turning off the last-line option keeps the divider from being drawn below the bottom
        // row.
        mGridView.addItemDecoration(new GridItemDecoration.Builder(mActivity)
                .setColorResource(R.color.C36)
                .setHorizontalSpanDp(1)
                .setVerticalSpanDp(1)
                .setShowLastLine(false)
                .build());
    }
}
