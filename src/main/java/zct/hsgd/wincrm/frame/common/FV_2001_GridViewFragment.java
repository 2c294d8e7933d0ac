/*
 * Shows the children of a resource object as a grid of image-and-title cells, with a title-bar
 * button that opens a logout confirmation dialog. onCreateView sets up the layout, padding and
 * spacing. Once the resource download succeeds, onResourceDownloadSuccess reads the resource
 * parameters to pick the column count and compute the column width, hands that width to the
 * content loader, starts loading every child image and then calls initView. initView builds the
 * adapter and an item-click handler that runs a NaviEngine action for the tapped child.
 * updateCurrentView and each finished image load refresh the adapter, whose cells are laid out
 * according to whether parameters were read.
 */
package zct.hsgd.wincrm.frame.common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONException;

import zct.hsgd.component.common.ResourceBaseAdapter;
import zct.hsgd.component.common.ViewCreator;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.ResourceImageHelper.ResourceImageType;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObjParameter;
import zct.hsgd.component.resmgr.object.ResourceObjParameter.ParaElement;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.account.AccountHelper;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class FV_2001_GridViewFragment extends WinResBaseFragment implements
        OnClickListener {
    /**
     * Stays null until initView runs with a non-null mWinResContent; updateCurrentView uses this
     * null to choose between refreshing the grid and building it.
     */
    private FV_2001_GridView_Adapter mAdapter;
    private GridView mGridView;
    /**
     * Starts at 2 and changes only when the image parameter element carries a positive "max".
     */
    private int mNumColumn = 2;
    /**
     * Null until a download succeeds; the adapter switches between plain image-and-title cells and
     * parameter-driven cells on this null.
     */
    private ResourceObjParameter mParameter = null;
    /**
     * Stays 0 until onResourceDownloadSuccess computes it; the adapter reads it as the width that
     * decides text shrinking.
     */
    private int mColumnWidth = 0;
    /**
     * Padding and the two spacings are in pixels, applied to the grid in onCreateView and reused
     * by the column-width formula, so cells and gaps add up to the screen width.
     */
    private int mPaddingSapce = 0;

    private int mHorSpace = 0;

    private int mVerSpace = 0;
    private Button mBtnBaLogout;

    /**
     * Created on the first confirmed logout, then reused by later confirmations.
     */
    private ProgressDialog mProDialog;

    @Override
    public void onDestroy() {
        // A progress dialog still showing is dismissed before the fragment is destroyed.
        if (mProDialog != null && mProDialog.isShowing()) {
            mProDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout must be set first because every findViewById below looks up views inside it.
        setContentView(R.layout.crm_frgt_cmmn_fv_2001_gride);

        mBtnBaLogout = (Button) findViewById(R.id.titleba_right_btn);
        mBtnBaLogout.setOnClickListener(this);

        TextView userName_Id = (TextView) findViewById(R.id.titleba_right_txt);
        String userName = AccountHelper
                .getInstance(mActivity).getUserName();

        // The label string is shown directly followed by the account's user name.
        userName_Id.setText(mActivity.getString(
                R.string.ba_name_label)
                + userName);
        mTitleBarView.setBackBtnVisiable(View.INVISIBLE);
        mGridView = (GridView) findViewById(R.id.gv_images);

        mPaddingSapce = 10;

        mVerSpace = 5;

        mHorSpace = 5;

        mGridView.setPadding(mPaddingSapce, mPaddingSapce, mPaddingSapce,
                mPaddingSapce);
        mGridView.setVerticalSpacing(mVerSpace);
        mGridView.setHorizontalSpacing(mHorSpace);
        // Existing layout params are reused; if there are none, full-width, wrap-height margin
        // params are created. Margins are zeroed because the column-width formula subtracts only
        // padding and spacing.
        ViewGroup.MarginLayoutParams ml = (ViewGroup.MarginLayoutParams) mGridView
                .getLayoutParams();
        if (ml == null) {
            ml = new ViewGroup.MarginLayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        ml.setMargins(0, 0, 0, 0);
        mGridView.setLayoutParams(ml);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Only the logout button is handled; clicks from other views do nothing.
        if (v == mBtnBaLogout) {
            // Both dialogs use the application context, not the activity, so each window type is
            // set to system alert before show.
            AlertDialog tipDialog = new AlertDialog.Builder(
                    WinBase.getApplicationContext())
                    .setMessage(R.string.chat_check_quit)
                    .setPositiveButton(R.string.chat_forece_logout_confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    // On confirm, getBaid is called with null, then the shared
                                    // progress dialog is shown. It is created cancelable on first
                                    // use.
                                    AccountHelper.getInstance(
                                            WinBase.getApplicationContext())
                                            .getBaid(null);
                                    if (mProDialog == null) {
                                        mProDialog = new ProgressDialog(
                                                WinBase.getApplicationContext());
                                        mProDialog.setCancelable(true);
                                        mProDialog.setIndeterminate(false);
                                        mProDialog
                                                .getWindow()
                                                .setType(
                                                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                    }
                                    mProDialog.show();

                                }
                            })
                    .setNegativeButton(R.string.chat_forece_logout_cancle, null)
                    .create();

            tipDialog.getWindow().setType(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            tipDialog.show();
        }
    }

    /**
     * Returns the grid, which is null until onCreateView has run.
     */
    protected AdapterView<?> getLongPrsAdapterView() {
        return mGridView;
    }

    /**
     * Loads the bitmap of child i using the current load image type. Returns null when there is no
     * content helper or when the child lookup throws, in which case the error is only logged.
     */
    public Bitmap loadImage(int i) {
        Bitmap map = null;
        try {
            if (mWinResContent != null) {
                map = mWinResContent.loadBitmapByType(
                        ResourceObject.get(mResObj.getChild(i)), mWinResContent
                                .getLoadImageType());
            }
        } catch (NotExistInDBException e) {

            WinLog.e(e);
        } catch (JSONException e) {

            WinLog.e(e);
        }
        return map;
    }

    @Override
    public void updateCurrentView() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            initView();
        }
    }

    @Override
    protected void onLoadImageComplete(int result, String url, Bitmap bitmap) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResourceDownloadSuccess() {
        // The ViewCreator serves only to derive the load image type from the resource and the
        // screen width, and is destroyed right after.
        ViewCreator vc = new ViewCreator(mResObj, mScreenWidth);
        if (mWinResContent != null) {
            mWinResContent.setLoadImageType(vc.getLoadImageType());
            vc.onDestroyViewCreator();

            mParameter = mResObj.getParam();
            ParaElement el = null;
            if (mParameter != null) {
                // Scans for the first element of type "I". If none matches, el is left as the last
                // element, and its "max" is then ignored.
                int size = mParameter.mParameters.size();
                for (int i = 0; i < size; i++) {
                    el = mParameter.mParameters.get(i);
                    if ("I".equals(el.getType()))
                        break;
                }
                // the column count comes from the "max" attribute of the image element
                if (el != null && "I".equals(el.getType())) {
                    String max = el.getValue("max");
                    // An empty, non-numeric or below-1 "max" keeps the previous column count,
                    // which starts at 2.
                    if (!TextUtils.isEmpty(max))
                        try {
                            int num = Integer.parseInt(max);
                            if (num > 0) {
                                mNumColumn = num;
                            }
                        } catch (Exception e) {
                            WinLog.e(e);
                        }
                }
            }

            // Column width splits the screen after padding and gaps, e.g. screen 720, 2 columns:
            // (720 - 10*2 - 1*5) / 2 = 347.
            mColumnWidth = (mScreenWidth - mPaddingSapce * 2 - (mNumColumn - 1)
                    * mHorSpace)
                    / mNumColumn;
            // The column width is given to the loader before loadAllChildsImage, so child images
            // are requested at cell width.
            mWinResContent.setImageWidth(mColumnWidth);
            mWinResContent.setImageHeight(0);
            mWinResContent.loadAllChildsImage();
        }
        // initView runs even when mWinResContent is null; in that case no new adapter is built and
        // the grid gets whatever mAdapter already holds.
        initView();
    }

    private void initView() {
        // Without an attached activity nothing is built, and mAdapter stays as it was.
        if (mActivity == null)
            return;

        if (mWinResContent != null) {
            // Each call replaces the adapter and the click listener, so repeated calls leave only
            // one of each.
            mAdapter = new FV_2001_GridView_Adapter(mResObj,
                    mWinResContent.getResourceImageLoader(),
                    mWinResContent.getLoadImageType());
        }
        mGridView.setNumColumns(mNumColumn);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                    int position, long id) {
                if (mActivity == null)
                    return;

                try {
                    // The tapped position maps straight to the child index; lookup or JSON
                    // failures are logged and the tap is ignored.
                    ResourceObject ro = ResourceObject.get(mResObj
                            .getChild(position));
                    new NaviEngine(mResObj, ro, mActivity).doAction();
                } catch (NotExistInDBException e) {
                    WinLog.e(e);

                } catch (JSONException e) {
                    WinLog.e(e);

                }
            }

        });
    }

    /**
     * Renders one cell per child. It reads mParameter, mColumnWidth and mWinResContent from the
     * fragment, so its output depends on how far the download setup has run.
     */
    private class FV_2001_GridView_Adapter extends ResourceBaseAdapter {
        /**
         * len and textWidth are set only for non-empty titles and persist between getView calls.
         */
        int len;
        float textWidth;
        int imageWidth;

        FV_2001_GridView_Adapter(ResourceObject resObj,
                ResourceImageLoader imageLoader,
                ResourceImageType loadImageType) {
            super(resObj, imageLoader, loadImageType);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View content = convertView;
            if (content == null) {
                // On first inflation, the title's original pixel size is stored in the view tag. A
                // recycled cell is reset to it below, so shrinking never builds up across reuses.
                content = mInflater.inflate(R.layout.crm_item_cmmn_2000, null);
                content.setPadding(0, 0, 0, 0);
                content.setTag(((TextView) content.findViewById(R.id.product_name)).getTextSize());
            }
            ResizeableImageView image = (ResizeableImageView) content
                    .findViewById(R.id.product_image);
            content.setBackgroundColor(Color.TRANSPARENT);
            TextView text = (TextView) content.findViewById(R.id.product_name);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) content.getTag());
            String name = getItemTitle(position);
            if (!TextUtils.isEmpty(name)) {
                len = name.length();
                // Width estimate is characters times size scaled as sp. For example, 8 characters
                // at size 14 with a scale of 1 give 8 * 14 = 112.
                float textSize = text.getTextSize();
                float scaledTextSize = 0;
                // 转换sp为像素
                scaledTextSize = TypedValue
                        .applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                textSize,
                                mActivity.getResources().getDisplayMetrics());
                textWidth = len * scaledTextSize;
            }

            // Without parameters, each cell shows its image and a single-line title cut with an
            // ellipsis, at most the image width minus 10 pixels wide.
            if (mParameter == null) {
                image.setImageBitmap(getLoadedImage(position));
                text.setEllipsize(TruncateAt.END);
                text.setSingleLine(true);
                if (null != mWinResContent) {
                    text.setMaxWidth(mWinResContent.getImageWidth() - 10);
                }
                text.setText(getItemTitle(position));
            } else {
                // With parameters, both views start hidden; an "I" element reveals the image and a
                // "T" element reveals the title, so a cell shows only the parts listed.
                image.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
                int size = mParameter.mParameters.size();
                for (int i = 0; i < size; i++) {
                    ParaElement el = mParameter.mParameters.get(i);
                    if ("I".equals(el.getType())) {
                        image.setVisibility(View.VISIBLE);
                        image.setImageBitmap(getLoadedImage(position));
                    } else if ("T".equals(el
                            .getType())) {
                        float sc = mActivity.getResources()
                                .getDisplayMetrics().density;
                        // Shrinks the font only at density 1.0 when the estimate reaches
                        // imageWidth, which is taken from the computed column width.
                        imageWidth = mColumnWidth;
                        if ((textWidth >= imageWidth) && (sc == 1.0)) {
                            // For example, with imageWidth 347 and a 20-character title estimated
                            // at 360: (347 - 20) / 20 = 16.35, plus 0.5 gives 16.85, which
                            // setTextSize takes in sp.
                            float textsize = (float) (imageWidth - 20) / len;
                            float realsize = textsize * sc + 0.5f;
                            text.setTextSize(realsize);
                        }
                        text.setVisibility(View.VISIBLE);
                        text.setSingleLine(true);
                        text.setText(getItemTitle(position));
                    }

                }
            }

            // A recycled view comes back with its visibility, text and size all set again above.
            return content;
        }

    }

}
