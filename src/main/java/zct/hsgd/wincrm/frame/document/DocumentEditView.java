/*
 * An Android form field that shows a label and an EditText, both set up from a DocumentFormItem.
 * The constructor builds the view through initView, which chooses the keyboard type, fills in any
 * stored value and attaches the regex and length checks. getValue packs the typed text into a
 * JSONObject for submission, or returns null when validation fails, while setValue and clearValue
 * write to the same EditText. The text watcher and error share mNewIndex, so a too-long edit can
 * be cut back at the position where it began.
 */
package zct.hsgd.wincrm.frame.document;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class DocumentEditView extends DocumentBaseView<DocumentFormItem> {
    protected LayoutInflater mInflater;
    protected View mLayoutView;
    private EditText mEditText;
    private TextView mNameTextView;

    private TextWatcher mTextWatcher;
    /**
     * Error codes that error() switches on to pick the toast message and, for the length error, to
     * trim the text.
     */
    private static final int ERROR_TYPE_TOO_LONG = 0;
    private static final int ERROR_TYPE_ERROR_REGX = 1;

    protected int mVerPadding = 0;
    private int mHorPadding = 0;

    /**
     * Divisor for the EditText height: a value length of 100 gives 100 / 30 = 3 lines, and 20
     * gives 0, which is raised to 1.
     */
    private final static int MAXWORDS_EACH_LINE = 30;

    /**
     * Start offset of the most recent edit, written in beforeTextChanged and read by error() when
     * it deletes the excess character.
     */
    private int mNewIndex;
    protected Activity mOwnerActivity;

    public DocumentEditView(Activity context, DocumentFormItem item, boolean equalName) {
        super(context, item);
        if (equalName)
            mVerPadding = 0;

        initView();

        mOwnerActivity = context;
        if (mObj instanceof DocumentFormItem) {
            final DocumentFormItem obj = mObj;

            final String sActionCode = obj.getActionCode();
            // The click handler is installed only when an action code is present, so a field
            // without one takes no click action.
            if (!TextUtils.isEmpty(sActionCode)) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NaviTreecodeJump.jumpByTreecode(mOwnerActivity, sActionCode);
                    }
                });
            }
            int bgColor = obj.getBgColor();
            if (mLayoutView != null) {
                mLayoutView.setBackgroundColor(bgColor);
            }
        }
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this.getContext());
        // Inflating with this as the parent attaches the layout to this view, and the returned
        // view is this widget itself.
        mLayoutView = mInflater.inflate(R.layout.component_wgt_dcmt_edit_layout, this);
        mNameTextView = (TextView) mLayoutView.findViewById(R.id.label_name);
        mEditText = (EditText) mLayoutView.findViewById(R.id.edit);
        mNameTextView.setText(mObj.getName());
        mEditText.setHint(mObj.getDesc());

        // Strings and any unlisted data type keep the layout's default input type.
        switch (mObj.getDatatype()) {
            case DocumentFormItem.DATA_TYPE_STRING:
                break;
            case DocumentFormItem.DATA_TYPE_DATE:
                mEditText.setInputType(InputType.TYPE_CLASS_DATETIME);
                break;
            case DocumentFormItem.DATA_TYPE_FLOAT:
                mEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case DocumentFormItem.DATA_TYPE_INTEGER:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case DocumentFormItem.DATA_TYPE_EMAIL:
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case DocumentFormItem.DATA_TYPE_PHONE:
                mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }

        if (!TextUtils.isEmpty(mObj.getValue())) {
            mEditText.setText(mObj.getValue());
        }

        if (mObj.isReadOnly()) {
            mEditText.setEnabled(false);
        }

        // Regex validation runs only when focus leaves the field and the text is non-empty, so a
        // blank field is not flagged here; matches() requires the whole text to fit the pattern.
        if (!TextUtils.isEmpty(mObj.getCheckRegx())) {
            mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String value = mEditText.getText().toString();
                        if (!TextUtils.isEmpty(value)) {
                            Pattern pattern = Pattern.compile(mObj.getCheckRegx());
                            Matcher matcher = pattern.matcher(value);
                            if (!matcher.matches()) {
                                error(ERROR_TYPE_ERROR_REGX);
                            }
                        }
                    }
                }
            });
        }

        // A value length of zero means no limit, so neither the watcher nor the line count is set
        // up.
        if (mObj.getValueLen() != 0) {
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    mNewIndex = start;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String value = s.toString();
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    // The text is trimmed first, so leading and trailing spaces do not count
                    // toward the limit: with a limit of 5, "abcdef" has length 6 and triggers the
                    // error.
                    value = value.trim();
                    if (mObj.getValueLen() != 0 && value.length() > mObj.getValueLen()) {
                        error(ERROR_TYPE_TOO_LONG);
                        return;
                    }
                }

            };

            mEditText.addTextChangedListener(mTextWatcher);

            int rows = Math.max(1, mObj.getValueLen() / MAXWORDS_EACH_LINE);
            mEditText.setLines(rows);
        }
    }

    private void error(int errorType) {
        switch (errorType) {
            case ERROR_TYPE_TOO_LONG:
                WinToast.show(getContext(), getResources().getString(R.string.doc_input_too_long));
                Editable editable = mEditText.getEditableText();
                // One character is removed at the edit start. Typing 'f' at the end of "abcde"
                // under a limit of 5 records start 5, and delete(5, 6) restores "abcde". The
                // deletion fires the watcher again, and the shorter text then passes.
                editable.delete(mNewIndex, mNewIndex + 1);
                break;
            case ERROR_TYPE_ERROR_REGX:
                WinToast.show(getContext(), getResources().getString(R.string.doc_input_err_regx));
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when a required field is empty or the regex fails. Unlike the focus check, this
     * test also applies the regex to empty text.
     */
    @Override
    protected JSONObject getValue() {
        JSONObject result = new JSONObject();
        try {
            String value = mEditText.getText().toString();
            if (isRequired() && TextUtils.isEmpty(value)) return null;

            boolean error = false;

            if (!TextUtils.isEmpty(mObj.getCheckRegx())) {
                Pattern pattern = Pattern.compile(mObj.getCheckRegx());
                Matcher matcher = pattern.matcher(value);
                if (!matcher.matches()) {
                    error = true;
                    error(ERROR_TYPE_ERROR_REGX);
                }
            }

            if (!error) {
                result.put(DocumentFormItem.SITEM_KEY, mObj.getKey());
                result.put(DocumentFormItem.SITEM_VALUE, value);
                result.put(DocumentFormItem.SITEM_NAME, mObj.getName());
                result.put(DocumentFormItem.SITEM_TYPE, mObj.getTypeString(mObj.getType()));
                result.put(DocumentFormItem.SITEM_DATA_TYPE, mObj.getDataTypeString(mObj.getDatatype()));
                return result;
            }
            return null;

        } catch (JSONException e) {
            WinLog.e(e);
        }

        // Reached only after a JSONException, so the caller may receive a partly filled object.
        return result;
    }

    @Override
    protected boolean isRequired() {
        return mObj.getRequired();
    }

    @Override
    protected void clearValue() {
        mEditText.setText("");
    }

    @Override
    protected void setValue(JSONObject json) {
        // A null object, or one without the value key, leaves the current text unchanged.
        if (json != null && json.has(DocumentFormItem.SITEM_VALUE)) {
            mEditText.setText(json.optString(DocumentFormItem.SITEM_VALUE));
        }
    }

    @Override
    protected String getQuestionLable() {
        // Reads the label currently shown, which initView set from the item's name.
        return mNameTextView.getText().toString();
    }
}
