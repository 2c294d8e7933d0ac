/*
 * Base list adapter that holds the caller's list itself, not a copy, so subclasses need only
 * getView.
 */
package zct.hsgd.wincrm.frame.preorder;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
	
	private List<T> items;
	
	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	public List<T> getItems() {
		return items;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list never asks for items.
		return items == null ? 0 : items.size();
	}
	
	@Override
	public T getItem(int position) {
		return items == null ? null : items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Throws if the view with this id is missing or is not a TextView.
	 */
	public static void setText(View root, int id, String value) {
		((TextView) root.findViewById(id)).setText(value);
	}
}
