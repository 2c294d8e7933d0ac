package zct.hsgd.wincrm.frame.pushmessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.wincordova.WinCordovaHelper;
import zct.hsgd.winbase.db.BaseDBOperator;
import zct.hsgd.winbase.parser.model.ActionItemModel;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.preorder.SimpleBaseAdapter;

public class FC1110PushMessageListFragment extends WinResBaseFragment {

    private ListView mListView;
    private MsgAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setContentView(R.layout.crm_frgt_pm_main);
        mListView = (ListView) findViewById(R.id.pmListView);
        mAdapter = new MsgAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(findViewById(R.id.emptyView));
        mListView.setOnItemClickListener(mItemClickListener);
        queryData();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // There is no header, so the tapped position maps straight to the adapter item.
            ActionItemModel item = (ActionItemModel) parent.getAdapter().getItem(position);
            openItem(item);
        }
    };

    private void openItem(ActionItemModel item) {
        WinLog.t("click message: ", item.mPageType, item.mPage);
        // Any other page type, or a page that fails isHttp, is ignored.
        if ("0".equals(item.mPageType)) {
            String url = item.mPage;
            if (isHttp(url)) {
                WinCordovaHelper.startWebContentActivity(mActivity, url, getString(R.string.lookup_msg));
            }
        }
    }

    public static boolean isHttp(String str) {
        return !TextUtils.isEmpty(str) && str.length() >= 10 && str.startsWith("http://");
    }

    @Override
    public void onResume() {
        super.onResume();
        queryData();
    }

    private void queryData() {
        BaseDBOperator operator = BaseDBOperator.getInstance(mActivity);
        // Rows come newest first, which the duplicate filter below relies on.
        List<ActionItemModel> all = operator.getActionItemModels("type IN(?,?,?,?,?,?)",
                new String[]{"503"}, null, null, "timestamp desc", 0);
        List<ActionItemModel> news = new ArrayList<ActionItemModel>(all.size());
        Set<String> idSet = new HashSet<String>(all.size());
        // keep only the newest message per action id
        for (ActionItemModel item : all) {
            if (!idSet.contains(item.mActionId)) {
                news.add(item);
                idSet.add(item.mActionId);
            }
        }
        mAdapter.setItems(news);
        WinLog.t("messages....");
        // Logs every fetched row, duplicates included.
        for (ActionItemModel item : all) {
            WinLog.t(item.mPageType, item.mPage);
        }
    }

    @Override
    protected void onResourceDownloadSuccess() {
        // Only hides the progress dialog; the list itself comes from the database, not the
        // download.
        hideProgressDialog();
    }

    private class MsgAdapter extends SimpleBaseAdapter<ActionItemModel> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled rows are reused, and the text is reset on every bind.
                convertView = mInflater.inflate(R.layout.crm_item_pm_list, null);
            }
            ActionItemModel item = getItem(position);
            setText(convertView, R.id.text, item.mMsg);
            return convertView;
        }
    }
}
