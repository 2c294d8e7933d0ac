/*
 * Fills a weekly suggestion card (title, subtitle, display text, a tag list and a row of square
 * product images) from one SuggestListProtocol response requested in initFragment. The "treecode"
 * argument feeds the more link. If the product list is empty or the request fails, the card is
 * hidden. Tapping an image opens that product's URL when it has one.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.SuggestListProtocol;
import zct.hsgd.component.protocol.winretailpack.WeekSuggestItem;
import zct.hsgd.component.protocol.winretailpack.WeekSuggestModel;
import zct.hsgd.component.utils.GlideUtils;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;
import zct.hsgd.wingui.flowlayout.AutoLineFeedLayoutManager;
import zct.hsgd.wingui.winscrollpicker.util.ScreenUtil;

public class FV_WeekSuggestFragment extends BaseCardFragment {
	private TagAdapter mTagAdapter;
	/**
	 * Read from the "treecode" argument. It stays null when there are no arguments and is then
	 * passed to doJump as it is.
	 */
	private String mTreeCode;

	@BindView(R.id.lin_root)
	ConstraintLayout mLinRoot;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_sub_title)
	TextView mTvSubTitle;
	@BindView(R.id.tv_display)
	TextView mTvDisplay;
	@BindView(R.id.rv_mark)
	RecyclerView mRvMark;
	@BindView(R.id.lin_prod)
	LinearLayout mLinProd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		setContentView(R.layout.home_item_type_week_suggest);
		return super.onCreateView(inflater, container, bundle);
	}

	@Override
	protected void initFragment() {
		super.initFragment();
		Bundle arguments = getArguments();
		if (arguments != null) {
			mTreeCode = arguments.getString("treecode");
		}
		findViewById(R.id.tv_more).setOnClickListener(v -> {
			// Logs the click under the current title before navigating.
			addEventClick(mTvTitle.getText().toString(), "更多", R.array.CARD_CLICK);
			NaviTreecodeJump.doJump(mActivity, null, mTreeCode);
		});

		mRvMark.setLayoutManager(new AutoLineFeedLayoutManager());
		mTagAdapter = new TagAdapter(R.layout.item_remark_layout);
		mRvMark.setAdapter(mTagAdapter);

		// Side of each square image: the screen width minus 80dp, split five ways with integer
		// division. For example, a 1080px screen at 3x density gives (1080 - 240) / 5 = 168px.
		final int itemWidth = (mScreenWidth - ScreenUtil.dpToPx(80)) / 5;

		SuggestListProtocol protocol = new SuggestListProtocol();
		protocol.setCallback(getWRP(new IProtocolCallback<WeekSuggestModel>() {
			@Override
			public void onSuccessful(ResponseData<WeekSuggestModel> resp) {
				// The card is shown only when the product list has at least one item. The tags
				// alone do not keep it visible.
				if (resp.getData() == null ||
						UtilsCollections.isEmpty(resp.getData().getSuggestProdVOList())) {
					mLinRoot.setVisibility(View.GONE);
					return;
				}
				WeekSuggestModel resData = resp.getData();
				mTvTitle.setText(resData.getTitle());
				mTvSubTitle.setText(resData.getSubtitle());
				mTvDisplay.setText(resData.getDisplay());
				mLinRoot.setVisibility(View.VISIBLE);
				// Removes images from any earlier fill so the row is not appended twice.
				mLinProd.removeAllViews();
				mTagAdapter.setNewData(resData.getRemarkList());
				List<WeekSuggestItem> list = resData.getSuggestProdVOList();

				for (int i = 0; i < list.size(); i++) {
					final WeekSuggestItem item = list.get(i);
					ImageView itemView = new ImageView(mActivity);
					// each view needs its own params, otherwise the margin leaks to every item
					LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					// Overrides the MATCH_PARENT/WRAP_CONTENT passed to the constructor so that
					// each image is square.
					itemParams.width = itemParams.height = itemWidth;
					// Only the first four images get a 6dp right margin. With five items the row
					// uses 5 × itemWidth plus 24dp.
					if (i < 4) {
						itemParams.rightMargin = ScreenUtil.dpToPx(6);
					}
					itemView.setLayoutParams(itemParams);
					GlideUtils.showRoundImage(mActivity, item.getProdImgUrl(), itemView, 4);
					itemView.setOnClickListener(view -> {
						// Items without a product URL ignore taps.
						if (!TextUtils.isEmpty(item.getProdUrl())) {
							WinJSBridgeHelper.toUrl(mActivity, item.getProdUrl(), null);
						}
					});
					mLinProd.addView(itemView);
				}
			}

			@Override
			public void onFailure(ResponseData data) {
				// Any failure hides the card instead of showing stale or empty content.
				mLinRoot.setVisibility(View.GONE);
			}

			@Override
			public void onDone() {
				removeStrongReference(this);
			}
		}));
		protocol.sendRequest();
	}

	/**
	 * Binds each remark string to the tv_tag view of the layout given to the constructor.
	 */
	public static class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
		public TagAdapter(int layoutResId) {
			super(layoutResId);
		}

		@Override
		protected void convert(@NonNull BaseViewHolder baseViewHolder, String s, int i) {
			baseViewHolder.setText(R.id.tv_tag, s);
		}
	}
}
