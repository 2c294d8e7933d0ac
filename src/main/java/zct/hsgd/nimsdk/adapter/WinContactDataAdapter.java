/*
 * Backs a contact list with a `BaseAdapter` that owns its row list, filled by `setContactData`
 * (replace) or `addContactData` (append), and binds each user into a reused row. `getView` builds
 * or recovers a cached `ViewHolder`. It styles the first row differently, picks an avatar loader
 * from the user's type and type name, and wires a phone button. The button passes the row's mobile
 * number to `NaviEngine` and reports a click event through the owning `WinContactListFragment`.
 * The same fragment supplies the inflater's activity and the strings used for event logging.
 */
package zct.hsgd.nimsdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p11xx.model.WinNimUserInfo;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.activity.WinContactListFragment;
import zct.hsgd.nimsdk.utils.UtilsLoadImage;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.wingui.wintextview.WinTextView;

/**
 * @Description: 联系人界面的adapter
 */
public class WinContactDataAdapter extends BaseAdapter {
    /**
     * Owning fragment; its activity is used to inflate rows and start the phone call, and it
     * records the call-button click event.
     */
    private WinContactListFragment   mFragment;
    private LayoutInflater        mInflater;
    /**
     * Row data in display order; getItem and getView index into it directly by adapter position.
     */
    private List<WinNimUserInfo> mData;

    public WinContactDataAdapter(WinContactListFragment winContactListFragment) {
        mInflater = LayoutInflater.from(winContactListFragment.getActivity());
        mFragment = winContactListFragment;
        mData = new ArrayList<>();
    }

    @Override
    public int getCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Returns true when value equals any element, using `TextUtils.equals`, so two nulls count as
     * equal; with no elements it returns false.
     */
    private boolean isStr(String value, String... array) {
        for (String val : array) {
            if (TextUtils.equals(value, val)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are inflated once and their child views cached in a `ViewHolder` tag, so later
        // binds only look up the holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.nim_item_contacts_list, null);
            holder = new ViewHolder();
            holder.mHeadIv = (ImageView) convertView.findViewById(R.id.img_head);
            holder.mNickName = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.mUserRole = (WinTextView) convertView.findViewById(R.id.tv_user_type);
            holder.mCallPhone = (ImageView) convertView.findViewById(R.id.call_phone);
            holder.mBottomLine = convertView.findViewById(R.id.bottom_line);
            holder.mSpace = convertView.findViewById(R.id.space);
            holder.mItemLayout = convertView.findViewById(R.id.layout_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the spacer and background, because a recycled view may arrive styled
        // for the other case; only position 0 shows the spacer and the drawable background, all
        // other rows get colour C16.
        if (position == 0) {
            holder.mSpace.setVisibility(View.VISIBLE);
            holder.mItemLayout.setBackgroundResource(R.drawable.widget_shape_border_white_top);
        } else {
            int background = ContextCompat.getColor(WinBase.getApplicationContext(), R.color.C16);
            holder.mItemLayout.setBackgroundColor(background);
            holder.mSpace.setVisibility(View.GONE);
        }

        final WinNimUserInfo sUserInfo = (WinNimUserInfo) getItem(position);
        holder.mNickName.setText(sUserInfo.getName());
        // Type 1 rows use the group avatar loader; other rows choose between two loaders by
        // comparing the type name with three localized labels.
        if(sUserInfo.getType()==1){
            UtilsLoadImage.loadGroupHeadImage(sUserInfo.getAvatarUrl(),holder.mHeadIv);
        }else {
            String typeName = sUserInfo.getTypeName();
            if(isStr(typeName,WinBase.getApplicationContext().getString(R.string.nim_store),//门店
                    WinBase.getApplicationContext().getString(R.string.nim_vtc),
                    WinBase.getApplicationContext().getString(R.string.nim_dealer) )){ //经销商
                UtilsLoadImage.loadBuyerSellerHeadImage(sUserInfo.getAvatarUrl(),holder.mHeadIv);
            }else{
                UtilsLoadImage.loadHeadImageSr(sUserInfo.getAvatarUrl(),holder.mHeadIv);
            }
        }
        // The call button is hidden for type 1 rows and shown again for others, so recycled rows
        // never keep the wrong state.
        if(sUserInfo.getType()==1){
            holder.mCallPhone.setVisibility(View.GONE);
        }else{
            holder.mCallPhone.setVisibility(View.VISIBLE);
        }
        holder.mUserRole.setText(sUserInfo.getTypeName());
        // A new listener is attached on every bind so it captures this row's user rather than one
        // from an earlier bind of the recycled view.
        holder.mCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviEngine.doJumpToCallPhone(mFragment.getActivity(), sUserInfo.getMobile());
                //点击电话按钮
                mFragment.addEventClick(mFragment.getString(R.string.MESSAGE_MODULE), mFragment.getString(R.string.MESSAGE_SERVICE_ITEM), sUserInfo.getMobile(), R.array.EVENT_6006);
            }
        });
        return convertView;
    }

    /**
     * Appends to the current rows and refreshes the list, for loading further pages.
     */
    public void addContactData(List<WinNimUserInfo> list){
        if(mData != null){
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the given list, then refreshes.
     */
    public void setContactData(List<WinNimUserInfo> list){
        if(mData != null){
            mData.clear();
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        ImageView   mHeadIv;
        TextView    mNickName;
        WinTextView mUserRole;
        ImageView   mCallPhone;
        View        mBottomLine;
        View        mSpace;
        View        mItemLayout;
    }
}
