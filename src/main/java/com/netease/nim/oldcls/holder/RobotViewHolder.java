/*
 * Binds a row holding an AitContactItem that wraps NimRobotInfo. convert looks up the avatar and
 * name views in the given row, then shows the robot's name and loads its avatar by account.
 */
package com.netease.nim.oldcls.holder;

import android.widget.TextView;

import com.netease.nim.oldcls.ait.model.AitContactItem;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

import zct.hsgd.nimsdk.R;

public class RobotViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, AitContactItem<NimRobotInfo>> {
    private HeadImageView headImageView;
    private TextView nameTextView;

    public RobotViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, AitContactItem<NimRobotInfo> data, int position, boolean isScrolling) {
        // Views are looked up again on every convert, so the fields always point at the row
        // currently being bound.
        inflate(holder);
        refresh(data.getModel());
    }

    public void inflate(BaseViewHolder holder) {
        headImageView = holder.getView(R.id.imageViewHeader);
        nameTextView = holder.getView(R.id.textViewName);
    }

    public void refresh(NimRobotInfo robot) {
        // The image is reset before loading, so a reused row does not keep the previous avatar
        // while the new one loads.
        headImageView.resetImageView();
        nameTextView.setText(robot.getName());
        headImageView.loadBuddyAvatar(robot.getAccount());
    }
}
