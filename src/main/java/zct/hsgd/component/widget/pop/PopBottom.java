/*
 * Shows a bottom single-choice list in a PopupWindow. setDataSource copies the items into mItems,
 * and the adapter renders each one as a text row with a checked or unchecked icon on the right.
 * Tapping a row only moves mCurrentPosition and rebinds the list so the icon follows it. The
 * listener given to setSimplePopCheck hears about the choice only when OK is pressed, while Cancel
 * and the dark area just dismiss. The Context comes from WinBase rather than from a caller.
 */
package zct.hsgd.component.widget.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.widget.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;

public class PopBottom extends PopupWindow {
	private List<ICheck> mItems;
	private DealerListAdapter mDealerListAdapter;
	private WinRecyclerView mRecyclerView;
	private ISimplePopCheck mSimplePopCheck;
	private TextView mPopTitle;
	/**
	 * Index into mItems of the highlighted row. It starts at 0 and setDataSource does not reset
	 * it, so an earlier index carries over to a new list unless setCurrentPosition is called.
	 */
	private int mCurrentPosition = 0;
	private Context mContext;
	private int mScreenW;

	public PopBottom() {
		mContext = WinBase.getApplicationContext();
		mScreenW = UtilsScreen.getScreenWidth(mContext);
		mItems = new ArrayList<>();
		// Creates mPopTitle, mRecyclerView and mDealerListAdapter, which setPopTitle and
		// setDataSource dereference, so this call has to stay in the constructor.
		setPopContentView(R.layout.wgt_pop_bottom);
		// 设置PopupWindow可点击
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		// 设置弹出窗体的宽和高
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void setSimplePopCheck(ISimplePopCheck simplePopCheck) {
		mSimplePopCheck = simplePopCheck;
	}

	public void setCurrentPosition(int currentPosition) {
		mCurrentPosition = currentPosition;
	}

	private void setPopContentView(int resId) {
		View popView = View.inflate(mContext, resId, null);
		mPopTitle = popView.findViewById(R.id.pop_title);
		mRecyclerView = popView.findViewById(R.id.brand_list_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(layoutManager);
		mDealerListAdapter = new DealerListAdapter(mItems);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
		mRecyclerView.addItemDecoration(dividerItemDecoration);
		mRecyclerView.setCustomAdapter(mDealerListAdapter);
		mRecyclerView.setRefreshEnabled(false);
		mRecyclerView.setLoadingMoreEnable(false);
		mRecyclerView.setCustomOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int i, long l) {
				// A tap changes only the index. The full rebind redraws the icons of the old and
				// new rows, and no callback fires until OK is pressed.
				mCurrentPosition = i;
				mDealerListAdapter.notifyDataSetChanged();
			}
		});
		popView.findViewById(R.id.layout_ware_dark).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		popView.findViewById(R.id.pop_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		popView.findViewById(R.id.pop_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses before calling back. The bounds and null checks mean that an empty
				// list, an out-of-range position or a null entry closes the window without calling
				// the listener.
				dismiss();
				if (mSimplePopCheck != null && mCurrentPosition >= 0 && mCurrentPosition < mItems.size()
						&& mItems.get(mCurrentPosition) != null) {
					mSimplePopCheck.simpleInfoCheck(mItems.get(mCurrentPosition));
				}
			}
		});
		setContentView(popView);
	}

	/**
	 * Unlike the OK handler, this does no bounds check, so List.get throws
	 * IndexOutOfBoundsException when mCurrentPosition falls outside mItems, as it does for an
	 * empty list.
	 */
	public ICheck getCurrentItem() {
		return mItems.get(mCurrentPosition);
	}

	public void setPopTitle(int resId) {
		mPopTitle.setText(resId);
	}

	/**
	 * Copies the elements into the owned mItems instead of keeping the caller's list, then passes
	 * that list to the adapter. A null argument makes addAll throw after mItems has already been
	 * cleared.
	 */
	public void setDataSource(List<ICheck> mDealerInfoList) {
		mItems.clear();
		mItems.addAll(mDealerInfoList);
		mDealerListAdapter.setData(mItems);

	}

	class DealerListAdapter extends BaseRecyclerAdapter<DealerListAdapter.ViewHolder, ICheck> {

		public DealerListAdapter(List<ICheck> t) {
			super(t);
		}

		@Override
		public void onBindViewHolder(BaseRecyclerAdapter.BaseRecyclerViewHolder baseViewHolder, int position, ICheck item) {
			((ViewHolder) baseViewHolder).fillData(position, item);
		}

		@Override
		public ViewHolder createViewHolder(LayoutInflater inflator, ViewGroup parent, int viewType) {
			// Each row is built in code: a vertical LinearLayout holding the label TextView
			// followed by a divider view inflated from a layout.
			LinearLayout layout = new LinearLayout(mContext);
			layout.setOrientation(LinearLayout.VERTICAL);
			ViewHolder holder = new ViewHolder(layout);
			holder.mTextItem = new TextView(mContext);
			ViewGroup.LayoutParams lineLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Padding scales with screen width. On a screen 1080 px wide the sides get 1080/30 =
			// 36 px and the top and bottom get 1080/25 = 43 px after integer division.
			holder.mTextItem.setPadding(mScreenW / 30, mScreenW / 25, mScreenW / 30, mScreenW / 25);
			holder.mTextItem.setLayoutParams(lineLayoutParams);
			layout.addView(holder.mTextItem);
			layout.addView(inflator.inflate(R.layout.wgt_line_margin_left_10, null));
			return holder;
		}

		public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
			private TextView mTextItem;

			public ViewHolder(View itemView) {
				super(itemView);

			}

			public void fillData(int position, ICheck check) {
				// Both branches use the same text color and differ only in the right-hand icon,
				// which is checked for the row at mCurrentPosition.
				if (mCurrentPosition == position) {
					mTextItem.setTextColor(ContextCompat.getColor(mContext, R.color.C901));
					Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.comn_ic_checked);
					// setCompoundDrawables draws a drawable at its own bounds, so the bounds are
					// set to the intrinsic size first; without them the icon would have zero size.
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					mTextItem.setCompoundDrawables(null, null, drawable, null);
				} else {
					mTextItem.setTextColor(ContextCompat.getColor(mContext, R.color.C901));
					Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.comn_ic_unchecked);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					mTextItem.setCompoundDrawables(null, null, drawable, null);
				}
				mTextItem.setText(check.getName());
			}
		}
	}

	public interface ISimplePopCheck {
		void simpleInfoCheck(ICheck dealerInfo);
	}

}
