/*
 * Extends the grid fragment with a title row, a filtered child list and a style-dependent frame.
 * After initFragment, setDifferentStyle adds margins and a transparent 10-unit item spacing. After
 * download, the center title is shown unless it is empty or "-1". The title and the root are both
 * hidden when the adapter has no items. A rounded white background is applied when the background
 * color or the background image is empty.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.GridItemDecoration;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wincrm.R;

public class FV_2000_GridTitleFragment extends FV_2000_GridFragment {

    @BindView(R.id.grid_title)
    TextView mGridTitle;

    /**
     * Never changed here, so style zero always applies unless a subclass overrides
     * setDifferentStyle.
     */
    private int mShowStyle = 0;
    private static final int SHOW_STYLE_ZERO = 0;
    private static final int SHOW_STYLE_ONE = 1;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        // The styling runs after the parent's initialization, because it needs mFragmentView and
        // mGridView to exist.
        super.initFragment();
        setDifferentStyle();
    }

    protected void setDifferentStyle() {
        // Falls back to new params when the view has none yet, so the margins can still be set.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFragmentView.getLayoutParams();
        if (layoutParams == null)
            layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        if (mShowStyle == SHOW_STYLE_ZERO) {
            int rim = 16;//dp
            int btm = 10;//dp
            layoutParams.setMargins(UtilsScreen.dp2px(mActivity, rim), 0, UtilsScreen.dp2px(mActivity, rim), UtilsScreen.dp2px(mActivity, btm));
            mFragmentView.setLayoutParams(layoutParams);

            mGridView.addItemDecoration(new GridItemDecoration.Builder(mActivity)
                    .setColor(Color.TRANSPARENT)
                    .setHorizontalSpan(10.0F)
                    .setVerticalSpan(10.0F)
                    .setShowLastLine(true)
                    .build());
        }
    }

    @Override
    protected List<ResourceObject> getChildNoodListFromTreeCode(String treecode) {
        // Swaps in the filtered child list, which the adapter picks up when it is built in the
        // parent's download callback.
        return ResourceObject.getFilterChildsNood(treecode);
    }

    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();

        String centerTitle = mResObj.getTitle().getCenterTitle();
        if (!TextUtils.isEmpty(centerTitle) && !TextUtils.equals(centerTitle, "-1")) {
            mGridTitle.setText(centerTitle);
            mGridTitle.setVisibility(View.VISIBLE);
        }

        // Runs after super, so mMyAdapter already exists; zero items means the node had no
        // children to show, and the whole block collapses.
        if (mMyAdapter.getItemCount() == 0) {
            mGridTitle.setVisibility(View.GONE);
            mLinRoot.setVisibility(View.GONE);
        }

        // Either value being empty is enough to get the default rounded white background.
        if (TextUtils.isEmpty(mResObj.getResData().getBgColor()) ||
                TextUtils.isEmpty(mResObj.getResData().getBgImage())) {
            mFragmentView.setBackgroundResource(R.drawable.comn_shape_corner_round_white);
        }
    }
}
