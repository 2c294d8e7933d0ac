/*
 * Shows a horizontal strip of products for a buyer customer id, requested with the category enum
 * "BDZC". initFragment takes the tree code from the arguments, or uses "localmall_mp" when it is
 * empty. It then makes each tapped product open its detail URL and wires the "more" link, and
 * calls getProd. The first product's more-URL decides whether "more" opens a URL or jumps by tree
 * code. The buyer id is carried across recreation in the saved state.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.HomeCardProdBean;
import zct.hsgd.component.protocol.winretailpack.HomeCardProdProtocol;
import zct.hsgd.component.utils.GlideUtils;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsString;
import zct.hsgd.winbase.utils.UtilsStringSpannable;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.R2;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;

public class FV_LocalMallFragment extends BaseCardFragment {

  @BindView(R2.id.lin_root)
  ConstraintLayout mLinRoot;
  @BindView(R2.id.tv_more)
  TextView mTvMore;
  @BindView(R2.id.rvProdList)
  RecyclerView mRvProdList;
  @BindView(R2.id.blank_space)
  View mBlankSpace;
  private GoodAdapter mGoodAdapter;
  private String mTreeCode;
  private String mBuyerCustomerId;
  /**
   * Taken from the first product of the latest successful load. It stays null until a load
   * succeeds.
   */
  private String mSaasMoreUrl;
  /**
   * Read only inside initFragment, so hideBottomBlankSpace must be called before that runs to have
   * any effect.
   */
  private boolean mHideBottomBlankSpace;

  public FV_LocalMallFragment() {
  }

  public FV_LocalMallFragment(String buyerCustomerId) {
    mBuyerCustomerId=buyerCustomerId;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Falls back to the saved id only when the constructor did not supply one.
    if (savedInstanceState!=null && mBuyerCustomerId==null){
      mBuyerCustomerId=savedInstanceState.getString("buyerCustomerId");
    }
    setContentView(R.layout.home_item_type_local_mall);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  protected void initFragment() {
    super.initFragment();
    Bundle bundle=getArguments();
    if (bundle!=null){
      mTreeCode=bundle.getString("treecode");
    }
    // Covers both a missing argument bundle and an empty "treecode" value.
    if (TextUtils.isEmpty(mTreeCode)){
      mTreeCode= "localmall_mp";
    }
    mRvProdList.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
    mGoodAdapter=new GoodAdapter(R.layout.item_prod_type4);
    mRvProdList.setAdapter(mGoodAdapter);
    mGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
      HomeCardProdBean prodBean= (HomeCardProdBean) adapter.getItem(position);
      WinJSBridgeHelper.toUrl(mActivity, prodBean.getProdDetailUrl(), null);
    });
    mTvMore.setOnClickListener(v -> {
      // An empty more-URL falls back to the tree-code jump. This happens before any data loads, or
      // when the first product has no URL.
      if (TextUtils.isEmpty(mSaasMoreUrl)){
        NaviTreecodeJump.doJump(mActivity, null, mTreeCode);
      }else {
        WinJSBridgeHelper.toUrl(mActivity, mSaasMoreUrl, null);
      }
    });
    getProd();
    if (mHideBottomBlankSpace){
      mBlankSpace.setVisibility(View.GONE);
    }
  }

  public void hideBottomBlankSpace(){
    mHideBottomBlankSpace=true;
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("buyerCustomerId", mBuyerCustomerId);
  }

  private void getProd(){
    HomeCardProdProtocol.RequestPara requestPara=new HomeCardProdProtocol.RequestPara();
    requestPara.setSpecialCategoryEnum("BDZC");
    requestPara.setBuyerCustomerId(mBuyerCustomerId);
    HomeCardProdProtocol protocol=new HomeCardProdProtocol(requestPara);
    protocol.setCallback(getWRP(new IProtocolCallback<List<HomeCardProdBean>>() {
      @Override
      public void onSuccessful(ResponseData<List<HomeCardProdBean>> responseData) {
        if (responseData==null || UtilsCollections.isEmpty(responseData.getData())){
          // These null checks skip all view updates when the bound root is null.
          if (mLinRoot!=null){
            mLinRoot.setVisibility(View.GONE);
          }
        }else {
          if (mLinRoot!=null){
            mLinRoot.setVisibility(View.VISIBLE);
            List<HomeCardProdBean> beanList=responseData.getData();
            // Only the first product's more-URL is used, and the other products' values are
            // ignored.
            mSaasMoreUrl=beanList.get(0).getSaasMoreUrl();
            mGoodAdapter.setNewData(beanList);
          }
        }
      }

      @Override
      public void onFailure(ResponseData responseData) {
        // Hides the card and shows the sub-message, but only when the root view is bound.
        if (mLinRoot!=null){
          mLinRoot.setVisibility(View.GONE);
          WinToast.show(WinBase.getApplicationContext(), responseData.getSubMessage());
        }
      }

      @Override
      public void onDone() {
        removeStrongReference(this);
      }
    }));
    protocol.sendRequest();
  }
  private static class GoodAdapter extends BaseQuickAdapter<HomeCardProdBean, BaseViewHolder> {

    public GoodAdapter(int layoutResId) {
      super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCardProdBean bean, int position) {
      helper.setText(R.id.tv_prod_name,bean.getProdName());

      ImageView image=helper.getView(R.id.iv_cover);
      GlideUtils.showRoundImage(mContext,bean.getProdSmallImgUrl(),image,4);

      ImageView tipImg=helper.getView(R.id.iv_tip);
      // The pendant icon is visible only when its URL is non-empty. The image load is still called
      // either way.
      helper.setVisible(R.id.iv_tip,!TextUtils.isEmpty(bean.getPendantImgUrl()));
      GlideUtils.showRoundImage(mContext,bean.getPendantImgUrl(),tipImg,4);

      // The price is prefixed with "¥", and the span bounds passed to setStrSize are 1 and the
      // index of the first '.', or the string length when there is no dot. For "¥12.50" that is 1
      // to 3, which covers "12".
      String pricePre="¥"+ UtilsString.get2Double(bean.getPrice());
      SpannableStringBuilder builder=UtilsStringSpannable.setStrSize(pricePre,16,1, pricePre.contains(".") ? pricePre.indexOf(".") : pricePre.length());

      helper.setText(R.id.tv_prod_price,builder);
    }
  }
}
