/*
 * Shows the children of a downloaded resource object as a grid of cells with an image, text, or
 * both. Once the download succeeds, the fragment reads a column count from the "max" value of the
 * first "I" parameter element and derives a per-column pixel width. It then builds the adapter,
 * which fetches the children by tree code once and pads the item count to fill the last row. Each
 * cell is bound from the same parameter list: image clicks start navigation, and each loaded image
 * resizes its cell to the column width.
 */
package zct.hsgd.wincrm.frame.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.object.ResourceObjParameter;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class FV_2000_GridFragment extends WinResBaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mGridView;
    @BindView(R.id.lin_root)
    LinearLayout mLinRoot;

    protected MyAdapter mMyAdapter;

    /**
     * Defaults to 2 columns. The adapter reads this field directly for its padding, so it must be
     * final before the adapter is built.
     */
    private int mNumColumn = 2;
    /**
     * Pixel width of one column, set on download success. For example, a 1080-pixel screen with 3
     * columns gives 360.
     */
    private int mColumnWidth = 0;
    private ResourceObjParameter mParameter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is registered before delegating, and the view returned comes from the base
        // class.
        setContentView(R.layout.crm_frgt_cmmn_fv_2000);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void onResourceDownloadSuccess() {
        // With no parameter object, the column count keeps its default of 2.
        mParameter = mResObj.getParam();
        if (mParameter != null) {
            int size = mParameter.mParameters.size();

            ResourceObjParameter.ParaElement paramElement = null;
            // The loop keeps the first "I" element. With no "I" entry, no element is kept and the
            // count stays at 2.
            for (int i = 0; i < size; i++) {
                paramElement = mParameter.mParameters.get(i);
                if ("I".equals(paramElement.getType()))
                    break;
                paramElement = null;
            }
            if (paramElement != null) {
                String strMax = paramElement.getValue("max");
                if (!TextUtils.isEmpty(strMax)) {
                    try {
                        // A non-numeric "max" is logged and the count stays at 2. A parsed value
                        // below 1 is ignored as well.
                        int num = Integer.parseInt(strMax);
                        if (num > 0) {
                            mNumColumn = num;
                        }
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                }
            }
        }
        // Integer division drops leftover pixels; for example, 1080 / 7 gives 154.
        mColumnWidth = mScreenWidth / mNumColumn;

        // The width is computed before the adapter is created, because the adapter copies it in
        // its constructor.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, mNumColumn);
        mGridView.setLayoutManager(layoutManager);
        mMyAdapter = new MyAdapter(FV_2000_GridFragment.this, mResObj, mColumnWidth);
        mGridView.setAdapter(mMyAdapter);
    }

    /**
     * Overridable hook; the adapter gets its data through this method, so a subclass can supply a
     * different child list.
     */
    protected List<ResourceObject> getChildNoodListFromTreeCode(String treecode) {
        return ResourceObject.getChildsNood(treecode);
    }


    static class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<ResourceObject> mData;

        private ResourceObject mResourceObject;
        private FV_2000_GridFragment mFragment;
        private ResourceObjParameter mParameter;

        private int mColumnWidth = 0;


        public MyAdapter(FV_2000_GridFragment fragment, ResourceObject resourceObject, int columnWidth) {
            // The application context is used for inflation and display metrics, so the adapter
            // holds no activity context of its own.
            mContext = WinBase.getApplicationContext();
            mResourceObject = resourceObject;
            mFragment = fragment;
            mColumnWidth = columnWidth;

            // Children are loaded once here. Later changes appear only when a new adapter is
            // created.
            mData = mFragment.getChildNoodListFromTreeCode(resourceObject.getTreeCode());
            mParameter = resourceObject.getParam();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(mContext).
                    inflate(R.layout.crm_item_cmmn_fv_2000, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VH vh = (VH) holder;
            // Positions past the data are padding cells. They are blanked, and their tag is
            // cleared so the click listener ignores them.
            if (position > mData.size() - 1) {
                vh.imgView.setImageBitmap(null);
                vh.imgView.setTag(null);
                vh.textView.setText("");
                return;
            }

            ResourceObject child = mData.get(position);
            // Recycled holders may still carry a text size shrunk by an earlier bind, so the size
            // captured at creation is restored first.
            vh.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, vh.defaultTextSize);

            String menuName = child.getResData().getName();
            int nameLength = 0;
            float strLengthPx = 0;
            if (!TextUtils.isEmpty(menuName)) {
                nameLength = menuName.length();
                // Rough width estimate: character count times the current text size converted as
                // sp. At density 1, 4 characters at 20 give 80.
                strLengthPx = nameLength * TypedValue.
                        applyDimension(TypedValue.COMPLEX_UNIT_SP, vh.textView.getTextSize(),
                                mContext.getResources().getDisplayMetrics());
            }


            // Without parameters, only the name is shown, ellipsized to fit within 10 pixels less
            // than the column width.
            if (mParameter == null) {
                vh.textView.setMaxWidth(mColumnWidth - 10);
                vh.imgView.setImageDrawable(null);
                vh.textView.setEllipsize(TextUtils.TruncateAt.END);
                vh.textView.setText(child.getResData().getName());
            } else {
                // Both views start hidden, and each matching parameter element turns its view back
                // on. If there are several "I" elements, the image load runs once per element.
                vh.imgView.setVisibility(View.GONE);
                vh.textView.setVisibility(View.GONE);
                int size = mParameter.mParameters.size();
                for (int i = 0; i < size; i++) {
                    ResourceObjParameter.ParaElement paramElement = mParameter.mParameters.get(i);
                    if ("I".equals(paramElement.getType())) {
                        vh.imgView.setVisibility(View.VISIBLE);
                        vh.imgView.setImageDrawable(null);
                        // The child is stored as the tag so the click listener can find which
                        // resource was tapped.
                        vh.imgView.setTag(child);
                        vh.imgView.setOnClickListener(mClickListener);

                        ImageManager.getInstance().displayImage(child.getResData().getResUrl(), vh.imgView, mImageLoadingListener);
                    } else if ("T".equals(paramElement.getType())) {
                        // Shrinking applies only when display density is exactly 1.
                        float mShowWidth = mContext.getResources().getDisplayMetrics().density;
                        if (strLengthPx >= mColumnWidth && mShowWidth == 1f) {
                            // Example: a 160-pixel column and a 10-character name give 140 / 10 *
                            // 1 + 0.5 = 14.5.
                            int textSize = mColumnWidth - 20;
                            vh.textView.setTextSize(textSize / (float) nameLength * mShowWidth + 0.5f);
                        }
                        vh.textView.setVisibility(View.VISIBLE);
                        vh.textView.setText(child.getResData().getName());
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            if (UtilsCollections.isEmpty(mData)) return 0;
            //为了单行可以排满
            int res = mData.size() % mFragment.mNumColumn;
            // Example: 7 items in 3 columns leaves a remainder of 1, so 9 positions are returned
            // and 2 are blank cells.
            return (res != 0 ? mData.size() + (mFragment.mNumColumn - res) : mData.size());
        }


        static class VH extends RecyclerView.ViewHolder {

            ImageView imgView;
            TextView textView;
            float defaultTextSize;

            public VH(@NonNull View itemView) {
                super(itemView);
                imgView = itemView.findViewById(R.id.product_image);
                textView = itemView.findViewById(R.id.product_name);
                // Captured in pixels once per holder, which is why the rebind restores it with
                // COMPLEX_UNIT_PX.
                defaultTextSize = textView.getTextSize();
            }
        }


        private View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Padding cells have a null tag, so taps on them do nothing.
                if (v.getTag() != null && v.getTag() instanceof ResourceObject) {
                    ResourceObject resObj = (ResourceObject) v.getTag();
                    // A click event is recorded with the page's center title and the child's name
                    // before navigation runs.
                    mFragment.addEventClick(mResourceObject.getTitle().getCenterTitle(),
                            resObj.getResData().getName(), R.array.APP_CLICK);
                    // Navigation receives both the parent resource and the tapped child, along
                    // with the hosting activity.
                    NaviEngine engine = new NaviEngine(mResourceObject, resObj, mFragment.mActivity);
                    engine.doAction();
                }
            }
        };

        /**
         * 图片加载监听
         */
        private IImageLoadingListener mImageLoadingListener = new IImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = mColumnWidth;
                // Keeps the aspect ratio at full column width, multiplying before dividing. For
                // example, a 400x300 bitmap in a 540-pixel column gives 300 * 540 / 400 = 405.
                params.height = loadedImage.getHeight() * mColumnWidth / loadedImage.getWidth();
                view.setLayoutParams(params);
                // The whole grid is relaid out so rows take on the new cell height.
                mFragment.mGridView.requestLayout();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        };
    }
}
