package zct.hsgd.component.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 *The interface WheelViewAdapter
 */
public interface WheelViewAdapter {

	/**
	 * Register an observer that is called when changes happen to the data used
	 * by this adapter.
	 * @param observer the object that gets notified when the data set changes.
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that has previously been registered with this
	 * adapter via {@link #registerDataSetObserver}.
	 * @param observer the object to unregister.
	 */
	void unregisterDataSetObserver(DataSetObserver observer);

	/**
	 * @param position the position of the item inside the wheel view
	 * adapter
	 * @param convertView The old view to reuse, if possible. Note: You
	 * should check that this view is non-null and of an appropriate type
	 * before using. If it is not possible to convert this view to display
	 * the correct data, this method can create a new view
	 * @param parent the parent that used to in the inflate layout in this
	 * method don't use because the datas are incompleted,parent can't
	 * get the child count.
	 * for get a {@link android.view.View} to display the data at the
	 * specified position in this data set. In addition, you can get the
	 * heigth and width in this method.
	 */
	View getItem(int position, View convertView, ViewGroup parent);

	/**
	 *should get the empty view in this method if this view can't inflate
	 *when blank area is turn, parent can't get the child count,for this
	 *convert view is any more.
	 * @return the empty view
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * @return the item count in the secltor view.
	 */
	int getItemsCount();

}
