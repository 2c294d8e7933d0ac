/*
 * Renders one distribution order row. It shows status, time, company name and icon, up to three
 * product thumbnails, product counts, pay mode, amounts, an optional promotion icon and a row of
 * action buttons. initView inflates the layout once and sizes the thumbnails from the screen
 * width. setDataSource can then run repeatedly, clearing the thumbnail and button containers first
 * so rebinding never stacks children. Taps on the contact icon go to the listener that WinItemView
 * passes in through setRetailOrderListener.
 */
package zct.hsgd.wingui.winlistview.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winlistview.model.WinOrderListItemModel;

/**
 * @Description:经销模块订单列表Item
 */
class WinOrderItemView<T> extends RelativeLayout implements IItemView<T> {

    private TextView mOrderTypeTv;
    private TextView mSyTime;
    private TextView mBrandTextView;
    private LinearLayout mImageLinearlayout;
    private TextView mCountView;
    private LinearLayout mBtnsLayout;
    private TextView mPayReceiveTagTextView;
    private TextView mTvReduce;
    private TextView mPayMode;
    private ImageView mConectOnline;
    private int mImgWidth;
    private int mImageMagin;
    private ImageView mPromotion;
    private ImageView mComponIcon;

    private Context mContext;
    private ImageManager mImageManager;
    private IRetailOrderBtnListener mListener;
    /**
     * The width divisor uses SHOW_IMG_COUNT + 1, while setDataSource builds SHOW_IMG_COUNT - 1
     * thumbnails.
     */
    private static final int SHOW_IMG_COUNT = 4;

    public WinOrderItemView(Context context) {
        super(context);
        initView(context);
    }

    public WinOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WinOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.gui_item_cmmn_order_layout, null);
        removeAllViews();
        addView(rootView);
        mBrandTextView = (TextView) rootView.findViewById(R.id.brand_textview);
        mImageLinearlayout = (LinearLayout) rootView.findViewById(R.id.image_linearlayout);
        mBtnsLayout = (LinearLayout) rootView.findViewById(R.id.order_item_btns_layout);
        mPayReceiveTagTextView = (TextView) rootView.findViewById(R.id.payreceive_money);
        mCountView = (TextView) rootView.findViewById(R.id.retail_order_count_v);
        mSyTime = (TextView) rootView.findViewById(R.id.orderTimeTV);
        mOrderTypeTv = (TextView) rootView.findViewById(R.id.orderTypeTV);
        mPayMode = (TextView) rootView.findViewById(R.id.tv_paymode);
        mTvReduce = (TextView) rootView.findViewById(R.id.tv_reduce);
        mConectOnline = (ImageView) rootView.findViewById(R.id.conect_online_dealer);
        mPromotion = (ImageView) rootView.findViewById(R.id.miv_promotion);
        mComponIcon = (ImageView) rootView.findViewById(R.id.order_shop_icon);
        // The dimension is in pixels already and is used directly as the margin.
        float imageMagin = rootView.getResources().getDimension(R.dimen.magin_16);
        mImageMagin = (int) imageMagin;
        mImageManager = ImageManager.getInstance();
        //按屏幕宽度算出图片宽度
        mImgWidth = (UtilsScreen.getScreenWidth(context) - 4 * mImageMagin) / (SHOW_IMG_COUNT + 1);
        initListener();
    }

    private void initListener() {
        mConectOnline.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set.
                if (mListener != null) {
                    mListener.conectOnline();
                }
            }
        });
    }

    @Override
    public void setDataSource(T... params) throws Exception {
        // An empty call throws. params[0] must be a WinOrderListItemModel, or the cast fails.
        if (params.length <= 0) {
            throw new Exception("setDataSource missing parameters");
        }

        WinOrderListItemModel model = (WinOrderListItemModel) params[0];

        mOrderTypeTv.setText(model.mOrderStatusStr);
        mSyTime.setText(model.mOrderTimeStr);
        mBrandTextView.setText(model.mCompanyName);
        // One params object is shared by all thumbnails: square, with a right margin to space
        // them.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(mImgWidth, mImgWidth);
        imgParams.setMargins(0, 0, mImageMagin, 0);
        mImageLinearlayout.removeAllViews();
        // Always adds three image views. With two URLs the third stays empty with only its padding
        // and background, and with no URL array all three stay empty.
        for (int i = 0; i < SHOW_IMG_COUNT - 1; i++) {
            ImageView mImageview = new ImageView(mContext);
            mImageview.setPadding(2, 2, 2, 2);
            mImageview.setBackgroundResource(R.drawable.gui_bg_cldr_event_img);
            mImageview.setScaleType(ImageView.ScaleType.FIT_XY);
            if (model.mOrderProductsImageUrls != null && i < model.mOrderProductsImageUrls.length) {
                String url = model.mOrderProductsImageUrls[i];
                // Only views with a URL get the square size. Empty ones keep default layout
                // params.
                mImageview.setLayoutParams(imgParams);
                mImageview.setTag(FileHelper.getNameFromUri(url));
                mImageManager.displayImage(url, mImageview);
            }
            mImageLinearlayout.addView(mImageview);
        }
        // Fills the format string with the product type count, then the total count.
        mCountView.setText(mContext.getString(R.string.retail_order_prodcount, model.mOrderProductsTypeCount, model.mOrderProductsTotalCount));

        mPayMode.setText(model.mOrderPayTypeStr);
        mPayReceiveTagTextView.setText(model.mOrderMoenyStr);
        mTvReduce.setText(model.mOrderMoneyReduceStr);

        // mCompanyIcon is used as a drawable resource id.
        mComponIcon.setImageResource(model.mCompanyIcon);

        //设置活动图标
        if (!TextUtils.isEmpty(model.mOrderPromotionUrl)) {
            mImageManager.displayImage(model.mOrderPromotionUrl, mPromotion);
            mPromotion.setVisibility(View.VISIBLE);
        } else {
            // Hidden when the URL is null or empty, so a reused row does not keep an old promotion
            // icon.
            mPromotion.setVisibility(View.GONE);
        }
        // Cleared on every bind so buttons from the previous model do not remain.
        mBtnsLayout.removeAllViews();
        if (model.mBtnList != null && model.mBtnList.size() > 0) {
            // Each model Button is added to mBtnsLayout. A Button still attached to another parent
            // is detached first.
            for (Button btn : model.mBtnList) {
                if (btn.getParent() instanceof ViewGroup) {
                    ((ViewGroup) btn.getParent()).removeView(btn);
                }
                mBtnsLayout.addView(btn);
            }
        }
    }


    public void setRetailOrderListener(IRetailOrderBtnListener listener) {
        mListener = listener;
    }

}
