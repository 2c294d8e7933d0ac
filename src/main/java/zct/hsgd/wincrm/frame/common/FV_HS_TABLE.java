/*
 * Shows a resource's child resources as a table of name and description rows with dividers.
 * initFragment sets up the list with an empty adapter. When the resource data is ready,
 * onResourceDownloadSuccess fills the description and hands the children to the adapter. A tap on
 * a row calls back into the fragment, which opens the child through NaviEngine.
 */
package zct.hsgd.wincrm.frame.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.GridItemDecoration;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.wincrm.R;

/**
 * Table block of the HS home pages: one row per child resource with its name on the left and its
 * description on the right, divided by thin lines. The resource's own description is shown above
 * the table and hidden when empty. Tapping a row opens that child.
 */
public class FV_HS_TABLE extends WinResBaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.desc)
    TextView mDesc;

    private TableAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_cmmn_fv_hs_table);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Dividers of 0.5 dp in colour C404 are drawn between rows, with none after the last row.
        mRecyclerView.addItemDecoration(new GridItemDecoration.Builder(WinBase.getApplicationContext())
                .setVerticalSpanDp(0.5f)
                .setHorizontalSpanDp(0.5f)
                .setShowLastLine(false)
                .setColorResource(R.color.C404)
                .build());
        // The adapter starts empty and is attached now, so the list is set up before the resource
        // data arrives.
        mAdapter = new TableAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        // Runs after super has handled the download and reads mResObj's data. An empty or null
        // description makes the text view GONE, so it leaves no blank gap.
        String desc = mResObj.getResData().getDesc();
        if (TextUtils.isEmpty(desc)) {
            mDesc.setVisibility(View.GONE);
        } else {
            mDesc.setText(desc);
            mDesc.setVisibility(View.VISIBLE);
        }
        // Children are looked up by the resource's tree code. setData copies them, so later
        // changes to this list do not reach the table.
        List<ResourceObject> children = ResourceObject.getChildsNood(mResObj.getTreeCode());
        mAdapter.setData(children);
    }

    private void openChild(ResourceObject child) {
        // Navigation is built from the parent resource and the chosen child, and run at once.
        new NaviEngine(mResObj, child, mActivity).doAction();
    }

    static class TableAdapter extends RecyclerView.Adapter<TableAdapter.VH> {
        private final FV_HS_TABLE mFragment;
        private final List<ResourceObject> mData = new ArrayList<>();

        TableAdapter(FV_HS_TABLE fragment) {
            mFragment = fragment;
        }

        /**
         * Clearing first makes a repeated download replace the rows instead of appending to them.
         * A null list leaves the table empty, and notifyDataSetChanged redraws every row.
         */
        void setData(List<ResourceObject> data) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.crm_item_cmmn_fv_hs_table, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // child is final, so the click listener made for this position opens exactly this
            // resource; when the holder is recycled and bound again, a new listener replaces this
            // one.
            final ResourceObject child = mData.get(position);
            holder.mName.setText(child.getResData().getName());
            holder.mValue.setText(child.getResData().getDesc());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFragment.openChild(child);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        static class VH extends RecyclerView.ViewHolder {
            final TextView mName;
            final TextView mValue;

            VH(@NonNull View itemView) {
                super(itemView);
                // The row views are looked up once per holder and reused on every bind.
                mName = itemView.findViewById(R.id.hs_table_name);
                mValue = itemView.findViewById(R.id.hs_table_value);
            }
        }
    }
}
