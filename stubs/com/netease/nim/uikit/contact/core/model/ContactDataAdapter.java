// Stand-in for the NetEase IM UIKit ContactDataAdapter: the ListView adapter of the contact list.
package com.netease.nim.uikit.contact.core.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.query.IContactDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from the data provider each time the list is refreshed (notifyDataSetChanged), in its
 * order and ungrouped; a row shows the contact's name.
 */
public class ContactDataAdapter extends BaseAdapter {

    private final Context mContext;
    private final IContactDataProvider mDataProvider;
    private final List<AbsContactItem> mItems = new ArrayList<>();

    public ContactDataAdapter(Context context, ContactGroupStrategy groupStrategy, IContactDataProvider dataProvider) {
        mContext = context;
        mDataProvider = dataProvider;
        reload();
    }

    private void reload() {
        mItems.clear();
        if (mDataProvider != null) {
            List<AbsContactItem> items = mDataProvider.provide();
            if (items != null) {
                mItems.addAll(items);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        reload();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : (TextView) View.inflate(mContext,
                android.R.layout.simple_list_item_1, null);
        AbsContactItem item = mItems.get(position);
        view.setText(item.getDisplayName());
        return view;
    }
}
