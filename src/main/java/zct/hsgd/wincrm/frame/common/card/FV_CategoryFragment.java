/*
 * Fetches mall categories with icon type "SAAS" and shows them as a row of tappable items in the
 * home card layout. Loading starts when the fragment initialises: the container is cleared, then
 * on success one item view with the category's image and name is added per category. Tapping an
 * item logs a click event and jumps to the "shopping_mp" tree code, passing the item's position as
 * "index". A null, empty or failed response hides the whole root layout, and a failure also shows
 * a toast.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import java.util.List;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.mall.model.MallCategory;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.zctpack.mall.FindMallCategoryList;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wincrm.R;

/**
 * Description :品类
 */
public class FV_CategoryFragment extends BaseCardFragment {
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.const_root)
    ConstraintLayout constRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is set before delegating to super.onCreateView, whose returned view is the
        // one this fragment uses.
        setContentView(R.layout.home_item_type_category);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // Categories are requested only after the base initialisation has run.
        getCateGory();
    }

    private void getCateGory() {
        ImageManager imageManager = ImageManager.getInstance();
        // One LayoutParams instance is shared by every item view, giving each the full width and a
        // 10dp left margin converted to pixels.
        LinearLayout.LayoutParams linOneTwo = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linOneTwo.leftMargin = UtilsScreen.dip2pix(mActivity,10F);
        // Clears items from any earlier load so repeated initialisation does not stack duplicate
        // rows.
        linContent.removeAllViews();

        //调用接口
        FindMallCategoryList.RequestPara requestPara = new FindMallCategoryList.RequestPara();
        requestPara.iconEnum = "SAAS";
        FindMallCategoryList protocol = new FindMallCategoryList(requestPara);
        protocol.setCallback(getWRP(new IProtocolCallback<MallCategory>() {
            @Override
            public void onSuccessful(ResponseData<MallCategory> data) {
                if (data != null && data.getData() != null) {
                    // Both data and data.getData() are checked; otherwise the row is hidden.
                    List<MallCategory.Category> categoryList = data.getData().getCategoryList();
                    // An empty or null list hides the card instead of showing an empty row.
                    if (UtilsCollections.isEmpty(categoryList)) {
                        constRoot.setVisibility(View.GONE);
                        return;
                    }
                    constRoot.setVisibility(View.VISIBLE);
                    for (int i = 0; i < categoryList.size(); i++) {
                        MallCategory.Category category = categoryList.get(i);
                        // Inflating with a null parent ignores the item layout's own root params,
                        // which is why the shared params are set on the next line.
                        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_home_category, null);
                        inflate.setLayoutParams(linOneTwo);
                        ImageView ivIcon = inflate.findViewById(R.id.iv_icon);
                        imageManager.displayImage(category.getImage(), ivIcon);

                        TextView tvName = inflate.findViewById(R.id.tv_name);
                        tvName.setText(category.getCategoryName());


                        // The lambda needs an effectively final copy of the loop index; for
                        // example, the third category sends index 2 to the jump target.
                        int finalI = i;
                        //点击事件
                        inflate.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("index", finalI);
                            addEventClick(getString(R.string.MALL_CAGEGORY), category.getCategoryName(), R.array.CARD_CLICK);
                            NaviTreecodeJump.doJump(mActivity, bundle, "shopping_mp");//商城品类
                        });
                        linContent.addView(inflate);
                    }
                } else {
                    constRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ResponseData data) {
                // The toast and hiding happen only while constRoot is bound; otherwise the failure
                // is dropped.
                if (constRoot != null) {
                    constRoot.setVisibility(View.GONE);
                    WinToast.show(WinBase.getApplicationContext(), data.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                // Runs after success or failure and releases the callback that getWRP holds.
                removeStrongReference(this);
            }
        }));
        // The callback is attached before sending so that no response is missed.
        protocol.sendRequest();
    }
}
