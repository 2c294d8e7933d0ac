/*
 * Shows WeelIml names in a grid and marks at most one item as selected through the TextView's
 * selected state. An mSelectPosition of -1 means no item is selected.
 */
package brilarex.zct.hsgd.wincrm.frame.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import brand.zct.hsgd.wincrm.R;

import java.util.List;

import zct.hsgd.widget.WeelIml;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;

public class GridViewAdapter extends BaseRecyclerAdapter<GridViewAdapter.ViewHolder,WeelIml> {
    private int mSelectPosition = -1;
    public GridViewAdapter(List<WeelIml> list) {
        super(list);
    }

    /**
     * Refreshes every item, so the previously selected item is cleared and the new one is marked
     * in one pass.
     */
    public void setSelectPosition(int position){
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, WeelIml list) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mNameTV.setText(list.getName());
        // Both branches set the state, because a recycled holder may still be marked selected from
        // another position.
        if(mSelectPosition == position){
            viewHolder.mNameTV.setSelected(true);
        }else {
            viewHolder.mNameTV.setSelected(false);
        }
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.brand_item_gridview, null);
        return new ViewHolder(inflate);
    }


    class ViewHolder extends  BaseRecyclerViewHolder{
        private TextView mNameTV;//名字

        public ViewHolder(View itemView) {
            super(itemView);
            mNameTV = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }
}
