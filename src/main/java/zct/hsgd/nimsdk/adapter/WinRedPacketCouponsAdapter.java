/*
 * Backs a ListView of the people who received a red packet, one row per RedPackReceiveInfo showing
 * a display name and the receive time. setData replaces the rows, works out whether the logged-in
 * user is among them and refreshes the list, while getView builds or recycles each row and shows a
 * localized "mine" label instead of the name on the current user's row. isContainerSelf lets
 * callers ask whether that user appears in the list.
 */
package zct.hsgd.nimsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.protocol.p11xx.model.RedPackReceiveInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.nimsdk.R;

/**
 * Description:
 * 领取红包的Adapter
 */
public class WinRedPacketCouponsAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: setData copies the given elements into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private   List<RedPackReceiveInfo> mInfos;
    private LayoutInflater mInflater;
    /**
     * True when the current data holds a row of the current user; recomputed on every setData.
     */
    private boolean mIsContainerSelf = false;
    private Context                    mContext;

    public WinRedPacketCouponsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mInfos = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public RedPackReceiveInfo getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The ViewHolder stored as the tag lets a recycled row skip the findViewById lookups.
            convertView = mInflater.inflate(R.layout.nim_item_coupons_receive, null);
            holder = new ViewHolder();
            holder.mHeadIv = (HeadImageView) convertView.findViewById(R.id.img_head);
            holder.mDetailInfo = (TextView) convertView.findViewById(R.id.tv_receive_name);
            holder.mDateTime = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RedPackReceiveInfo info = mInfos.get(position);
        String detailInfo;
        // The comparison calls equals on the receiver id, so a row with a null receiver id throws
        // here; a match also sets the flag, which only setData clears again.
        if (info.getReceiveCustomerId().equals(WinUserManagerHelper.getUserManager(mContext).getUserInfo().getId())) {
            detailInfo=mContext.getString(R.string.nim_mine);
            mIsContainerSelf = true;
        } else {
            detailInfo = info.getName();
        }
        holder.mDetailInfo.setText(detailInfo);
        holder.mDateTime.setText(info.getReceiveTime());
        return convertView;
    }

    public boolean isContainerSelf(){
        return mIsContainerSelf;
    }
    private static class ViewHolder {
        HeadImageView mHeadIv;
        TextView      mDetailInfo;
        TextView      mDateTime;
    }
    /**
     * Clears the flag before scanning every row, so after three rows where only the second is the
     * current user, isContainerSelf returns true before the list redraws.
     */
    public void setData(List<RedPackReceiveInfo> infos) {
        mInfos.clear();
        mInfos.addAll(infos);
        mIsContainerSelf = false;
        for (RedPackReceiveInfo info : mInfos) {
            if (info.getReceiveCustomerId().equals(WinUserManagerHelper.getUserManager(mContext).getUserInfo().getId())) {
                mIsContainerSelf = true;
            }
        }
        notifyDataSetChanged();
    }
}
