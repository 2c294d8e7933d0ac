/*
 * Shows a dealer's products as fixed-width square tiles with an image and a price, where tapping a
 * tile opens its detail page. setData(Dealer) stores the dealer and passes its products to the
 * base adapter, which inflates and binds each row. A single detail listener serves every row and
 * finds its product through the view tag set during binding. addProdToCart sends a protocol-704
 * request while a progress dialog is shown, then updates the stored and broadcast cart counts. It
 * is public and takes a prepared request, so callers build the request themselves.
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
import java.util.List;

import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.manager.ordermanager.OrderDetailManager;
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

public class HomeHorizontalNewAdapter extends BaseRecyclerAdapter {

    private Activity mActivity;
    private IWinUserInfo mUserInfo;
    /**
     * Assigned by setData(Dealer) but not read anywhere else in this class.
     */
    private M801Response.Dealer mDealer;
    private int mItemWidth;

    private ImageManager mImageManager;

    /**
     * The user info is captured once at construction; it may be null when no user manager is
     * available.
     */
    @SuppressWarnings("unchecked")
    public HomeHorizontalNewAdapter(Activity activity, List<ProductItem> dataList) {
        super(dataList);
        mActivity = activity;
        mImageManager = ImageManager.getInstance();
        // Worked through for a 411dp-wide screen: 411 - 104 = 307, 307 * 4 = 1228, and 1228 / 13 =
        // 94 with integer division, so tiles are 94dp converted to pixels.
        mItemWidth = UtilsScreen.dp2px(mActivity, (UtilsScreen.getScreenWidthDp(mActivity) - 104) * 4 / 13);
        IWinUserManager userinfo = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext());
        if(userinfo!=null){
            mUserInfo = userinfo.getUserInfo();
        }
    }

    /**
     * stateDealer must be non-null, because its products are read right away and handed to the
     * base setData(List).
     */
    public void setData(M801Response.Dealer stateDealer) {
        mDealer = stateDealer;
        setData(stateDealer.getProdItems());
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_home_dealer_prod_new, parent, false);
        ViewHolder holder = new ViewHolder(v);
        // The image and its container both get the computed width, and the image also gets it as
        // its height, so tiles are square and evenly spaced.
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

        // Only the info area is tagged and clickable; the shared listener reads the product back
        // from this tag.
        viewHolder.mProdInfoRl.setTag(productItem);

        mImageManager.displayImage(productItem.getProdSmallImgUrl(), viewHolder.mImage, getRountDisplayImageOptions(),
                10);

        // The price line is the localized prefix followed by the member price, and it is restyled
        // through UtilsStringSpannable before display.
        String str = WinBase.getApplication().getString(R.string.practical) + productItem.getMemberPrice();

        SpannableStringBuilder ssb = UtilsStringSpannable.setStrSize(str, 16, 1, str.length());
        viewHolder.mPrice.setText(ssb);

        viewHolder.mProdInfoRl.setOnClickListener(mDetailClickListener);
    }

    /**
     * isHph is set from two fields. An empty relDealerId clears it. A non-empty relDealerId with
     * sonProd "1" sets it. Any other sonProd leaves it unchanged. The non-empty branch needs
     * sonProd to be non-null.
     */
    private View.OnClickListener mDetailClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            ProductItem item = (ProductItem) view.getTag();
            if(TextUtils.isEmpty(item.getRelDealerId())){
                item.setIsHph(false);
            }else{
                if(item.getSonProd().equals("1")){
                    item.setIsHph(true);
                }
            }
            OrderDetailManager.showProDetail(mActivity, item);
        }
    };

    /**
     * activity must implement IActivityProgressDialog, and it is kept only weakly so that a slow
     * response does not keep a closed screen in memory.
     */
    public void addProdToCart(Activity activity, M704Request m704Request) {
        final WeakReference<Activity> sWeakReference;
        sWeakReference = new WeakReference<Activity>(activity);

        final WinProtocol704 sWp = new WinProtocol704(activity, m704Request, "1");
        String msg = activity.getString(R.string.retial_join2cart);

        IActivityProgressDialog dialog = (IActivityProgressDialog)activity;
        WinProgressDialogBaseActivity.ProgressDialogParam param = new WinProgressDialogBaseActivity.ProgressDialogParam();
        param.setMessage(msg);
        dialog.showProgressDialog(param);

        sWp.setCallback(new IOnResultCallback() {
            public void onProtocolResult(int requestId, Response response, String url) {
                new ForeTask() {
                    public void onFore() {
                        final Activity activity = sWeakReference.get();
                        // The dialog is hidden only when the activity has not been collected and
                        // is not finishing.
                        if (activity != null && !activity.isFinishing()) {
                            ((IActivityProgressDialog)activity).hideProgressDialog();
                        }
                        // An mError of 0 means success; any other code is turned into a toast
                        // message through ErrorInfoConstants.
                        if (response.mError == 0) {
                            if (activity != null) {
                                WinToast.show(activity, activity.getString(R.string.shopping_cart_success));
                            }
                            M704Response m704Response = new M704Response();
                            m704Response.instance(response.mContent);
                            // The total comes back as text; a value that is not a decimal integer
                            // makes parseInt throw NumberFormatException.
                            int count = Integer.parseInt(m704Response.getTotalProdCate());
                            // The cart count is stored in TempData, announced with a local
                            // broadcast whose action matches the storage key, and passed to
                            // MallLocalizeUtil.
                            TempData.put("SHOPPING_CART_COUNT",count);
                            LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(new Intent("SHOPPING_CART_COUNT"));
                            MallLocalizeUtil.setShopCartCount(count);
                        } else {
                            WinToast.show(activity, ErrorInfoConstants.getErrMsg(response.mError));
                        }
                    }
                }.start();
                // Detaching the callback after the ForeTask starts releases this handler from the
                // protocol object.
                sWp.removeCallback();
            }
        });

        // The POST is issued only after the callback is attached, so the response always has a
        // handler.
        sWp.sendPostRequest(true);
    }

    /**
     * Placeholder, empty-URL and failure images are one gray rounded shape. Images are cached in
     * memory and on disk and decoded as RGB_565.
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
     * Holds the four views this layout binds, looked up once per inflated row.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        private RelativeLayout mProdInfoRl;
        private RelativeLayout mProdRl;

        private ImageView mImage;
        private TextView mPrice;

        public ViewHolder(View v) {
            super(v);
            mProdInfoRl = findView(R.id.rel_info);
            mProdRl = findView(R.id.prod_rl);
            mImage = findView(R.id.item_brand_bg);
            mPrice = findView(R.id.prod_price);
        }

        /**
         * Simply delegates to the base holder's lookup, with the return type inferred at each
         * call.
         */
        protected <T extends View> T findView(int id) {
            return super.findView(id);
        }
    }

}
