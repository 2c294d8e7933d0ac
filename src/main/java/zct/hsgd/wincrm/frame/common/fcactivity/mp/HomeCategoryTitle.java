/*
 * Shows a home brand category title, using the remark text of the first list item. creator must
 * run first, since it binds the TextView that startViewCreator writes into. An empty or null list
 * leaves the title untouched. Carousel, destroy, broadcast, order count and home item hooks do
 * nothing here.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 首页品牌分类标题
 */
public class HomeCategoryTitle extends HomeTypeBase {

	/**
	 * 品牌名称
	 */
	private TextView								mBrandName;

	/**
	 * 存储的布局
	 */
	private View mLayoutView;

	/**
	 * 构造方法
	 * @param activity activity
	 * @param favor favor
	 * @param title title
	 * @param layoutView view
	 *
	 */
	public HomeCategoryTitle(WinStatBaseActivity activity, String favor,
							 String title, View layoutView) {
		super(activity, favor, title, layoutView);
	}

	@Override
	public void creator(View v) {
		mBrandName = (TextView) v.findViewById(R.id.tv_brand_name);
	}

	@Override
	public void startViewCreator(List<Data399Item> list) {
		// With an empty list nothing is written, so any earlier title stays.
		if (!UtilsCollections.isEmpty(list)) {
			showBrandCategoryItem(list, mLayoutView);
		}
	}

	/**
	 * Walks every item but shows only the first one's remark. When a view is given, each item is
	 * set as its tag in turn, so the last item is the one left there.
	 */
	private void showBrandCategoryItem(List<Data399Item> list, View view) {
		for (int i = 0; i < list.size(); i++) {
			Data399Item item = list.get(i);

			if (view != null) {
				view.setTag(item);
			}
			// The first item is also stored as the title view's tag, so a click handler can find
			// the item behind the title.
			if (i == 0) {
				mBrandName.setTag(item);
				mBrandName.setText(item.remark);
			}
		}
	}

	@Override
	public void startCarousel() {

	}

	@Override
	public void stopCarousel() {

	}

	@Override
	public void destory() {

	}

	@Override
	public void broadcastReceiver(Intent intent) {

	}

	@Override
	public void setSuggestOrderCnt(int cnt) {
	}

	@Override
	public void setHomeItem(HomeItem item) {

	}
}
