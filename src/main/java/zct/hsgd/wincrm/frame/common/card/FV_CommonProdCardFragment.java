/*
 * Shows a product-marketing card. initFragment reads the card bean from the arguments, wires the
 * "more" link, and requests the card's products for the current user and card id. On a reply with
 * products, the callback fills the titles, picks a horizontal or vertical list from displayType,
 * styles the title background and feeds the adapter. An empty list, a null reply or a failure
 * hides the whole card. mProdBean holds the last reply and is read by the more-button handler, the
 * item click handler, getPageTitle and the adapter, so each of them relies on a successful reply
 * having arrived.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.HomeCardBean;
import zct.hsgd.component.protocol.winretailpack.HomeProdBean;
import zct.hsgd.component.protocol.winretailpack.HomeProdProtocol;
import zct.hsgd.component.utils.GlideUtils;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsString;
import zct.hsgd.winbase.utils.UtilsStringSpannable;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;

public class FV_CommonProdCardFragment extends BaseCardFragment {


    @BindView(R.id.lin_root)
    ConstraintLayout mLinRoot;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_title1)
    TextView mTvTitle1;
    @BindView(R.id.rel_title)
    RelativeLayout mRelTitle;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.rvProdList)
    RecyclerView mRvProdList;
    @BindView(R.id.blank_space)
    View mBlankSpace;


    /**
     * Card id from the serialized cardBean argument, sent with the user id in the product request.
     */
    private String mCardId;
    /**
     * Last successful reply. It stays null until onSuccessful stores it, which is why the
     * more-button handler returns early when it is null.
     */
    private HomeProdBean mProdBean;
    private HomeCardBean mCardBean;
    private ProdAdapter mProdAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.home_item_type_common_prod);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();

        Bundle bundle = getArguments();
        // Without arguments, mCardBean and mCardId stay null and the request is sent with a null
        // card id.
        if (null != bundle) {
            mCardBean = (HomeCardBean) bundle.getSerializable("cardBean");
            mCardId = mCardBean.getId();
        }

        mTvMore.setOnClickListener(v->{
            if (null == mProdBean) {
                return;
            }
            // linkType "1" treats htmlLink as a tree code for in-app navigation, and "2" opens it
            // as a web address. Any other value opens nothing, but the click is still recorded
            // below.
            if(TextUtils.equals(mProdBean.linkType,"1")){
                //跳转树码
                NaviTreecodeJump.doJump(mActivity, null, mProdBean.htmlLink);
            }else if(TextUtils.equals(mProdBean.linkType,"2")){
                //跳转网址
                WinJSBridgeHelper.toUrl(mActivity, mProdBean.htmlLink, null);
            }

            addEventClick(getPageTitle(),"更多", mProdBean.htmlLink, R.array.CARD_CLICK);
        });

        // The views are shown or hidden only when the reply to this request comes back.
        getData(mUserInfo.getId(), mCardId);
    }


    /**
     * Title used for click events: mainTitleName when non-empty, else the card name, else the
     * fixed default label. It reads mProdBean and mCardBean directly and is called only from the
     * two click handlers.
     */
    private String getPageTitle() {
        String pageTitle = "商品营销";
        if (!TextUtils.isEmpty(mProdBean.mainTitleName)) {
            pageTitle = mProdBean.mainTitleName;
        } else if (!TextUtils.isEmpty(mCardBean.getCardName())) {
            pageTitle = mCardBean.getCardName();
        }
        return pageTitle;
    }


    // 获取首页拉取列表接口
    private void getData(String guiderId, String cardId) {
        // The third argument is a fixed code sent with every request from this card.
        HomeProdProtocol protocol = new HomeProdProtocol(guiderId, cardId, "YXKP");
        // The callback is passed through getWRP, and onDone later hands the same callback to
        // removeStrongReference.
        protocol.setCallback(getWRP(new IProtocolCallback<HomeProdBean>() {
            @Override
            public void onSuccessful(ResponseData<HomeProdBean> data) {
                if (null != data && null != data.getData()) {

                    mProdBean = data.getData();

                    // A reply without products hides the card and returns before any adapter is
                    // created.
                    if (UtilsCollections.isEmpty(mProdBean.customerSaasProdVOList)) {
                        mLinRoot.setVisibility(View.GONE);
                        return;
                    }

                    mLinRoot.setVisibility(View.VISIBLE);

                    mTvTitle1.setText(mProdBean.mainTitleName);

                    // The subtitle view is hidden when the subtitle is empty or null.
                    if (TextUtils.isEmpty(mProdBean.subtitleName)) {
                        mTvTitle2.setVisibility(View.GONE);
                    } else {
                        mTvTitle2.setText(mProdBean.subtitleName);
                    }

                    // displayType "1" gives a horizontal row using item_prod_type4, and any other
                    // value gives a vertical list using item_prod_type6. Each successful reply
                    // creates a new layout manager and adapter.
                    if (TextUtils.equals(mProdBean.displayType, "1")) {
                        //滚动
                        mRvProdList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                        mProdAdapter = new ProdAdapter(R.layout.item_prod_type4);
                    } else {
                        //列表
                        mRvProdList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
                        mProdAdapter = new ProdAdapter(R.layout.item_prod_type6);
                    }

                    mRvProdList.setAdapter(mProdAdapter);

                    // backgroundType "1" treats imageUrl as a colour string and applies it only if
                    // it contains "#". "2" loads imageUrl as an image into the title bar. Other
                    // values leave the background as it is.
                    if (TextUtils.equals(mProdBean.backgroundType, "1")) {
                        //颜色
                        if (!TextUtils.isEmpty(mProdBean.imageUrl) && mProdBean.imageUrl.contains("#")) {
                            mRelTitle.setBackgroundColor(Color.parseColor(mProdBean.imageUrl));
                        }
                    } else if (TextUtils.equals(mProdBean.backgroundType, "2")) {
                        //图片
                        GlideUtils.showViewImage(mActivity, mProdBean.imageUrl, mRelTitle);
                    }

                    mProdAdapter.setNewData(mProdBean.customerSaasProdVOList);
                    // Each item click opens that product's detail URL, then records the product
                    // name and id under the page title.
                    mProdAdapter.setOnItemClickListener((adapter, view, position) -> {
                        HomeProdBean.ItemProd itemProd = (HomeProdBean.ItemProd) adapter.getItem(position);
                        //跳转到商品详情界面
                        WinJSBridgeHelper.toUrl(mActivity, itemProd.prodDetailUrl, null);
                        addEventClick(getPageTitle(),itemProd.prodName, itemProd.prodId, R.array.CARD_CLICK);
                    });

                } else {
                    mLinRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ResponseData data) {
                // Checks mLinRoot for null because the binding's unbind clears it, so a late
                // failure does not touch a released view.
                if (null != mLinRoot) {
                    mLinRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }


    /**
     * Binds each product row using the ids iv_cover, tv_prod_price and tv_prod_name in whichever
     * item layout was passed in, so both layouts share these ids.
     */
    private class ProdAdapter extends BaseQuickAdapter<HomeProdBean.ItemProd, BaseViewHolder> {

        public ProdAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HomeProdBean.ItemProd item, int position) {

            ImageView imageView = helper.getView(R.id.iv_cover);
            GlideUtils.showRoundImage(mContext, item.prodSmallImgUrl, imageView, 4);

            String price = "¥" + UtilsString.get2Double(item.price);

            // The span range runs from 1 to the first dot, or to the string length when there is
            // no dot. For "¥12.50" that is 1 to 3, covering only "12", so the yuan sign and
            // decimals are left out of the size change.
            SpannableStringBuilder priceSpannableString = UtilsStringSpannable.setStrSize(price, 16, 1, price.contains(".")?price.indexOf("."):price.length());

            helper.setText(R.id.tv_prod_price, priceSpannableString);

            // Name visibility follows the card-wide showProdNameFlag in mProdBean, not a field of
            // the item. The name text is set only when the flag is "1".
            if (TextUtils.equals("1", mProdBean.showProdNameFlag)) {
                helper.setGone(R.id.tv_prod_name, true);
                helper.setText(R.id.tv_prod_name, item.prodName);
            } else {
                helper.setGone(R.id.tv_prod_name, false);
            }
        }
    }


}
