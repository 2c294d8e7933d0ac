/*
 * Shows a two-column staggered grid of recommended products inside a card and opens a product's
 * detail page when one is tapped. initFragment sets up the list and its click handling, then calls
 * getProd. getProd picks a page type from the simple class name of the activity's current fragment
 * and requests products for that type. The response fills the adapter and shows or hides the card
 * root. When the type is GWC, the number of products is also posted on the default EventBus as a
 * RecommendDataSize event, with zero for an empty or failed result. RecommendAdapter sizes each
 * image square from the screen width and styles the price.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.HomeCardProdBean;
import zct.hsgd.component.protocol.winretailpack.RecommendDataSize;
import zct.hsgd.component.protocol.winretailpack.RecommendProdProtocol;
import zct.hsgd.component.widget.CommonDecoration;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsString;
import zct.hsgd.winbase.utils.UtilsStringSpannable;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;
import zct.hsgd.wingui.winactivity.WinBehaviorBaseFragment;
import zct.hsgd.wingui.winscrollpicker.util.ScreenUtil;

public class FV_RecommendFragment extends BaseCardFragment {

    /**
     * Created once in initFragment and reused; every successful response replaces its data.
     */
    private RecommendAdapter mRecommendAdapter;
    private RecyclerView mRvRecommend;
    /**
     * Root of the whole card, hidden when there is nothing to show and shown again when products
     * arrive.
     */
    ConstraintLayout mLinRoot;
    /**
     * Page type sent with the request. getProd overwrites it before each request, and the click
     * handler reads it to decide whether to set the page name.
     */
    String type="SY";

    /**
     * Views are looked up here, before the base class builds the view, so that initFragment and
     * the request callbacks can use them.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setContentView(R.layout.home_item_type_recommend);
        mRvRecommend = (RecyclerView) findViewById(R.id.rv_recommend);
        mLinRoot = (ConstraintLayout) findViewById(R.id.const_root);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // Two columns laid out vertically, so items of different heights pack into whichever
        // column is shorter.
        mRvRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // mScreenWidth comes from the base class; the adapter turns it into the side length of
        // each square image.
        mRecommendAdapter = new RecommendAdapter(R.layout.item_prod_type5, mScreenWidth);
        mRvRecommend.setAdapter(mRecommendAdapter);
        mRvRecommend.addItemDecoration(new CommonDecoration(8, 8, false));
        // Turns off nested scrolling for the grid inside its scrolling host.
        mRvRecommend.setNestedScrollingEnabled(false);

        // A tap logs a click event under the recommend label with the product's name and id, then
        // opens the product's detail URL through the JS bridge helper. On the GWC page the
        // activity's page name is set before the event is logged.
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
           HomeCardProdBean bean = (HomeCardProdBean) adapter.getItem(position);
            if(TextUtils.equals(type,"GWC")){
                mActivity.setPageName("购物车");
            }
            addEventClick(mActivity.getString(R.string.RECOMMEND),bean.getProdName(),bean.getProdId(), R.array.CARD_CLICK);
            WinJSBridgeHelper.toUrl(mActivity,bean.getProdDetailUrl(), null);
        });

        // One request is made per initFragment call.
        getProd();
    }

    /**
     * Maps the current fragment's simple class name to a type. HomePackFragment and
     * RetailSalerProdSearchMainFragment give SY, SrKaNewFragment gives WD and
     * ShoppingCartFragmentS gives GWC; any other name, or no current fragment, falls back to SY.
     * For example, a current ShoppingCartFragmentS yields GWC, so the result count is also posted.
     * Because matching uses class names as strings, renaming any of those classes silently changes
     * the chosen type.
     */
    private void getProd(){
        WinBehaviorBaseFragment fragment = mActivity.getCurrentFragment();

        if(null!=fragment){
            String name = fragment.getClass().getSimpleName();
            if(TextUtils.equals("HomePackFragment", name)){
                type = "SY";
            }else if(TextUtils.equals("RetailSalerProdSearchMainFragment", name)){
                type = "SY";
            }else if(TextUtils.equals("SrKaNewFragment", name)){
                type = "WD";
            }else if(TextUtils.equals("ShoppingCartFragmentS",name)){
                type = "GWC";
            }else{
                type = "SY";
            }
        }else{
            type = "SY";
        }

        RecommendProdProtocol protocol = new RecommendProdProtocol(type);
        // The type is copied into a local so that the callbacks compare against the type this
        // request was built with, even if a later getProd call changes the field.
        String finalType = type;
        // The callback passes through getWRP, and onDone releases it with removeStrongReference
        // once the request is over.
        protocol.setCallback(getWRP(new IProtocolCallback<List<HomeCardProdBean>>() {
            @Override
            public void onSuccessful(final ResponseData<List<HomeCardProdBean>> data) {
                // A null response or an empty list hides the card. On GWC, a size of 0 is still
                // posted so that listeners learn there is nothing to show.
                if (data == null || UtilsCollections.isEmpty(data.getData())) {
                    mLinRoot.setVisibility(View.GONE);
                    if(TextUtils.equals(finalType,"GWC")){
                        EventBus.getDefault().post(new RecommendDataSize(0));
                    }

                    return;
                }
                // The card is made visible on every non-empty result, because an earlier empty or
                // failed response may have hidden it.
                mLinRoot.setVisibility(View.VISIBLE);
                List<HomeCardProdBean> list = data.getData();
                mRecommendAdapter.setNewData(list);
                // On GWC the posted size is the list size; for example, 6 products post
                // RecommendDataSize(6).
                if(TextUtils.equals(finalType,"GWC")){
                    EventBus.getDefault().post(new RecommendDataSize(list.size()));
                }
            }

            @Override
            public void onFailure(ResponseData data) {
                // The null check keeps a failure from touching a view that was never found. The
                // GWC zero-size event is posted only inside this check.
                if(null!=mLinRoot) {
                    mLinRoot.setVisibility(View.GONE);
                    if(TextUtils.equals(finalType,"GWC")){
                        EventBus.getDefault().post(new RecommendDataSize(0));
                    }
                }
            }

            @Override
            public void onDone() {
                // Drops the strong reference held for this callback once the request has finished.
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();

    }

    /**
     * Static, so it holds no reference to the fragment; it takes only the screen width at
     * construction.
     */
    private static class RecommendAdapter extends BaseQuickAdapter<HomeCardProdBean, BaseViewHolder> {

        /**
         * 8dp in pixels, passed to every displayImage call in convert.
         */
        private final int mDp8;
        /**
         * Side length in pixels of the square cover and pendant images.
         */
        private int mImgWidth;
        private final ImageManager mManager = ImageManager.getInstance();

        public RecommendAdapter(final int layoutResId, int screenWidth) {
            super(layoutResId);

            int dp40 = ScreenUtil.dpToPx(40);
            mDp8 = ScreenUtil.dpToPx(8);
            // Half of what remains after 40dp is taken from the screen width. For example, a
            // 1080px screen at 3x density has dp40 = 120, which gives (1080 - 120) / 2 = 480px.
            mImgWidth = (screenWidth - dp40) / 2;
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder helper, final HomeCardProdBean item, final int position) {
            // When gridWarehouseProd is 1, the name is prefixed with a space and passed with the
            // warehouse drawable to addHeadImageToString; any other value shows the plain name.
            if (item.getGridWarehouseProd() == 1) {
                helper.setText(R.id.tv_prod_name, UtilsStringSpannable.addHeadImageToString(" " + item.getProdName(), R.drawable.com_warehouse_wrod));
            } else {
                helper.setText(R.id.tv_prod_name, item.getProdName());
            }

            ImageView imgCover = helper.getView(R.id.iv_cover);

            // The cover is forced square at mImgWidth, so every item's image has the same height
            // whatever the source picture's aspect.
            ViewGroup.LayoutParams layoutParams = imgCover.getLayoutParams();
            layoutParams.width = layoutParams.height = mImgWidth;
            imgCover.setLayoutParams(layoutParams);

            // A fresh options object is built per bind. Its requested size matches the square
            // view, and both image loads below share it.
            ImageOptions options = getImageOptions();
            options.setImageSize(new ImageSize(mImgWidth, mImgWidth));
            mManager.displayImage(item.getProdSmallImgUrl(), imgCover, options, mDp8);

            ImageView ivTip = helper.getView(R.id.iv_tip);

            // The pendant view gets the same square size as the cover.
            ViewGroup.LayoutParams ivTipLayoutParams = ivTip.getLayoutParams();
            ivTipLayoutParams.width = ivTipLayoutParams.height = mImgWidth;
            ivTip.setLayoutParams(ivTipLayoutParams);

            // The pendant is hidden when its URL is empty, though its load call below still runs.
            helper.setVisible(R.id.iv_tip, !TextUtils.isEmpty(item.getPendantImgUrl()));
            mManager.displayImage(item.getPendantImgUrl(), ivTip, options, mDp8);

            // The price is formatted by get2Double and prefixed with ¥. setStrSize gets size 16,
            // bold, and an end index: the first dot's index, or the full length when there is no
            // dot. For example, "¥12.50" passes index 3.
            String price = "¥" + UtilsString.get2Double(item.getPrice());
            SpannableStringBuilder builder;
            if (price.contains(".")) {
                builder = UtilsStringSpannable.setStrSize(price, 16, Typeface.BOLD, price.indexOf("."));
            } else {
                builder = UtilsStringSpannable.setStrSize(price, 16, Typeface.BOLD, price.length());
            }
            helper.setText(R.id.tv_prod_price, builder);
        }

        /**
         * Builds new options on every call. The same shape is shown while loading and on failure,
         * images are cached in memory and on disk, the corner value is 16, EXIF data is ignored,
         * and bitmaps use RGB_565 (two bytes per pixel, no alpha).
         */
        private ImageOptions getImageOptions() {

            ImageOptions options = new ImageOptions.Builder()
                    .showImageOnLoading(R.drawable.shape_img_loading_default)
                    .showImageOnFail(R.drawable.shape_img_loading_default)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .conersParams(16)
                    .considerExifParams(false)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            return options;
        }
    }
}
