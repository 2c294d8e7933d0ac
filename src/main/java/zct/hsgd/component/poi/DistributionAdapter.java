package zct.hsgd.component.poi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zct.hsgd.component.location.R;
import zct.hsgd.component.protocol.datamodle.DistriResult;
import zct.hsgd.component.protocol.datamodle.M883RecordsDistribution;

/**
 * Lists the distribution entries of one M883RecordsDistribution, one row per element of its result
 * list, using the shared row layout.
 */
public class DistributionAdapter extends BaseAdapter {

    private Context mContext;
    private M883RecordsDistribution mDistribution;
    public DistributionAdapter(Context context, M883RecordsDistribution distribution) {

        this.mContext = context;
        this.mDistribution = distribution;
    }

    @Override
    public int getCount() {
        // The distribution and its result list must be non-null before the adapter is attached; an
        // empty list shows no rows.
        return mDistribution.result.size();
    }

    @Override
    public Object getItem(int position) {
        return mDistribution.result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled: a new row is inflated and its views are looked up only once, then the
        // holder is reused through the view tag.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.gaode_item_store_opration, null);
            viewHolder.mDistribution = ((TextView) convertView.findViewById(R.id.tv_distribution));
            viewHolder.mDistributionBrand = ((TextView) convertView.findViewById(R.id.tv_distribution_brand));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 获取当前view集合索引对应的数据
        DistriResult temp = (DistriResult) getItem(position);

        // 根据数据设置到视图上
        viewHolder.mDistribution.setText(temp.distributionDesc);
        // Both fields of the entry are written on every call, so a recycled row never keeps text
        // from an earlier position.
        viewHolder.mDistributionBrand.setText(temp.productName);
        return convertView;
    }

    static class ViewHolder {
        private TextView mDistribution;
        private TextView mDistributionBrand;
    }
}
