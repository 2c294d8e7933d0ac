/*
 * Shows a resource's children as a list whose header is child 0's image and whose rows each hold a
 * fixed number of grid cells for the other children. onCreateView builds the header and its own
 * image loader. Once the resource downloads, onResourceDownloadSuccess reads the column count,
 * sizes the cell images, stores child prices in TempData, starts image loads and builds the
 * FV2100Adapter through initView. Image callbacks refresh the rows. A tap on the header or a cell
 * runs that child's NaviEngine action, or shows a login dialog when the child's default is "E" and
 * no user is logged in.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.common.ResourceBaseAdapter;
import zct.hsgd.component.common.ViewCreator;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.common.WinResContent;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObjParameter;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.windialog.WinSpecialDialog;

/**
 * grid列表样式
 *
 */
public class FV_2100_GridFVViewFragment extends WinResBaseFragment {

    private ListView mListView;
    private FV2100Adapter mAdapter;
    /**
     * Cells per row; the image width, row count, child index and padding choices all divide or
     * multiply by it. It stays 2 unless initNumColumn reads a positive "max" value.
     */
    private int mColums = 2;

    /**
     * Set by initNumColumn from the resource's parameters. While it is null, getView shows image
     * and title in every cell; otherwise a cell shows only what the parameter elements list.
     */
    private ResourceObjParameter mParameter = null;

    /**
     * Base spacing in pixels: outer edges get twice this, inner gaps get it once, and the image
     * width formula subtracts the same amounts.
     */
    private static final int PADDING_SPACE = 5;

    private ResizeableImageView mTopImgView;
    /**
     * Loads only the header image, apart from the cell images held by mWinResContent; its callback
     * is cleared and it is released in onDestroy.
     */
    private ResourceImageLoader mTopImgLoader;
    /**
     * Holds the latest login prompt so onDestroy can dismiss it if it is still showing.
     */
    private WinSpecialDialog mWinSpecialDialog;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_cmmn_fv_2100_gride);
        mTitleBarView.setBackBtnVisiable(View.INVISIBLE);
        mListView = (ListView) findViewById(R.id.fv_2100_listview);

        // The header reuses the single cell layout; its image is loaded later by mTopImgLoader at
        // screen width, and tapping it acts on child 0.
        View topImgView = mInflater.inflate(R.layout.crm_item_cmmn_2000,null);
        topImgView.setOnClickListener(mTopImgeClicked);
        topImgView.setPadding(10, 10, 10, PADDING_SPACE);
        topImgView.setBackgroundColor(Color.TRANSPARENT);

        mTopImgView = (ResizeableImageView) topImgView.findViewById(R.id.product_image);
        //顶部图片下面不显示商品名称
        topImgView.findViewById(R.id.product_name).setVisibility(View.GONE);
        topImgView.findViewById(R.id.vedio_icon).setVisibility(View.GONE);

        mListView.addHeaderView(topImgView);
        //设置悬浮购物图标，显示
        UtilsSharedPreferencesCommonSetting.setBooleanValue("if_can_showed", true);
        UtilsSharedPreferencesCommonSetting.setBooleanValue("show_package_warn", true);

        mTopImgLoader = new ResourceImageLoader(mActivity);
        mTopImgLoader.setImageLoaderCallback(mTopImgLoadCallbck);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void updateCurrentView() {
        // Refresh path also used by the header image callback. If no adapter exists yet, initView
        // tries to build one, which does nothing until mActivity and mWinResContent are set.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        else{
            initView();
        }
    }

    @Override
    protected void onLoadImageComplete(int result, String uri, Bitmap bitmap) {
        //商品样式图标的下载回调
        if (mAdapter != null) {
            // Cell images arrive one at a time; redrawing the rows lets getView pick up each new
            // bitmap through getLoadedImage.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        if (mWinSpecialDialog != null && mWinSpecialDialog.isShowing()) {
            mWinSpecialDialog.dismiss();
        }
        //还原购物图标设置
        UtilsSharedPreferencesCommonSetting.setBooleanValue("if_can_showed", true);
        //还原，显示指导规则
        UtilsSharedPreferencesCommonSetting.setBooleanValue("show_package_warn", true);
        if (mTopImgLoader != null) {
            mTopImgLoader.setImageLoaderCallback(null);
            mTopImgLoader.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        // Used only to learn this resource's image load type, then destroyed at once.
        ViewCreator m2000Creator = new ViewCreator(mResObj,0);

        if (mWinResContent != null) {
            mWinResContent.setLoadImageType(m2000Creator.getLoadImageType());
            m2000Creator.onDestroyViewCreator();

            //设置列数
            initNumColumn();

            //获取图片宽度
            int imageWidth = (mScreenWidth - (PADDING_SPACE*2 + mColums * PADDING_SPACE * 2)) / mColums;
            // The width removes the 10 px outer edges and 10 px per column: a 720 px screen with 2
            // columns gives (720 - (10 + 2 * 10)) / 2 = 345.
            mWinResContent.setImageWidth(imageWidth);
            mWinResContent.setImageHeight(0);
        }
        //获取所有商品的产品分数，并放到TempData中
        if (mResObj.getAllChilds() != null) {
            // One price per child in child order, child 0 included; a child whose price is missing
            // or fails Float.valueOf is logged and left out, so later entries move up one place.
            List<Float> giftArray = new ArrayList<Float>();
            for (int i = 0; i < mResObj.getAllChilds().size(); i++) {
                try {
                    giftArray.add(Float.valueOf(ResourceObject.get(mResObj.getChild(i)).getResData().getPrice()));
                } catch (Exception exception) {
                    WinLog.e(exception);
                }
            }
            TempData.put("scoreforgift", giftArray);
        }

        if (mResObj.getAllChilds() != null) {


            //商品样式图标下载
            if (mWinResContent != null) {
                ArrayList<String> urls = new ArrayList<>();
                // Starts at 1 because child 0 is the header image, loaded separately below. Only
                // the res and ressub types add a URL; any other load type leaves the list empty.
                for (int i = 1; i < mResObj.getAllChilds().size(); i++) {
                    try {
                        ResourceObject resourceObject = ResourceObject.get(mResObj.getChild(i));
                        if (mWinResContent.getLoadImageType() == ResourceImageHelper.ResourceImageType.res)
                            urls.add(resourceObject.getResData().getResUrl());
                        else if (mWinResContent.getLoadImageType() == ResourceImageHelper.ResourceImageType.ressub)
                            urls.add(resourceObject.getResData().getResSubUrl());
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                }
                mWinResContent.loadAllImageByUrl(urls);
            }

            //加载顶部图标，高度为0即不限制图片大小
            ImageSize is = new ImageSize(mScreenWidth, 0);
            try{
                // The result arrives in mTopImgLoadCallbck, which shows it in the header.
                mTopImgLoader.loadImageByType(ResourceObject.get(mResObj.getChild(0)),
                        ResourceImageHelper.ResourceImageType.res, is, null);
            }catch (Exception exception){
                WinLog.e(exception);
            }

        }
        // Built only after the column count and image width are set, since the adapter reads both
        // while binding.
        initView();
    }

    private void initNumColumn() {
        mParameter = mResObj.getParam();

        if (mParameter != null) {
            int count = mParameter.mParameters.size();
            ResourceObjParameter.ParaElement paraElement = null;
            // The scan stops at the first "I" element. If there is none, paraElement ends as null
            // and the column count stays.
            for (int i = 0; i < count; i++) {
                paraElement = mParameter.mParameters.get(i);
                if ("I".equals(paraElement.getType()))
                    break;
                paraElement = null;
            }
            if (paraElement != null) {
                // The "max" attribute of the first image element gives the column count.
                String value = paraElement.getValue("max");
                if (!TextUtils.isEmpty(value))
                    try{
                        // Unparseable values are logged and mColums keeps its previous value,
                        // which is 2 by default. A parsed value below 1 is ignored as well.
                        int num = Integer.parseInt(value);
                        if (num > 0) {
                            mColums = num;
                        }
                    }catch (Exception exception){
                        WinLog.e(exception);
                    }
            }
        }
    }

    private void initView() {
        // Before both exist no adapter is made, and updateCurrentView will try again on the next
        // refresh.
        if (mActivity == null || mWinResContent == null)
            return;
        // Cells read their bitmaps from mWinResContent's loader with the same load type used to
        // request them.
        mAdapter = new FV2100Adapter(mResObj, mWinResContent.getResourceImageLoader(),
                mWinResContent.getLoadImageType());
        mListView.setAdapter(mAdapter);
    }

    /**
     * Maps each ListView row to a run of mColums children, skipping child 0.
     */
    public class FV2100Adapter extends ResourceBaseAdapter {

        /**
         * textWidth and len persist between getView calls; an empty title leaves the previous
         * cell's values for the "T" branch to use.
         */
        float textWidth;
        int len;
        /**
         * imageWidth and imageHeight are never assigned in this code and stay 0.
         */
        int imageWidth;
        int imageHeight;

        FV2100Adapter(ResourceObject resObj, ResourceImageLoader loader, ResourceImageHelper.ResourceImageType type) {
            super(resObj, loader, type);
        }

        @Override
        public int getCount() {
            int count = super.getCount();
            // A single child is only the header, so there are no rows.
            if (count <= 1)
                return 0;
            // Rows are the ceiling of (children - 1) / mColums: 8 children in 2 columns give 7 / 2
            // = 3, plus 1 for the remainder, so 4 rows, the last holding one cell.
            int resultCount = (count - 1) / mColums;
            if ((count - 1)% mColums != 0)
                resultCount += 1;
            return resultCount;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            View view = null;
            // A new row gets exactly mColums cells; a recycled row keeps the cells it was built
            // with.
            if (convertView == null) {
                holder = new ViewHolder();
                ViewGroup viewGroup = (ViewGroup) mInflater.inflate(R.layout.crm_item_cmmn_2100, null);
                view = viewGroup;
                for (int index = 1; index <= mColums; index++) {
                    View childView = mInflater.inflate(R.layout.crm_item_cmmn_2000, null);
                    childView.setPadding(0, 0, 0, 0);
                    childView.setBackgroundColor(Color.TRANSPARENT);
                    viewGroup.addView(childView, viewGroup.getChildCount());

                    ViewItem item = new ViewItem();
                    item.imgView = (ResizeableImageView) childView.findViewById(R.id.product_image);
                    item.txtView = (TextView) childView.findViewById(R.id.product_name);
                    // The inflated text size is saved so each bind can undo any shrinking done by
                    // the "T" branch on a recycled cell.
                    item.defaultTextSize = item.txtView.getTextSize();
                    item.vidoIcon = childView.findViewById(R.id.vedio_icon);
                    item.itemView = childView;
                    holder.add(item);
                }
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // Row 0 shows children 1 to mColums; with 2 columns, row 1 starts at child 3.
            int indexStart = 1 + position * mColums;

            for (int index = 0; index < holder.size(); index++) {

                final ViewItem viewItem = holder.get(index);


                int indexInner = indexStart + index;

                //超出数据范围的item隐藏
                if (indexInner >= mResObj.getAllChilds().size()) {
                    // Hidden rather than removed, so a recycled row can show the cell again for a
                    // full row.
                    viewItem.itemView.setVisibility(View.GONE);
                    continue;
                }

                // Outer cells get a 10 px outer edge and inner edges 5 px, matching the imageWidth
                // formula. With one column, index 0 takes the first branch, so its right padding
                // is 5.
                if (index == 0) {//第一列
                    viewItem.itemView.setPadding(PADDING_SPACE * 2, PADDING_SPACE, PADDING_SPACE,
                            PADDING_SPACE);
                } else if ((index + 1) % mColums == 0) {//最后一列
                    viewItem.itemView.setPadding(PADDING_SPACE, PADDING_SPACE, PADDING_SPACE * 2,
                            PADDING_SPACE);
                } else {//中间的列
                    viewItem.itemView.setPadding(PADDING_SPACE, PADDING_SPACE, PADDING_SPACE,
                            PADDING_SPACE);
                }

                viewItem.itemView.setVisibility(View.VISIBLE);



                // A new listener per bind ties the cell to its current child index.
                viewItem.itemView.setOnClickListener(new ItemClickListener(indexInner));

                viewItem.txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewItem.defaultTextSize);
                // 计算标题文本宽度
                String title = getItemTitle(indexInner);
                if (!TextUtils.isEmpty(title)) {
                    len = title.length();
                    float size = viewItem.txtView.getTextSize();
                    // The title's pixel size is converted again as SP and multiplied by the
                    // character count to estimate the line width.
                    textWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, mActivity.getResources().getDisplayMetrics()) * len;
                }

                // Without parameters, each cell shows its image and a one-line title cut with an
                // ellipsis at the image width less 10 px.
                if (mParameter == null) {
                    setBitmap(viewItem.imgView, getLoadedImage(indexInner));
                    viewItem.txtView.setEllipsize(TextUtils.TruncateAt.END);
                    viewItem.txtView.setSingleLine(true);
                    if (mWinResContent != null) {
                        viewItem.txtView.setMaxWidth(mWinResContent.getImageWidth() - 10);
                    }
                    viewItem.txtView.setText(getItemTitle(indexInner));

                } else {
                    // Both start hidden; each "I" element shows the image and each "T" element
                    // shows the title, so a list with neither leaves the cell blank.
                    viewItem.imgView.setVisibility(View.GONE);
                    viewItem.txtView.setVisibility(View.GONE);
                    int count = mParameter.mParameters.size();
                    for (int i = 0; i < count; i++) {
                        ResourceObjParameter.ParaElement paraElement = mParameter.mParameters.get(i);
                        if ("I".equals(paraElement.getType())) {
                            viewItem.imgView.setVisibility(View.VISIBLE);
                            setBitmap(viewItem.imgView, getLoadedImage(indexInner));
                        } else if ("T".equals(paraElement.getType())) {
                            //当文本宽度大于图片宽度，根据图片宽度来设置字体大小
                            float density = mActivity.getResources().getDisplayMetrics().density;
                            // The width is the image width held by mWinResContent. The adapter's
                            // imageWidth field is never assigned and serves only as a fallback.
                            int width = mWinResContent != null ? mWinResContent.getImageWidth() : imageWidth;
                            float sp = 0;
                            // Shrinks only on density 1 screens when the estimate reaches the
                            // width: width 345 and 10 characters give (325 / 10) * 1 + 0.5 = 33,
                            // which setTextSize takes as SP.
                            if (textWidth >= width && density == 1) {
                                width -= 20;
                                sp = ((float) width / len) * density + 0.5f;
                                viewItem.txtView.setTextSize(sp);
                            }
                            viewItem.txtView.setVisibility(View.VISIBLE);
                            viewItem.txtView.setSingleLine(true);
                            viewItem.txtView.setText(getItemTitle(indexInner));
                        }
                    }
                }
            }

            return view;
        }

        @Override
        protected String getItemTitle(int position) {
            // An index past the last child gives null; a child whose lookup throws is logged and
            // also gives null.
            if (position >= mResObj.getAllChilds().size()) {
                return null;
            }
            String name = null;
            try {
                name = ResourceObject.get(mResObj.getChild(position)).getResData().getName();
            } catch (Exception exception) {
                WinLog.e(exception);
            }
            return name;
        }

        /**
         * Same lookup as getItemTitle, for the tree code; nothing in this code calls it.
         */
        protected String getItemTreeCode(int position) {
            if (position >= mResObj.getAllChilds().size()) {
                return null;
            }
            String treeCode = null;
            try {
                treeCode = ResourceObject.get(mResObj.getChild(position)).getResData().getTreeCode();
            } catch (Exception exception) {
                WinLog.e(exception);
            }
            return treeCode;
        }
    }

    /**
     * References to one cell's views, filled once when its row is inflated.
     */
    static class ViewItem {
        ResizeableImageView imgView;
        TextView txtView;
        float defaultTextSize;
        View vidoIcon;
        View itemView;
    }

    /**
     * The cells of one row in column order, stored as the row's tag.
     */
    static class ViewHolder {
        private List<ViewItem> mViewItems = new ArrayList<ViewItem>();

        public int size() {
            return mViewItems.size();
        }

        public ViewItem get(int position) {
            return mViewItems.get(position);
        }

        public void add(ViewItem item) {
            mViewItems.add(item);
        }

    }

    /**
     * Handles a tap on one grid cell for the child at mIndex.
     */
    class ItemClickListener implements View.OnClickListener {

        private int mIndex = -1;

        public ItemClickListener(int index) {
            mIndex = index;
        }

        @Override
        public void onClick(View v) {
            // mIndex is reset to -1 after every tap, so this listener acts once; getView installs
            // a new one on each bind.
            if (mIndex != -1){
                try{
                    ResourceObject resourceObject = ResourceObject.get(mResObj.getChild(mIndex));
                    // Children whose default is "E" need a logged-in user; otherwise the login
                    // prompt replaces the action.
                    if ("E".equals(resourceObject.getResData().getDefault())
                            && !WinUserManagerHelper.getUserManager(mActivity).isLogin())
                        popupUnloginDialog();
                        else
                            new NaviEngine(mResObj, resourceObject, mActivity).doAction();
                }catch (Exception exception){
                    WinLog.e(exception);
                }
            }mIndex = -1;
        }
    }

    /**
     * Receives only the header image load.
     */
    private IImageLoaderCallback mTopImgLoadCallbck = new IImageLoaderCallback() {
        @Override
        public void onLoadJobComplete(int result) {

        }

        @Override
        public void onLoadImageComplete(int result, String uri, Bitmap bitmap) {
            // Null bitmaps are ignored; a loaded one is shown, then updateCurrentView refreshes
            // the rows or builds the adapter if it is missing.
            if (bitmap != null && mTopImgView != null) {
                setBitmap(mTopImgView, bitmap);
                updateCurrentView();
            }
        }
    };

    /**
     * Same login check as ItemClickListener, for child 0, but with no reset, so the header stays
     * tappable.
     */
    private View.OnClickListener mTopImgeClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                ResourceObject resourceObject = ResourceObject.get(mResObj.getChild(0));
                if ("E".equals(resourceObject.getResData().getDefault())
                        && !WinUserManagerHelper.getUserManager(mActivity).isLogin()) {
                    //弹框提醒登陆
                    popupUnloginDialog();
                } else {
                    if (mActivity != null) {
                        new NaviEngine(mResObj, resourceObject, mActivity).doAction();
                    }
                }
            } catch (Exception exception) {
                WinLog.e(exception);
            }
        }
    };

    private void popupUnloginDialog() {
        // Each call makes a new dialog; the field keeps only the latest for onDestroy.
        mWinSpecialDialog = new WinSpecialDialog(mActivity);

        View.OnClickListener toLoginClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login opens with request code 6789; the cancel button goes back instead.
                NaviEngine.doJumpToLogin(mActivity, 6789);
                mWinSpecialDialog.dismiss();
            }
        };

        View.OnClickListener cancelLoginClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviEngine.doJumpBack(mActivity);
                mWinSpecialDialog.dismiss();
            }
        };
        mWinSpecialDialog.setButtonOnClickListener(toLoginClickListener, cancelLoginClickListener);
        mWinSpecialDialog.show();
    }
    /**
     * Also sizes the view to the bitmap's pixel dimensions; a null bitmap leaves the previous
     * image in place.
     */
    private void setBitmap(ResizeableImageView img, Bitmap bitmap) {
        if (bitmap != null) {
            img.setImageBitmap(bitmap);
            img.setSize(bitmap.getWidth(), bitmap.getHeight());
        }
    }
}
