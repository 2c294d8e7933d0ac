/*
 * Shows a resource as a grid under a header view: onCreateView builds a WinHeaderGridView with
 * zero padding, spacing and margins plus a NormalHotHeadView header. onResourceDownloadSuccess
 * takes the column count from the resource's spec and gives the resulting column width to
 * mWinResContent as the image width. No adapter is set here; getGridView and getHeadView expose
 * both views.
 */
package zct.hsgd.wincrm.frame.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.widget.WinHeaderGridView;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.mall.view.NormalHotHeadView;

/**
 * 描    述：商品图标+文字的网格列表，带头部View.
 */
public class FV_2100_Online_GridViewFragment extends WinResBaseFragment {
    private int mNumColumn = 2; //列数
    private int mColumnWidth = 0; //列宽
    /**
     * Padding and spacing start at 0 and are set to 0 again in onCreateView; the column width
     * formula subtracts them.
     */
    private int mPaddingSpace = 0;
    private int mHorSpace = 0;
    private int mVerSpace = 0;

    private WinHeaderGridView mGridView; //展示列表数据
    private NormalHotHeadView mHeadView; //头部View

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_cmmn_grid);

        mGridView = (WinHeaderGridView) findViewById(R.id.infoWHGV);

        mPaddingSpace = 0;
        mVerSpace = 0;
        mHorSpace = 0;
        mGridView.setPadding(mPaddingSpace, 0, mPaddingSpace, 0);
        mGridView.setVerticalSpacing(mVerSpace);
        mGridView.setHorizontalSpacing(mHorSpace);
        mGridView.setChildMargin(0, 0);

        mGridView.setNumColumns(mNumColumn);

        // If the grid has no layout params yet, new match-parent by wrap-content ones are made so
        // the margins can still be zeroed.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mGridView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.setMargins(0, 0, 0, 0);
        mGridView.setLayoutParams(params);

        mHeadView = new NormalHotHeadView(mActivity);

        mGridView.addHeaderView( mHeadView.getLayout());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Image completions need no action here.
     */
    @Override
    protected void onLoadImageComplete(int result, String uri, Bitmap bitmap) {
    }

    public WinHeaderGridView getGridView() {
        return mGridView;
    }
    public NormalHotHeadView getHeadView() {
        return mHeadView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected AdapterView<?> getLongPrsAdapterView() {
        return mGridView;
    }

    @Override
    protected void onResourceDownloadSuccess() {

        if (mResObj != null) {
            String spec = mResObj.getResData().getSpec();
            // Only a non-empty all-digit spec changes the count; otherwise the default of 2 stays.
            if (!TextUtils.isEmpty(spec) && TextUtils.isDigitsOnly(spec)) {
                mNumColumn = Integer.parseInt(spec);
                mGridView.setNumColumns(mNumColumn);

            }

            // This splits the usable width evenly across the columns. With all spacing at 0,
            // a 720 px screen in 2 columns gives 720 / 2 = 360. With 3 columns it gives 240.
            mColumnWidth = (mScreenWidth - mPaddingSpace * 2 - mHorSpace * (mNumColumn - 1))
                    / mNumColumn;

            // Cell images are sized to one column's width.
            if (mWinResContent != null) {
                mWinResContent.setImageWidth(mColumnWidth);
            }
        }
    }
}
