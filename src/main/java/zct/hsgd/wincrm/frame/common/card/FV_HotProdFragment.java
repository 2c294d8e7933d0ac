/*
 * Shows a card with a horizontal row of hot products, requested with the category code "RMTJ".
 * initFragment takes a tree code from the arguments, falling back to a default. It wires the
 * "more" link to that tree code and each item to its product detail URL, then sends the request. A
 * response with products shows the card, while a null or empty response or a failure hides it.
 * GoodAdapter renders each product's name, rounded cover, optional pendant image and price.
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
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsString;
import zct.hsgd.winbase.utils.UtilsStringSpannable;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.R2;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;

public class FV_HotProdFragment extends BaseCardFragment {

  @BindView(R2.id.lin_root)
  ConstraintLayout mLinRoot;
  @BindView(R2.id.tv_more)
  TextView mTvMore;
  @BindView(R2.id.rvProdList)
  RecyclerView mRvProdList;

  private GoodAdapter mGoodAdapter;
  private String mTreeCode;

  public FV_HotProdFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setContentView(R.layout.home_item_type_hot_prod);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  protected void initFragment() {
    super.initFragment();
    Bundle bundle=getArguments();
    if (bundle!=null){
      mTreeCode=bundle.getString("treecode");
    }
    // A missing bundle, a missing key or an empty value all fall back to the default tree code.
    if (TextUtils.isEmpty(mTreeCode)){
      mTreeCode= "shopping_mp";
    }
    mTvMore.setOnClickListener(v -> {
      Bundle bundle1 = new Bundle();
      // Passes a title for the destination page along with the tree code jump.
      bundle1.putString("index_name", "爆款商品");
      NaviTreecodeJump.doJump(mActivity, bundle1, mTreeCode);
    });
    mRvProdList.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
    mGoodAdapter=new GoodAdapter(R.layout.item_prod_type4);
    mRvProdList.setAdapter(mGoodAdapter);
    mGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
      HomeCardProdBean prodBean= (HomeCardProdBean) adapter.getItem(position);
      // Opens the product's detail URL through the JS bridge helper.
      WinJSBridgeHelper.toUrl(mActivity, prodBean.getProdDetailUrl(), null);
    });
    getProd();
  }

  private void getProd(){
    HomeCardProdProtocol protocol=new HomeCardProdProtocol("RMTJ");
    protocol.setCallback(getWRP(new IProtocolCallback<List<HomeCardProdBean>>() {
      @Override
      public void onSuccessful(ResponseData<List<HomeCardProdBean>> responseData) {
        // A null response or empty product list hides the card.
        if (responseData==null || UtilsCollections.isEmpty(responseData.getData())){
          mLinRoot.setVisibility(View.GONE);
        }else {
          mLinRoot.setVisibility(View.VISIBLE);
          List<HomeCardProdBean> beanList=responseData.getData();
          mGoodAdapter.setNewData(beanList);
        }
      }

      @Override
      public void onFailure(ResponseData responseData) {
        // mLinRoot is null once the binding's unbind has run, so a failure arriving after that is
        // ignored.
        if (mLinRoot!=null) {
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
      // The pendant image is shown only when its URL is non-empty.
      helper.setVisible(R.id.iv_tip,!TextUtils.isEmpty(bean.getPendantImgUrl()));
      GlideUtils.showRoundImage(mContext,bean.getPendantImgUrl(),tipImg,4);

      String pricePre="¥"+ UtilsString.get2Double(bean.getPrice());
      // Resizes the part from index 1 (after "¥") up to the decimal point. For example, with
      // pricePre "¥12.50" the range is 1 to 3, covering "12"; with no point, the range runs to the
      // end of the string.
      SpannableStringBuilder builder=UtilsStringSpannable.setStrSize(pricePre,16,1, pricePre.contains(".") ? pricePre.indexOf(".") : pricePre.length());

      helper.setText(R.id.tv_prod_price,builder);
    }
  }
}
