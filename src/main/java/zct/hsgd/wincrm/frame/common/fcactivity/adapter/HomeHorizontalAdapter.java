/*
 * Shows a dealer's products as fixed-width square tiles in a RecyclerView and lets the user open a
 * product's detail page or add it to the shopping cart. setData(Dealer) stores the dealer and
 * passes its product list to the base adapter. The base adapter then calls createViewHolder and
 * onBindViewHolder for each row. One cart listener and one detail listener are shared by all rows,
 * and each finds its product through the view tag set during binding. A cart tap builds a
 * protocol-704 request that addProdToCart sends while a progress dialog is shown. On success the
 * result updates the stored, broadcast and mall-level cart counts.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.manager.ordermanager.OrderDetailManager;
import zct.hsgd.component.protocol.datamodle.ProdReq;
import zct.hsgd.component.protocol.p7xx.WinProtocol704;
import zct.hsgd.component.protocol.p7xx.model.M704Request;
import zct.hsgd.component.protocol.p7xx.model.M704Response;
import zct.hsgd.component.protocol.p7xx.model.ProductItem;
import zct.hsgd.component.protocol.p8xx.model.M801Response;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageScaleType;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.task.ForeTask;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsStringSpannable;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winactivity.IActivityProgressDialog;
import zct.hsgd.wingui.winactivity.WinProgressDialogBaseActivity;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;

public class HomeHorizontalAdapter extends BaseRecyclerAdapter {

    private Activity mActivity;
    private IWinUserInfo mUserInfo;
    /**
     * Set only by setData(Dealer) and read by the cart listener for the owner id, so
     * setData(Dealer) must run before any cart button can be tapped.
     */
    private M801Response.Dealer mDealer;
    private int mItemWidth;

    private ImageManager mImageManager;

    /**
     * The user info is read once here; if no user manager is available, mUserInfo stays null and
     * cart requests are sent without a customer id.
     */
    @SuppressWarnings("unchecked")
    public HomeHorizontalAdapter(Activity activity, List<ProductItem> dataList) {
        super(dataList);
        mActivity = activity;
        mImageManager = ImageManager.getInstance();
        // Integer arithmetic on the screen width in dp, then converted to pixels: a 360dp screen
        // gives (360 - 104) * 4 = 1024, and 1024 / 13 = 78 after truncation, so each tile is 78dp
        // wide.
        mItemWidth = UtilsScreen.dp2px(mActivity, (UtilsScreen.getScreenWidthDp(mActivity) - 104) * 4 / 13);
        IWinUserManager userinfo = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext());
        if (userinfo != null) {
            mUserInfo = userinfo.getUserInfo();
        }
    }

    /**
     * stateDealer must be non-null; its product list goes to the base setData(List), which fills
     * mDataList for binding.
     */
    public void setData(M801Response.Dealer stateDealer) {
        mDealer = stateDealer;
        setData(stateDealer.getProdItems());
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_home_dealer_prod, parent, false);
        ViewHolder holder = new ViewHolder(v);
        // The image is made square and its container gets the same width, so every tile in the
        // horizontal row lines up at mItemWidth.
        ViewGroup.LayoutParams layoutParams = holder.mImage.getLayoutParams();
        layoutParams.width = mItemWidth;
        layoutParams.height = mItemWidth;
        holder.mProdRl.getLayoutParams().width = mItemWidth;

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, Object oData) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ProductItem productItem = (ProductItem) mDataList.get(position);

        // Both clickable views carry the bound item as their tag, because the two listeners are
        // single shared instances that learn which product was tapped only from the view they
        // receive.
        viewHolder.mProdCart.setTag(productItem);
        viewHolder.mProdInfoRl.setTag(productItem);

        mImageManager.displayImage(productItem.getProdSmallImgUrl(), viewHolder.mImage, getRountDisplayImageOptions(),
                10);

        viewHolder.mName.setText(productItem.getProdName() + "\n");
        String str = WinBase.getApplication().getString(R.string.practical) + productItem.getMemberPrice();

        SpannableStringBuilder ssb = UtilsStringSpannable.setStrSize(str, 16, 1, str.length());
        viewHolder.mPrice.setText(ssb);

        viewHolder.mProdCart.setOnClickListener(mCartClickListener);
        viewHolder.mProdInfoRl.setOnClickListener(mDetailClickListener);
    }

    /**
     * Builds a protocol-704 request holding at most one product, using the item's minimum order
     * quantity as the amount added. The string codes are passed through unchanged.
     */
    private View.OnClickListener mCartClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            M704Request m704 = new M704Request();
            m704.setOpType("1");
            m704.setIsShow("2");
            m704.setCarType("2");
            if (null != mUserInfo) {
                m704.setCustId(mUserInfo.getId());
            }
            List<ProdReq> prodReqList = new ArrayList<ProdReq>();
            ProductItem item = (ProductItem) v.getTag();
            ProdReq prodReq = new ProdReq();
            // If the tapped view has no tag, the request is still sent, with an empty product
            // list.
            if (null != item) {
                prodReq.setProdId(item.getProdId());
                prodReq.setBrandId(item.getBrandCode());
                prodReq.setCarId(item.getCatId());
                prodReq.setOwnerId(mDealer.getDealerId());
                prodReq.setProdType("1");
                prodReq.setProdCode(item.getProdCode());
                prodReq.setProdNum(item.getMinOrderQuantity());
                prodReq.setIsChoose("0");
                prodReq.setRealDealerId(item.getRelDealerId());
                prodReq.setSonProd(item.getSonProd());
                prodReqList.add(prodReq);
            }
            m704.setProdInfos(prodReqList);
            addProdToCart(mActivity, m704);
        }
    };

    /**
     * Sets the item's isHph flag before opening the detail page. An empty relDealerId gives false.
     * A relDealerId such as "D1" with sonProd "1" gives true. "D1" with any other sonProd leaves
     * the flag as it was. A non-empty relDealerId therefore requires a non-null sonProd.
     */
    private View.OnClickListener mDetailClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            ProductItem item = (ProductItem) view.getTag();
            if (TextUtils.isEmpty(item.getRelDealerId())) {
                item.setIsHph(false);
            } else {
                if (item.getSonProd().equals("1")) {
                    item.setIsHph(true);
                }
            }
            OrderDetailManager.showProDetail(mActivity, item);
        }
    };

    /**
     * The activity is held through a WeakReference so that the pending request does not keep it
     * alive.
     */
    public void addProdToCart(Activity activity, M704Request m704Request) {
        final WeakReference<Activity> sWeakReference;
        sWeakReference = new WeakReference<Activity>(activity);

        final WinProtocol704 sWp = new WinProtocol704(activity, m704Request, "1");
        String msg = activity.getString(R.string.retial_join2cart);

        // The activity must implement IActivityProgressDialog, or this cast throws
        // ClassCastException before any request is sent.
        IActivityProgressDialog dialog = (IActivityProgressDialog) activity;
        WinProgressDialogBaseActivity.ProgressDialogParam param = new WinProgressDialogBaseActivity.ProgressDialogParam();
        param.setMessage(msg);
        dialog.showProgressDialog(param);

        sWp.setCallback(new IOnResultCallback() {
            public void onProtocolResult(int requestId, Response response, String url) {
                // UI work on the result is done in the ForeTask's onFore. The dialog is hidden
                // only when the activity still exists and is not finishing.
                new ForeTask() {
                    public void onFore() {
                        final Activity activity = sWeakReference.get();
                        if (activity != null && !activity.isFinishing()) {
                            ((IActivityProgressDialog) activity).hideProgressDialog();
                        }
                        if (response.mError == 0) {
                            if (activity != null) {
                                WinToast.show(activity, activity.getString(R.string.shopping_cart_success));
                            }
                            M704Response m704Response = new M704Response();
                            m704Response.instance(response.mContent);
                            // getTotalProdCate must hold a decimal integer; anything else makes
                            // parseInt throw NumberFormatException.
                            int count = Integer.parseInt(m704Response.getTotalProdCate());
                            // The same count is written to TempData, announced by a local
                            // broadcast with the action "SHOPPING_CART_COUNT", and handed to
                            // MallLocalizeUtil, so each reader of the cart count sees the new
                            // value.
                            TempData.put("SHOPPING_CART_COUNT", count);
                            LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(
                                    new Intent("SHOPPING_CART_COUNT"));
                            MallLocalizeUtil.setShopCartCount(count);
                        } else {
                            WinToast.show(activity, ErrorInfoConstants.getErrMsg(response.mError));
                        }
                    }
                }.start();
                // The callback is detached after the ForeTask starts, so the protocol object drops
                // its reference to this handler.
                sWp.removeCallback();
            }
        });

        // Sent only after the callback is registered, so the result cannot arrive with no handler
        // attached.
        sWp.sendPostRequest(true);
    }

    /**
     * A new options object is built on each bind. It uses one gray rounded shape for the loading,
     * empty-URL and failed states, caches in memory and on disk, stretches to the exact view size
     * and decodes as RGB_565.
     */
    private ImageOptions getRountDisplayImageOptions() {

        ImageOptions options = new ImageOptions.Builder()
                .showImageOnLoading(R.drawable.comn_shape_round_solid_gray)
                .showImageForEmptyUri(R.drawable.comn_shape_round_solid_gray)
                .showImageOnFail(R.drawable.comn_shape_round_solid_gray).cacheInMemory(true).cacheOnDisk(true)
                .conersParams(15).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        return options;
    }

    /**
     * Field lookups run once per inflated row, and createViewHolder resizes mImage and mProdRl
     * right after construction.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        private RelativeLayout mProdInfoRl;
        private RelativeLayout mProdRl;

        private ImageView mImage;
        private TextView mName;
        private TextView mPrice;
        private ImageView mProdCart;

        public ViewHolder(View v) {
            super(v);
            mProdInfoRl = findView(R.id.rel_info);
            mProdRl = findView(R.id.prod_rl);
            mImage = findView(R.id.item_brand_bg);
            mName = findView(R.id.item_brand_tv);
            mPrice = findView(R.id.prod_price);
            mProdCart = findView(R.id.prod_cart);
        }

        /**
         * Passes the lookup to the base holder and lets the caller pick the view type by
         * inference.
         */
        protected <T extends View> T findView(int id) {
            return super.findView(id);
        }
    }

}
