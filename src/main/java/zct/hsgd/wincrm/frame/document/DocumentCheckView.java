/*
 * Renders one multiple-choice question as a label plus one CheckBox per option, and converts the
 * set of checked options to and from JSON. initView builds the boxes and wires each box's change
 * listener to addValue or removeValue, so mValues tracks what is checked on screen. getValue reads
 * that list, clearValue unchecks the boxes, and setValue checks them; both of those reach mValues
 * through the same listener. The constructor then applies the item's background colour and
 * padding, and makes the view a tap-to-jump target when the item has an action code.
 */
package zct.hsgd.wincrm.frame.document;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * 复选显示控件
 */
public class DocumentCheckView extends DocumentBaseView<DocumentFormItem> {

    //垂直间距
    protected int mVerPadding = 0;
    //水平间距
    private int mHorPadding = 0;

    protected LayoutInflater mInflater;
    protected View mLayoutView;
    private TextView mNameLabel;

    //控件的容器
    private LinearLayout mCheckPanel;

    protected Activity mOwnerActivity;

    /**
     * 复选项集合
     */
    private SparseArray<CheckBox> mOptionsArray;
    /**
     * Option ids that are currently checked, kept in the order they were checked and without
     * duplicates; getValue emits its itemoptions in this order.
     */
    private ArrayList<String> mValues;

    /**
     * @param ownerActivity 所在的Activity
     * @param obj           要渲染的每个控件对象
     * @param isLastView    由调用者告诉我是不是最后一个View 如果是最后一个;就干掉垂直的属性。
     */
    public DocumentCheckView(final Activity ownerActivity, DocumentFormItem obj, boolean isLastView) {
        super(ownerActivity, obj);

        // Builds the label and the checkboxes from mObj, which super has stored. The background
        // and padding below need the mLayoutView that it inflates.
        initView();
        // mVerPadding already starts at 0, so for the last view the bottom padding stays at 0dp
        // either way.
        if (isLastView) mVerPadding = 0;

        //跟其它控件几乎一样指定背景
        mOwnerActivity = ownerActivity;

        if (mObj instanceof DocumentFormItem) {
            DocumentFormItem item = mObj;

            //进行跳转的Code
            final String sActionCode = item.getActionCode();
            // Only items with a non-empty action code become clickable; a tap opens the target
            // named by that code through NaviTreecodeJump.
            if (!TextUtils.isEmpty(sActionCode)) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NaviTreecodeJump.jumpByTreecode(mOwnerActivity, sActionCode);
                    }
                });
            }

            int color = item.getBgColor();
            if (mLayoutView != null) {
                mLayoutView.setBackgroundColor(color);

                //屏幕DP换算边距
                int horpadding_px = UtilsScreen.dip2pix(getContext(), mHorPadding);
                // Converts dp to pixels; with both spacings at 0, the padding is 0 pixels on every
                // side.
                int verpadding_px = UtilsScreen.dip2pix(getContext(), mVerPadding);

                //图片类型不设置间距
                switch (item.getType()){
                    case DocumentFormItem.TYPE_IMAGE:
                        break;
                    default:
                        // Top padding is always 0. Left and right get the horizontal spacing, and
                        // the bottom gets the vertical spacing.
                        setPadding(horpadding_px, 0, horpadding_px, verpadding_px);
                }
            }
        }
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(getContext());
        mLayoutView = mInflater.inflate(R.layout.component_wgt_dcmt_check_layout, this);
        mNameLabel = (TextView) mLayoutView.findViewById(R.id.label_name);
        mCheckPanel = (LinearLayout) mLayoutView.findViewById(R.id.checkpanel);

        mNameLabel.setText(mObj.getName());

        // Created empty before the boxes, so the contains check below never matches and every box
        // starts unchecked; saved answers arrive later through setValue.
        mValues = new ArrayList<>();

        List<DocumentFormItem.OptionItem> optionlist = mObj.getOptions();
        if (!UtilsCollections.isEmpty(optionlist)) {
            mOptionsArray = new SparseArray<>();
            int size = optionlist.size();
            for (int i = 0; i < size; i++) {
                DocumentFormItem.OptionItem item = optionlist.get(i);
                CheckBox cb = (CheckBox) mInflater.inflate(R.layout.component_wgt_dcmt_checkbox_layout, null);
                cb.setText(item.mName);
                // The option id travels on the tag. The listener, setValue and getValue all
                // identify options by this string.
                cb.setTag(item.mId);
                cb.setChecked(mValues.contains(item.mId));
                // Keeps mValues in step with the box: checking adds the tag id (ignored if it is
                // already present), and unchecking removes it. Calls to setChecked from clearValue
                // and setValue also pass through here whenever the state actually changes.
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        WinLog.t("the cb is checked: " + isChecked);
                        String id = (String) buttonView.getTag();
                        if (isChecked) {
                            addValue(id);
                        } else {
                            removeValue(id);
                        }
                    }
                });
                // Read-only items get disabled boxes, so the user cannot change mValues, but
                // setValue can still check them.
                cb.setEnabled(!mObj.isReadOnly());
                mCheckPanel.addView(cb);
                // Keyed by position 0 to size-1, which lets clearValue and setValue fetch the
                // boxes with get(j) over the same range.
                mOptionsArray.put(i, cb);
            }
        }

        if (mObj.isReadOnly()) {
            mCheckPanel.setEnabled(false);
        }
    }

    private void addValue(String item) {
        if (!mValues.contains(item)) {
            mValues.add(item);
        }
    }

    private void removeValue(String item) {
        mValues.remove(item);
    }

    @Override
    protected JSONObject getValue() {
        JSONObject retobj = new JSONObject();
        try {
            // Null marks a required question with nothing checked, and DocumentContainer.getValues
            // treats null as unanswered. An optional question with nothing checked still returns
            // the full object, with an empty itemoptions array.
            if (isRequired() && mValues.size() == 0) {
                retobj = null;
            } else {
                JSONArray multiarray = new JSONArray();
                for (String key : mValues) {
                    JSONObject temp = new JSONObject();
                    if (!UtilsCollections.isEmpty(mObj.getOptions())) {
                        // Looks up the checked id among the options to fill in its name and
                        // description; if no option has that id, an empty object is still
                        // appended. Example: for options with ids "1" and "2" where the user
                        // checks "2" and then "1", itemoptions becomes
                        // [{itemkey:"2",...},{itemkey:"1",...}], with itemkey and itemvalue both
                        // holding the id.
                        for (int i = 0; i < mObj.getOptions().size(); i++) {
                            DocumentFormItem.OptionItem t = mObj.getOptions().get(i);
                            //拿到和当前的itemid 相同的话 就把这个key保存起来
                            if (t.mId.equals(key)) {
                                temp.put("itemkey", key);
                                temp.put("itemname", t.mName);
                                temp.put("itemdesc", t.mDesc);
                                temp.put("itemvalue", key);
                            }
                        }
                    }
                    multiarray.put(temp);
                }
                // itemname is the question name, which DocumentContainer uses as the key when it
                // restores a saved draft into this view.
                retobj.put("itemkey", mObj.getKey());
                retobj.put("itemname", mObj.getName());
                retobj.put("itemtype", mObj.getTypeString(mObj.getType()));
                retobj.put("itemdatatype", mObj.getDataTypeString(mObj.getDatatype()));
                retobj.put("itemoptions", multiarray);
            }
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned, not null.
            WinLog.e(e);
        }
        return retobj;
    }

    @Override
    protected boolean isRequired() {
        return (mObj.getRequired());
    }

    @Override
    protected void clearValue() {
        // Each uncheck fires the box listener, which removes that id from mValues, so the list
        // ends up empty.
        if (!UtilsCollections.isEmpty(mOptionsArray)) {
            int size = mOptionsArray.size();
            for (int i = 0; i < size; i++) {
                CheckBox cb = mOptionsArray.get(i);
                cb.setChecked(false);
            }
        }
    }

    //只匹配itemvalue然后把对应的选项重新选中
    @Override
    protected void setValue(JSONObject value) {
        if (value.has("itemoptions")) {
            JSONArray multiArray = value.optJSONArray("itemoptions");
            if (multiArray != null && multiArray.length() > 0) {
                try {
                    int size = multiArray.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject singleobj = multiArray.getJSONObject(i);
                        if (singleobj != null) {
                            String itemvalue = singleobj.optString("itemvalue");
                            //再次检测Value是否存在
                            if (!UtilsCollections.isEmpty(mOptionsArray)) {
                                int size2 = mOptionsArray.size();
                                for (int j = 0; j < size2; j++) {
                                    CheckBox cb = mOptionsArray.get(j);
                                    String cbtag = (String) cb.getTag();
                                    if (cbtag.equals(itemvalue)) {
                                        // Checking fires the box listener, so the id also lands in
                                        // mValues. Values that match no tag are ignored, and boxes
                                        // not named in the array keep their current state.
                                        cb.setChecked(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed entry ends the loop; boxes checked from earlier entries stay
                    // checked.
                    WinLog.e(e);
                }
            }
        }
    }

    @Override
    protected String getQuestionLable() {
        // Returns the name text set in initView; DocumentContainer inserts it into its
        // missing-answer message.
        return mNameLabel.getText().toString();
    }
}
