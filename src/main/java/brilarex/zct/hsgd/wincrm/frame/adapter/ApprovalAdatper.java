/*
 * Shows approval records in a recycler list, one row each, giving the applicant, organisation,
 * activity name and audit time. The action label reads go-approve or go-look, based on the list
 * type set through setType.
 */
package brilarex.zct.hsgd.wincrm.frame.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import brilarex.zct.hsgd.wincrm.frame.RetailConstants;
import brand.zct.hsgd.wincrm.R;

import java.util.List;

import zct.hsgd.component.protocol.brilarex.model.ApprovalList;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;

/**
 * @description 审批适配器
 */

public class ApprovalAdatper extends BaseRecyclerAdapter<ApprovalAdatper.ViewHolder,ApprovalList> {
    //0待审批 1已审批
    private int mType;
    public ApprovalAdatper(List<ApprovalList> list) {
        super(list);
    }

    /**
     * The type is read during binding, so rows bound before a change keep their old label until
     * they are bound again.
     */
    public void setType(int type){
        mType = type;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, ApprovalList list) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.mPersionTV.setText(list.getSendPerson());
        viewHolder.mOrganizationTV.setText(list.getOrganizationRel());
        viewHolder.mActivityNameTV.setText(list.getActivityName());
        viewHolder.mTimeTV.setText(list.getAuditTime());
        // A type matching neither constant sets no action text, so a recycled row keeps whatever
        // label it had before.
        if(mType == RetailConstants.TYPE_PENDING_APPROVAL){
            viewHolder.mControlTV.setText(WinBase.getApplicationContext().getResources().getString(R.string.work_go_approval));
        }else if(mType == RetailConstants.TYPE_APPROVALED){
            viewHolder.mControlTV.setText(WinBase.getApplicationContext().getResources().getString(R.string.work_go_look));
        }
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout attributes get no layout params from the
        // RecyclerView.
        View inflate = inflater.inflate(R.layout.brand_item_approval, null);
        return new ViewHolder(inflate);
    }


    /**
     * Looks up each row's text views once, when the holder is created, so binding only sets their
     * text.
     */
    class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder{
        private TextView mPersionTV;//申请人
        private TextView mControlTV;//操作
        private TextView mOrganizationTV;//组织关系
        private TextView mActivityNameTV;//活动名称
        private TextView mTimeTV;//审核时间

        public ViewHolder(View itemView) {
            super(itemView);
            mPersionTV = (TextView) itemView.findViewById(R.id.tv_persion);
            mControlTV = (TextView) itemView.findViewById(R.id.tv_control);
            mOrganizationTV = (TextView) itemView.findViewById(R.id.tv_organization);
            mActivityNameTV = (TextView) itemView.findViewById(R.id.tv_activityname);
            mTimeTV = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
