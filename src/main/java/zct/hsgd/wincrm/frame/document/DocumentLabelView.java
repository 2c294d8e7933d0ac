/*
 * Shows one form item as a text label. The item's name goes into the name text view of an inflated
 * layout, and its value is filled in but hidden. The constructor clears padding, inflates the
 * layout into this view, then adds an optional tap action, the item's background colour and
 * padding by item type. The label holds no answer of its own; getQuestionLable returns the name it
 * displays.
 */
package zct.hsgd.wincrm.frame.document;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wincrm.R;

public class DocumentLabelView extends DocumentBaseView<DocumentFormItem> {

    protected LayoutInflater mInflater;
    protected View mLayoutView;
    // 默认下间距，字体行间距默认不要间距
    protected int mVerPadding = 0;
    private int mHorPadding = 0;
    private TextView mNameTextView;
    private TextView mValueTextVieww;
    protected Activity mOwnerActivity;

    /**
     * 缺省参数构造方法，建议由代码来动态创建View时使用
     */
    public DocumentLabelView(Activity activity, DocumentFormItem obj, boolean isLastItem) {
        super(activity, obj);

        if (isLastItem)
        {
            mVerPadding = 0;
        }

        // Zero padding is the starting point for every item type; the switch below replaces it
        // only for items that are not images.
        setPadding(0, 0, 0, 0);

        // 初始化静态界面
        mInflater = LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout to it and returns this view itself.
        // So mLayoutView, the background colour and the findViewById lookups all refer to this
        // view.
        View layout = mInflater.inflate(R.layout.component_wgt_dcmt_label_layout, this);
        mLayoutView = layout;

        mNameTextView = (TextView) mLayoutView.findViewById(R.id.label_name);
        mValueTextVieww= (TextView) mLayoutView.findViewById(R.id.label_value);

        mNameTextView.setText(mObj.getName());
        mValueTextVieww.setText(mObj.getValue());

        // The value text is set but marked GONE, so it takes no space and only the name shows.
        mValueTextVieww.setVisibility(View.GONE);

        mOwnerActivity = activity;

        if(mObj instanceof DocumentFormItem) {
            DocumentFormItem itemObj = mObj;

            final String sActionCode = itemObj.getActionCode();

            // Items without an action code get no click listener, so tapping them does nothing.
            if(!TextUtils.isEmpty(sActionCode)) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NaviTreecodeJump.jumpByTreecode(mOwnerActivity, sActionCode);
                    }
                });
            }

            int nBgColorValue = itemObj.getBgColor();
            if (mLayoutView != null)
            {
                mLayoutView.setBackgroundColor(nBgColorValue);

                int nHor = UtilsScreen.dip2pix(getContext(), mHorPadding);
                // Both paddings start from 0 dip in this class, unlike the 26 dip bottom gap that
                // the image view uses by default.
                int nVer = UtilsScreen.dip2pix(getContext(), mVerPadding);

                int type = itemObj.getType();

                switch (type)
                {
                    case DocumentFormItem.TYPE_LABEL:
                    {
                        setPadding(nHor, 0, nHor, nVer);
                        break;
                    }
                    // An image item keeps the zero padding set above.
                    case DocumentFormItem.TYPE_IMAGE:
                    {
                        break;
                    }
                    default:
                    {
                        setPadding(nHor, 0, nHor, nVer);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void clearValue() {

    }

    @Override
    protected JSONObject getValue() {
        return null;
    }

    @Override
    protected void setValue(JSONObject jsonValue) {

    }

    @Override
    protected String getQuestionLable() {
        // Returns the displayed name text, which is the item's name as set in the constructor.
        return mNameTextView.getText().toString();
    }

    @Override
    protected boolean isRequired() {
        return false;
    }
}
