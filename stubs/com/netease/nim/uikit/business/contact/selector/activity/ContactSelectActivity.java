// Stand-in for the NetEase IM UIKit ContactSelectActivity: picks accounts, e.g. the members of a new team.
package com.netease.nim.uikit.business.contact.selector.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.local.LocalImCloud;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import zct.hsgd.nimsdk.R;

/**
 * Lists the other accounts the IM stand-in knows, by name, for multiple choice; the picked
 * accounts come back under RESULT_DATA as an ArrayList of String.
 */
public class ContactSelectActivity extends UI {

    public static final String RESULT_DATA = "RESULT_DATA";
    private static final String EXTRA_OPTION = "EXTRA_OPTION";

    private Option mOption;
    private ListView mListView;
    private final List<String> mAccounts = new ArrayList<>();

    /** What the picker offers and how much may be picked. */
    public static class Option implements Serializable {
        /** the screen's title */
        public String title;
        /** the most accounts that may be picked */
        public int maxSelectNum = Integer.MAX_VALUE;
        /** accounts already in, e.g. the team's members; shown but not offered */
        public ArrayList<String> alreadySelectedAccounts;
    }

    public static void startActivityForResult(Context context, Option option, int requestCode) {
        Intent intent = new Intent(context, ContactSelectActivity.class);
        intent.putExtra(EXTRA_OPTION, option);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOption = (Option) getIntent().getSerializableExtra(EXTRA_OPTION);
        if (mOption == null) {
            mOption = new Option();
        }
        if (!TextUtils.isEmpty(mOption.title)) {
            setTitle(mOption.title);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mListView = new ListView(this);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button confirm = new Button(this);
        confirm.setText(R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        loadContacts();
    }

    private void loadContacts() {
        // This stub takes its candidates from the local IM store's other accounts, not from the
        // UIKit's contact data as the NetEase picker does, and it shows them in a plain list with
        // no search or letter index.
        List<String> accounts = LocalImCloud.getInstance().getOtherAccounts();
        if (mOption.alreadySelectedAccounts != null) {
            accounts.removeAll(mOption.alreadySelectedAccounts);
        }
        mAccounts.clear();
        mAccounts.addAll(accounts);
        NimUserInfoCache.getInstance().getUserInfoFromRemote(new ArrayList<>(accounts),
                new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> users) {
                        showContacts();
                    }

                    @Override
                    public void onFailed(int code) {
                        showContacts();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        showContacts();
                    }
                });
    }

    private void showContacts() {
        final NimUserInfoCache cache = NimUserInfoCache.getInstance();
        if (PinYin.validate()) {
            Collections.sort(mAccounts, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return PinYin.compare(cache.getUserDisplayName(a), cache.getUserDisplayName(b));
                }
            });
        }
        List<String> names = new ArrayList<>();
        for (String account : mAccounts) {
            names.add(cache.getUserDisplayName(account));
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    private void confirm() {
        ArrayList<String> selected = new ArrayList<>();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i) && checked.keyAt(i) < mAccounts.size()) {
                selected.add(mAccounts.get(checked.keyAt(i)));
            }
        }
        if (selected.size() > mOption.maxSelectNum) {
            Toast.makeText(this, getString(R.string.nim_contact_select_max, mOption.maxSelectNum), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(RESULT_DATA, selected);
        setResult(RESULT_OK, data);
        finish();
    }
}
