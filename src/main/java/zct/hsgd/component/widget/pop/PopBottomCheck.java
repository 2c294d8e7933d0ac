/*
 * Shows a bottom multi-choice list in a PopupWindow, using the same layout as PopBottom but with a
 * BaseQuickAdapter. The checked state lives on each ICheck object: a row tap flips its
 * getCheckState and rebinds the list. OK collects every item whose state is true into a new list
 * and passes it to the listener. setDataSource copies references, not objects, so toggles made
 * before Cancel or an outside dismiss remain on the caller's items.
 */
package zct.hsgd.component.widget.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.widget.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;
import zct.hsgd.wingui.winlistview.WinRecyclerView;

public class PopBottomCheck extends PopupWindow {
	private List<ICheck> mItems;
	private CheckListAdapter mCheckListAdapter;
	private WinRecyclerView mRecyclerView;
	private ISimplePopCheck mSimplePopCheck;
	private TextView mPopTitle;
	private Context mContext;

	public PopBottomCheck() {
		mContext = WinBase.getApplicationContext();
		mItems = new ArrayList<>();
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


	private void setPopContentView(int resId) {
		View popView = View.inflate(mContext, resId, null);
		mPopTitle = popView.findViewById(R.id.pop_title);
		mRecyclerView = popView.findViewById(R.id.brand_list_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(layoutManager);
		mCheckListAdapter = new CheckListAdapter(mItems);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
		mRecyclerView.addItemDecoration(dividerItemDecoration);
		mRecyclerView.setAdapter(mCheckListAdapter);
		mRecyclerView.setRefreshEnabled(false);
		mRecyclerView.setLoadingMoreEnable(false);
		mCheckListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads the item from the adapter's data at the tapped position and flips its
				// state in place; nothing reaches the listener until OK is pressed.
				ICheck iCheck = mCheckListAdapter.getData().get(position);
				iCheck.setCheckState(!iCheck.getCheckState());
				mCheckListAdapter.notifyDataSetChanged();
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
				dismiss();
				// The window is dismissed even when no listener is set.
				if (mSimplePopCheck == null) {
					return;
				}
				// The listener receives a new list, which is empty when nothing is checked.
				mSimplePopCheck.simpleInfoCheck(getCheckItem());
			}
		});
		setContentView(popView);
	}

	/**
	 * Walks the adapter's data in display order and keeps the checked items, so the result
	 * preserves list order: for items A, B and C with B and C checked it returns [B, C].
	 */
	private List<ICheck> getCheckItem() {
		List<ICheck> iCheckList = new ArrayList<>();
		for (ICheck iCheck : mCheckListAdapter.getData()) {
			if (iCheck.getCheckState()) {
				iCheckList.add(iCheck);
			}
		}
		return iCheckList;
	}

	public void setPopTitle(int resId) {
		mPopTitle.setText(resId);
	}

	/**
	 * The wildcard parameter lets callers pass a list of any ICheck subtype. The elements are
	 * copied into mItems, which is then handed to setNewData.
	 */
	public void setDataSource(List<? extends ICheck> iCheckList) {
		mItems.clear();
		mItems.addAll(iCheckList);
		mCheckListAdapter.setNewData(mItems);
	}

	class CheckListAdapter extends BaseQuickAdapter<ICheck, BaseViewHolder> {
		public CheckListAdapter(@Nullable List<ICheck> data) {
			super(R.layout.widget_item_pop_check, data);
		}

		@Override
		protected void convert(@NonNull BaseViewHolder helper, ICheck item, int position) {
			TextView textView = helper.getView(R.id.check_label);
			// The icon follows the item's own state rather than a stored index. The text color is
			// the same in both branches.
			if (item.getCheckState()) {
				textView.setTextColor(ContextCompat.getColor(mContext, R.color.C901));
				Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.comn_ic_checked);
				// Bounds are needed because setCompoundDrawables draws at the drawable's current
				// bounds.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				textView.setCompoundDrawables(null, null, drawable, null);
			} else {
				textView.setTextColor(ContextCompat.getColor(mContext, R.color.C901));
				Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.comn_ic_unchecked);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				textView.setCompoundDrawables(null, null, drawable, null);
			}
			textView.setText(item.getName());
		}
	}

	public interface ISimplePopCheck {
		void simpleInfoCheck(List<ICheck> dealerInfoList);
	}

}
