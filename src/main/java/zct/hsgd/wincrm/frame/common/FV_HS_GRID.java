/*
 * Grid page built on FV_HS_GRID_BaseFragment that adds a title row and divider lines after each
 * download. The title text comes from the resource title's center title and its color from the
 * title's bg value. Divider lines are added when the resource spec is empty or "1".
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

import zct.hsgd.component.widget.GridItemDecoration;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wincrm.R;

public class FV_HS_GRID extends FV_HS_GRID_BaseFragment {

    @BindView(R.id.grid_title)
    TextView mGridTitle;

    @BindView(R.id.title_layout)
    ViewGroup mTitleLayout;

    private GridItemDecoration mLineDecoration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the base class field marginDefault to 0 after the base onCreate has run.
        marginDefault = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        // The base handling runs first; the item count check below reads mMyAdapter afterwards.
        super.onResourceDownloadSuccess();
        String title = mResObj.getTitle().getCenterTitle();
        // An empty title or "-1" means no title: the title row stays hidden and is shrunk to 12 dp
        // of spacing.
        if (TextUtils.isEmpty(title) || TextUtils.equals(title, "-1")) {
            mTitleLayout.getLayoutParams().height = UtilsScreen.dp2px(WinBase.getApplicationContext(), 12);
        } else {
            mGridTitle.setText(title);
            mGridTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mResObj.getTitle().getBg())) {
            // Color.parseColor expects a value such as #RRGGBB or a color name and throws
            // IllegalArgumentException otherwise.
            mGridTitle.setTextColor(Color.parseColor(mResObj.getTitle().getBg()));
        }
        // With no items, both the title and the main layout are hidden.
        if(mMyAdapter.getItemCount() == 0) {
            mGridTitle.setVisibility(View.GONE);
            mMainLayout.setVisibility(View.GONE);
        }
        String linecode = mResObj.getResData().getSpec();
        if (TextUtils.isEmpty(linecode) || TextUtils.equals(linecode, "1")) {
            // The previous decoration is removed so repeated downloads don't stack divider lines.
            if (mLineDecoration != null) {
                mGridView.removeItemDecoration(mLineDecoration);
            }
            // Lines are 0.5 dp wide in both directions and colored C404.
            GridItemDecoration decoration = new GridItemDecoration.Builder(WinBase.getApplicationContext())
                    .setVerticalSpanDp(0.5f)
                    .setHorizontalSpanDp(0.5f)
                    .setShowFirstLastLine(true)
                    .setShowLastLine(false)
                    .setColorResource(R.color.C404)
                    .build();
            mLineDecoration = decoration;
            mGridView.addItemDecoration(decoration);
        }
    }
}
