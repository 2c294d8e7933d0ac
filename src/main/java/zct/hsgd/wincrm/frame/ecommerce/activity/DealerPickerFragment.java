/*
 * Lets the user pick one dealer from a list passed in the launching intent and returns the choice
 * to the caller. The list arrives as a parcelable list extra and is shown through the inner
 * adapter. Each row's checked flag lives on the M1314Response objects themselves, so the click
 * handler, the dialog callbacks and getView all share that selection state. A tap marks exactly
 * one dealer; a confirm dialog then either hands that dealer back as an activity result or undoes
 * the mark.
 */
package zct.hsgd.wincrm.frame.ecommerce.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p7xx.model.M1314Response;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class DealerPickerFragment extends WinResBaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private ListView mDealerListView;
    private List<M1314Response> mDealerList = null;
    private M1314Response mCurrDealer;
    private DealerListAdapter mDealerListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_dealer_picker);
        // When the intent has no extras the list stays null, and the adapter reads mDealerList
        // directly.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mDealerList = b.getParcelableArrayList("shopping_cart_dealer_list");
        }
        mTitleBarView.setBackBtnVisiable(View.VISIBLE);
        mTitleBarView.setTitle(getApplicationContext().getResources().getString(R.string.select_dealer));
        // The fragment itself is the back listener, so a press on the title bar's back button
        // arrives in onClick below.
        mTitleBarView.setBackListener(this);
        mDealerListView = (ListView) findViewById(R.id.dealerlist);
        mDealerListView.setVisibility(View.VISIBLE);
        mDealerListAdapter = new DealerListAdapter();
        mDealerListView.setAdapter(mDealerListAdapter);
        mDealerListView.setOnItemClickListener(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Clearing every flag first keeps at most one dealer checked: tapping row 2 after row 0
        // leaves only row 2 ticked.
        for (M1314Response dealer : mDealerList) {
            dealer.setChecked(false);
        }
        mCurrDealer = mDealerList.get(position);
        mCurrDealer.setChecked(true);
        // Redraw now so the checkbox shows the new flags before the dialog covers the list.
        mDealerListAdapter.notifyDataSetChanged();
        showDialog();

    }

    private void showDialog() {
        WinDialogParam param = new WinDialogParam(WinDialogParam.CONFIRM_NORMAL);
        param.setTitleTxt(getString(R.string.select_dealer_dialog_title))
                .setMsgTxt(getString(R.string.select_dealer_dialog_msg) + mCurrDealer.getName())
                .setOkBtnTxt(getString(R.string.right_button_str));
        // Cancel undoes the tap: the row is unchecked and mCurrDealer is reset to null, so nothing
        // stays selected.
        param.setOnCancel(new Runnable() {
            @Override
            public void run() {
                mCurrDealer.setChecked(false);
                mDealerListAdapter.notifyDataSetChanged();
                mCurrDealer = null;
            }
        }).setOnOK(
                new Runnable() {
                    @Override
                    public void run() {
                        // The chosen dealer goes back under "shopping_cart_action_dealer" with
                        // RESULT_OK, and then the page closes.
                        Intent data = new Intent();
                        data.putExtra("shopping_cart_action_dealer", mCurrDealer);
                        setResult(Activity.RESULT_OK, data);
                        NaviEngine.doJumpBack(mActivity);
                    }
                }
        );

        createDialog(param).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the title bar back button is handled here; it leaves without setting a result.
            case R.id.back:
                NaviEngine.doJumpBack(mActivity);
                break;
            default:
                break;
        }
    }


    /**
     * Serves rows straight from mDealerList; item ids are simply the positions.
     */
    private class DealerListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDealerList.size();
        }

        @Override
        public M1314Response getItem(int position) {
            return mDealerList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row stores its views in a ViewHold tag, and a reused row
            // takes them back from that tag.
            ViewHold hldName;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.crm_gaode_item_retailsaler_address, null);
                hldName = new ViewHold();
                hldName.mName = (TextView) convertView.findViewById(R.id.name);
                hldName.mBtn = (CheckBox) convertView.findViewById(R.id.icon);
                // The checkbox ignores taps so they reach the list's item click handler, which
                // owns the checked state.
                hldName.mBtn.setClickable(false);
                convertView.setTag(hldName);
            } else {
                hldName = (ViewHold) convertView.getTag();
            }

            final M1314Response dealer = getItem(position);
            if (dealer != null) {
                hldName.mName.setText(dealer.getName());
                // The box is set both ways because a recycled row may still show the previous
                // dealer's state.
                if (dealer.isChecked()) {
                    hldName.mBtn.setChecked(true);
                } else {
                    hldName.mBtn.setChecked(false);
                }
            }

            return convertView;
        }

        class ViewHold {
            TextView mName;
            CheckBox mBtn;
        }
    }

}
