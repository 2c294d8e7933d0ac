/*
 * Holds one form field's definition read from a JSON object: key, label, hint, widget type,
 * initial value, length limit, input data type, required and read-only flags, check regex,
 * options, background color and action code. set turns the JSON's one-letter type codes into int
 * constants, and getTypeString and getDataTypeString turn ints back into those letters for output.
 * Parsing stops at the first JSONException, which is logged. Fields read before it keep their
 * values and later ones stay at their defaults.
 */
package zct.hsgd.wincrm.frame.document;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class DocumentFormItem {
    /**
     * JSON keys for parsing in set and for the view's output; itemoptions entries reuse the key,
     * name, desc and value keys.
     */
    public final static String SITEM_KEY = "itemkey";
    public final static String SITEM_NAME = "itemname";
    public final static String SITEM_DESC = "itemdesc";

    public final static String SITEM_TYPE = "itemtype";
    public final static String SITEM_VALUE = "itemvalue";
    public final static String SITEM_LEN = "itemlen";

    public final static String SITEM_DATA_TYPE = "itemdatatype";
    public final static String SITEM_REQUIRED = "required";
    public final static String SITEM_READONLY = "readonly";
    public final static String SITEM_REGX = "itemregx";
    public final static String SITEM_OPTIONS = "itemoptions";

    public final static String SITEM_BGCOLOR = "itembg";

    public final static String SITEM_ACTCODE = "actioncode";

    /**
     * Widget types held in mType; in JSON they appear as the single letters in the S_ITEM_TYPE_
     * fields.
     */
    public static final int ITEM_TYPE_EDIT = 0;
    public static final int ITEM_TYPE_LABLE = 1;
    public static final int ITEM_TYPE_RADIO = 2;
    public static final int ITEM_TYPE_CHECKBOX = 3;
    public static final int ITEM_TYPE_IMAGE = 4;

    public static final int ITEM_TYPE_RATING_BAR = 5;

    public static final int ITEM_TYPE_PHOTO = 6;

    public static final int ITEM_TYPE_VIDEO = 7;

    // The names the form views switch on; same values as the ITEM_TYPE_ codes above.
    public static final int TYPE_EDIT = ITEM_TYPE_EDIT;
    public static final int TYPE_LABEL = ITEM_TYPE_LABLE;
    public static final int TYPE_RADIO = ITEM_TYPE_RADIO;
    public static final int TYPE_CHECK = ITEM_TYPE_CHECKBOX;
    public static final int TYPE_IMAGE = ITEM_TYPE_IMAGE;
    public static final int TYPE_EVALUATE = ITEM_TYPE_RATING_BAR;
    public static final int TIPE_PHOTO = ITEM_TYPE_PHOTO;
    public static final int TIPE_VIDEO = ITEM_TYPE_VIDEO;

    /**
     * Input data types held in mDataType; in JSON they appear as the S_DATA_TYPE_ letters, and
     * DATA_TYPE_STRING is the fallback.
     */
    public static final int DATA_TYPE_STRING = 0;
    public static final int DATA_TYPE_DATE = 1;
    public static final int DATA_TYPE_FLOAT = 2;
    public static final int DATA_TYPE_INTEGER = 3;

    public static final int DATA_TYPE_EMAIL = 4;
    public static final int DATA_TYPE_PHONE = 5;


    private String mKey;
    private String mName;
    private String mDesc;
    private int mType;
    private String mValue;
    /**
     * Zero means no length limit and no line sizing in DocumentEditView.
     */
    private int mValueLen = 0;
    private int mDataType;
    private boolean mRequired = false;
    private boolean mReadOnly;
    private String mCheckRegx;
    /**
     * Stays white unless itembg is given; getBgColor parses it on each call.
     */
    private String mBgColor = "#ffffff";

    private List<OptionItem> mOptions;
    private String mActionCode;


    /**
     * A string that is not a JSON object is logged, and every field keeps its default.
     */
    public DocumentFormItem(String json) {
        try {
            set(new JSONObject(json));
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    public DocumentFormItem(JSONObject jsonObj) {
        set(jsonObj);
    }

    /**
     * Keys missing from json leave their fields untouched, so defaults survive.
     */
    private void set(JSONObject json) {
        String str;
        try {
            if (json.has(SITEM_KEY))
                mKey = json.getString(SITEM_KEY);

            if (json.has(SITEM_NAME))
                mName = json.getString(SITEM_NAME);
            if (json.has(SITEM_DESC))
                setDesc(json.getString(SITEM_DESC));

            // Without itemtype, mType stays 0 (ITEM_TYPE_EDIT), and an unknown letter becomes
            // ITEM_TYPE_LABLE. The first four letters compare ignoring case, the rest exactly, so
            // "e" is an edit item but "p" is a label.
            if (json.has(SITEM_TYPE)) {
                str = json.getString(SITEM_TYPE);
                if (str.equalsIgnoreCase(S_ITEM_TYPE_EDIT))
                    mType = ITEM_TYPE_EDIT;
                else if (str.equalsIgnoreCase(S_ITEM_TYPE_LABLE))
                    mType = ITEM_TYPE_LABLE;
                else if (str.equalsIgnoreCase(S_ITEM_TYPE_RADIO))
                    mType = ITEM_TYPE_RADIO;
                else if (str.equalsIgnoreCase(S_ITEM_TYPE_CHECKBOX))
                    mType = ITEM_TYPE_CHECKBOX;
                else if (str.equals(S_ITEM_TYPE_IMAGE))
                    mType = ITEM_TYPE_IMAGE;
                else if (str.equals(S_ITEM_TYPE_RATING_BAR)) {
                    mType = ITEM_TYPE_RATING_BAR;
                } else if (str.equals(S_ITEM_TYPE_PHOTO)) {
                    mType = ITEM_TYPE_PHOTO;
                } else if (str.equals(S_ITEM_TYPE_VIDEO)) {
                    mType = ITEM_TYPE_VIDEO;
                } else {
                    mType = ITEM_TYPE_LABLE;
                }
            }

            if (json.has(SITEM_VALUE))
                mValue = json.getString(SITEM_VALUE);
            // mType is read before this, because the default for an empty length depends on it. A
            // non-empty value goes through getInt, so "20" gives 20, while "abc" throws and ends
            // parsing there. An empty value gives 1 for photo items and 100 otherwise.
            if (json.has(SITEM_LEN))
                if(!TextUtils.isEmpty(json.getString(SITEM_LEN))){
                    mValueLen = json.getInt(SITEM_LEN);
                }else if(mType == ITEM_TYPE_PHOTO){
                    mValueLen = 1;
                }else {
                    mValueLen = 100;
            }

            // Without itemdatatype, mDataType stays 0 (string); an unknown letter also maps to
            // string.
            if (json.has(SITEM_DATA_TYPE)) {
                str = json.getString(SITEM_DATA_TYPE);
                if (str.equalsIgnoreCase(S_DATA_TYPE_STRING))
                    mDataType = DATA_TYPE_STRING;
                else if (str.equalsIgnoreCase(S_DATA_TYPE_DATE))
                    mDataType = DATA_TYPE_DATE;
                else if (str.equalsIgnoreCase(S_DATA_TYPE_FLOAT))
                    mDataType = DATA_TYPE_FLOAT;
                else if (str.equalsIgnoreCase(S_DATA_TYPE_INTEGER))
                    mDataType = DATA_TYPE_INTEGER;
                else if (str.equalsIgnoreCase(S_DATA_TYPE_EMAIL))
                    mDataType = DATA_TYPE_EMAIL;
                else if (str.equalsIgnoreCase(S_DATA_TYPE_PHONE))
                    mDataType = DATA_TYPE_PHONE;
                else
                    mDataType = DATA_TYPE_STRING;
            }
            // Only the exact string "1" sets these flags, so "true" or "yes" yields false.
            if (json.has(SITEM_REQUIRED))
                mRequired = "1".equals(json.getString(SITEM_REQUIRED));
            if (json.has(SITEM_READONLY))
                mReadOnly = "1".equals(json.getString(SITEM_READONLY));
            // The regex is stored as given. DocumentEditView skips all checks when it is null or
            // empty.
            if (json.has(SITEM_REGX)){
                String checkRegx =  json.getString(SITEM_REGX);
                if ("".equals(checkRegx)) {
                    mCheckRegx = "";
                } else {
                    mCheckRegx = checkRegx;
                }
            }

            // mOptions stays null when itemoptions is missing or empty. Each entry must be an
            // object, or getJSONObject throws and ends parsing. Keys missing from an entry leave
            // that OptionItem field null.
            if (json.has(SITEM_OPTIONS)) {
                JSONArray optionArray = json.getJSONArray(SITEM_OPTIONS);
                if (optionArray != null && optionArray.length() > 0) {
                    mOptions = new ArrayList<OptionItem>();
                    JSONObject temp;
                    OptionItem option;
                    int len = optionArray.length();
                    for (int i = 0; i < len; i++) {
                        temp = optionArray.getJSONObject(i);
                        option = new OptionItem();
                        if (temp.has(SITEM_KEY))
                            option.mId = temp.getString(SITEM_KEY);
                        if (temp.has(SITEM_NAME))
                            option.mName = temp.getString(SITEM_NAME);
                        if (temp.has(SITEM_DESC))
                            option.mDesc = temp.getString(SITEM_DESC);
                        if (temp.has(SITEM_VALUE))
                            option.mValue = temp.getString(SITEM_VALUE);

                        mOptions.add(option);
                    }
                }
            }
            if (json.has(SITEM_BGCOLOR)) {
                mBgColor = json.getString(SITEM_BGCOLOR);
            }

            if (json.has(SITEM_ACTCODE)) {
                mActionCode = json.getString(SITEM_ACTCODE);
            }

        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    /**
     * Letter codes shared by parsing and output. "S" is in both tables (rating bar as itemtype,
     * string as itemdatatype), which is sound only because each table is read for its own key.
     */
    private static String S_ITEM_TYPE_EDIT = "E";
    private static String S_ITEM_TYPE_LABLE = "L";
    private static String S_ITEM_TYPE_RADIO = "R";
    private static String S_ITEM_TYPE_CHECKBOX = "C";
    private static String S_ITEM_TYPE_IMAGE = "I";

    private static String S_ITEM_TYPE_PHOTO = "P";

    private static String S_ITEM_TYPE_VIDEO = "V";

    private static String S_ITEM_TYPE_RATING_BAR = "S";
    private static String S_DATA_TYPE_STRING = "S";
    private static String S_DATA_TYPE_DATE = "D";
    private static String S_DATA_TYPE_FLOAT = "F";
    private static String S_DATA_TYPE_INTEGER = "I";
    private static String S_DATA_TYPE_EMAIL = "E";
    private static String S_DATA_TYPE_PHONE = "P";

    /**
     * Inverse of the itemtype parse; an int outside 0 to 7 gives "L". For example,
     * getTypeString(ITEM_TYPE_PHOTO) returns "P".
     */
    public String getTypeString(int type) {
        String strType;
        switch (type) {
            case ITEM_TYPE_EDIT:
                strType = S_ITEM_TYPE_EDIT;
                break;
            case ITEM_TYPE_LABLE:
                strType = S_ITEM_TYPE_LABLE;
                break;
            case ITEM_TYPE_RADIO:
                strType = S_ITEM_TYPE_RADIO;
                break;
            case ITEM_TYPE_CHECKBOX:
                strType = S_ITEM_TYPE_CHECKBOX;
                break;
            case ITEM_TYPE_IMAGE:
                strType = S_ITEM_TYPE_IMAGE;
                break;
            case ITEM_TYPE_RATING_BAR:
                strType = S_ITEM_TYPE_RATING_BAR;
                break;
            case ITEM_TYPE_PHOTO:
                strType = S_ITEM_TYPE_PHOTO;
                break;
            case ITEM_TYPE_VIDEO:
                strType = S_ITEM_TYPE_VIDEO;
                break;
            default:
                strType = S_ITEM_TYPE_LABLE;
                break;
        }

        return strType;
    }

    /**
     * Inverse of the itemdatatype parse; an unknown int gives "S". For example,
     * getDataTypeString(DATA_TYPE_EMAIL) returns "E".
     */
    public String getDataTypeString(int type) {
        String strType;
        switch (type) {
            case DATA_TYPE_STRING:
                strType = S_DATA_TYPE_STRING;
                break;
            case DATA_TYPE_DATE:
                strType = S_DATA_TYPE_DATE;
                break;
            case DATA_TYPE_FLOAT:
                strType = S_DATA_TYPE_FLOAT;
                break;
            case DATA_TYPE_INTEGER:
                strType = S_DATA_TYPE_INTEGER;
                break;
            case DATA_TYPE_EMAIL:
                strType = S_DATA_TYPE_EMAIL;
                break;
            case DATA_TYPE_PHONE:
                strType = S_DATA_TYPE_PHONE;
                break;
            default:
                strType = S_DATA_TYPE_STRING;
                break;
        }
        return strType;
    }

    public String getName() {
        return mName;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * DocumentEditView compares the trimmed text against this value and skips the check when it is
     * 0.
     */
    public int getValueLen() {
        return mValueLen;
    }

    public void setValueLen(int valueLen) {
        this.mValueLen = valueLen;
    }

    public boolean getRequired() {
        return mRequired;
    }

    public void setRequired(boolean required) {
        this.mRequired = required;
    }

    public boolean isReadOnly() {
        return mReadOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.mReadOnly = readOnly;
    }

    public String getCheckRegx() {
        return mCheckRegx;
    }

    public void setCheckRegx(String checkRegx) {
        this.mCheckRegx = checkRegx;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }


    public int getDatatype() {
        return mDataType;
    }

    public void setDatatype(int datatype) {
        this.mDataType = datatype;
    }

    /**
     * Null when no options were parsed. The internal list is returned as is, so changes to it
     * change this item.
     */
    public List<OptionItem> getOptions() {
        return mOptions;
    }

    /**
     * Items with a key hash by that key, so equal keys give equal hashes; keyless items fall back
     * to Object's identity hash.
     */
    @Override
    public int hashCode() {
        if (mKey == null)
            return super.hashCode();
        return mKey.hashCode();
    }

    /**
     * An empty color string is replaced by transparent before parsing. Color.parseColor throws
     * IllegalArgumentException on text it cannot read, such as "ffffff" without the '#'.
     */
    public int getBgColor() {
        if (TextUtils.isEmpty(mBgColor)) {
            mBgColor = "#00000000";
        }
        return Color.parseColor(mBgColor);
    }

    public String getActionCode() {
        return mActionCode;
    }

    /**
     * One itemoptions entry as read by set; mId comes from that entry's itemkey.
     */
    public static class OptionItem {
        public String mId;
        public String mName;
        public String mDesc;
        public String mValue;
    }
}
