/*
 * Shows a list of strings, each row with a checkbox, and lets the user pick one entry, which is
 * reported through a listener when the submit button is pressed. The constructor stores the list,
 * the title, a mode string and an initially chosen channel, then inflates the layout and wires up
 * the list and the button. The adapter sets each row's checkbox from mSelectedItem, or from
 * mChannel until any box changes, and the checkbox listener writes mSelectedItem back. onClick
 * reads that shared field to decide between a toast, a plain dismiss, or a dismiss followed by
 * onOk.
 */
package zct.hsgd.component.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import zct.hsgd.widget.WinToast;

public class JslectPickerDialog extends Dialog implements View.OnClickListener {

    private ArrayList<String> data;
    private Context mContext;
    private ListView mChannelList;


    private Button mButton;
    private String mtitle;

    private LayoutInflater mInflater;
    private String type;
    private TextView mTvTitle;
    /**
     * mSelectedItem has three states: null means no checkbox has changed yet, "" means the last
     * change unchecked a box, and any other value is the picked entry; mChannel is the preselected
     * entry.
     */
    private String mSelectedItem, mChannel;
    private OnChannelPickerDialog mListener;

    private ChannelListAdapter mChannelListAdapter;

    /**
     * A row click only redraws the list; the selection itself changes only through the row
     * checkboxes.
     */
    AdapterView.OnItemClickListener mChannelListOnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


            mChannelListAdapter.notifyDataSetChanged();

        }
    };

    /**
     * The context must be an Activity, because initView casts it to call runOnUiThread; where is
     * the mode checked against "0", and ch is the entry checked at start.
     */
    public JslectPickerDialog(Context context, String title, ArrayList<String> data, String where, String ch) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.data = data;
        this.mtitle = title;
        this.type = where;
        this.mChannel = ch;
        this.mInflater = getLayoutInflater();
        setContentView(R.layout.component_slect_dialog_layout);
        initView();

    }

    private void initView() {
        mChannelList = (ListView) findViewById(R.id.channellist);
        mTvTitle = (TextView) findViewById(R.id.title);


        mButton = (Button) findViewById(R.id.btn_submit);
        mButton.setOnClickListener(this);
        mChannelList.setOnItemClickListener(mChannelListOnItemClick);
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter is created only once, and later runs just refresh it, so the list
                // keeps one adapter bound to the same data list.
                if (mChannelListAdapter == null) {
                    mChannelListAdapter = new ChannelListAdapter();
                    mChannelList.setAdapter(mChannelListAdapter);
                } else {
                    mChannelListAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        // mSelectedItem stays null until a checkbox changes. Unchecking sets it to "", which
        // counts as no choice here as well.
        if (TextUtils.isEmpty(mSelectedItem)) {
            // With no choice made, the dialog closes only if a channel was preselected, for
            // example mChannel "A" dismisses without calling onOk; a null mChannel also dismisses,
            // since "".equals(null) is false.
            if ("".equals(mChannel)) {
                WinToast.show(mContext, mContext.getResources().getString(R.string.select_please));
            } else {
                dismiss();
            }
        } else {
            // The dialog is dismissed before onOk runs, so the listener gets the choice after the
            // dialog has closed.
            dismiss();
            if (mListener != null) {
                mListener.onOk(mSelectedItem);
            }
        }
    }

    /**
     * 设置回调接口
     */
    public void setOnChannelSelectListener(OnChannelPickerDialog listener) {
        mListener = listener;
    }

    /**
     * 对话框弹出对应回调接口
     */
    public interface OnChannelPickerDialog {
        public void onOk(String selectedItem);

        public void onCancel();

        public void onBack();
    }

    @Override
    public void onBackPressed() {
        // The listener's onBack fires on every back press, after the base class handles the press.
        super.onBackPressed();
        if (mListener != null) {
            mListener.onBack();
        }
        dismiss();
    }

    private class ChannelListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ChannelViewHolder ch;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.component_pick_item_layout, null);
                ch = new ChannelViewHolder();
                ch.channel = (TextView) convertView.findViewById(R.id.name);
                ch.btn = (CheckBox) convertView.findViewById(R.id.icons);
                convertView.setTag(ch);
            } else {
                ch = (ChannelViewHolder) convertView.getTag();
            }
            ch.channel.setText(data.get(position));
            // The old listener is removed before setChecked, because a recycled row would
            // otherwise fire the previous row's listener and overwrite mSelectedItem with the
            // wrong entry.
            ch.btn.setOnCheckedChangeListener(null);
            if (type.equals("0")) {
                if (mSelectedItem == null) {
                    ch.btn.setChecked(TextUtils.equals(mChannel, data.get(position)));
                } else {
                    ch.btn.setChecked(TextUtils.equals(data.get(position), mSelectedItem));
                }
            } else {
                if (mSelectedItem == null) {
                    ch.btn.setChecked(TextUtils.equals(mChannel, data.get(position)));
                } else {
                    ch.btn.setChecked(TextUtils.equals(data.get(position), mSelectedItem));
                }
            }

            ch.btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // In mode "0" each change refreshes the list, so the row checked earlier is
                    // redrawn unchecked. In other modes there is no refresh: after checking A then
                    // B, both boxes can show as checked while mSelectedItem is B.
                    if (type.equals("0")) {
                        if (b) {
                            mSelectedItem = data.get(position);
                            mChannelListAdapter.notifyDataSetChanged();
                        } else {
                            // Unchecking stores "" instead of null, so the rows stop falling back
                            // to mChannel and onClick treats it as no choice.
                            mSelectedItem = "";
                            mChannelListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (b) {
                            mSelectedItem = data.get(position);

                        } else {
                            mSelectedItem = "";
                        }
                    }

                }
            });
            return convertView;
        }

        /**
         * The holder is kept in the row's tag, so recycled rows skip findViewById.
         */
        class ChannelViewHolder {
            TextView channel;
            CheckBox btn;
        }
    }

}
