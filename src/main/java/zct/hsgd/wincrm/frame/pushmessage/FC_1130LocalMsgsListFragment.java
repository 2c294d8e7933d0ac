/*
 * Displays CalendarAlert entries in a ListView through a BaseAdapter. Each row's text is the alert
 * description with the child name and the alert title filled into its placeholders. After
 * resources download, the progress dialog is hidden and queryDatas runs. queryDatas does nothing
 * while mChildName is null; otherwise it clears mMsgs on a background thread while holding the
 * list's lock, then tells the adapter to refresh on the UI thread.
 */
package zct.hsgd.wincrm.frame.pushmessage;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.protocol.datamodle.CalendarAlert;
import zct.hsgd.wincrm.R;

/**
 * Lists CalendarAlert entries in a ListView.
 */
public class FC_1130LocalMsgsListFragment extends WinResBaseFragment {

    private MessageAdapter mAdapter;
    private List<CalendarAlert> mMsgs;

    private ListView mListView;

    /**
     * Substituted for "${name}" in each alert description. queryDatas returns early while it is
     * null.
     */
    private String mChildName;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_pm_fc1130);

        mMsgs = new ArrayList<CalendarAlert>();
        mListView = (ListView) findViewById(R.id.acvt_fc1130_msgs_listview);

        mAdapter = new MessageAdapter();
        mListView.setAdapter(mAdapter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onResourceDownloadSuccess() {
        mActivity.hideProgressDialog();
        queryDatas();
    }

    private void queryDatas() {

        if (mChildName == null) {
            return;
        }
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // The clear runs off the UI thread, holding the list's monitor while it empties.
                synchronized (mMsgs) {
                    mMsgs.clear();
                    return null;
                }

            }

            @Override
            protected void onPostExecute(Void result) {
                // Runs on the UI thread after the background clear, so the ListView re-reads the
                // emptied list.
                mAdapter.notifyDataSetChanged();
            }

        }.execute();

    }

    class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMsgs == null ? 0 : mMsgs.size();
        }

        @Override
        public Object getItem(int position) {
            return mMsgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // A new row is inflated only when there is no recycled view; its views are cached
                // in a ViewHolder stored as the tag.
                convertView = mInflater.inflate(R.layout.crm_item_pm_fc1130, null);
                holder = new ViewHolder();
                holder.mMsgTv = (TextView) convertView.findViewById(R.id.item_fc_1130_msg_content);
                holder.mTimeTv = (TextView) convertView.findViewById(R.id.item_fc_1130_msg_time);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CalendarAlert alert = mMsgs.get(position);

            // Fills the placeholders: with mChildName "A" and title "T", "Hi ${name}, ${title}"
            // becomes "Hi A, T". Both values must be non-null, since String.replace throws
            // NullPointerException on a null replacement.
            String msg = alert.getAlertDes().replace("${name}", mChildName).replace("${title}", alert.getTitle());

            holder.mMsgTv.setText(msg);
            holder.mTimeTv.setText(alert.getAlertDate());
            return convertView;
        }

    }

    static class ViewHolder {
        public TextView mMsgTv;
        public TextView mTimeTv;
    }
}
