/*
 * Parses an OCR response JSON string once, in the constructor, into two holders: an
 * insertion-ordered map from field names to recognized text, and a list of ICheckBase rows built
 * from array-form results. Callers then read single fields through getters that look up fixed keys
 * or keys taken from string resources, or flatten both holders into one list with formatData. The
 * raw JSON and a check type id are kept alongside for callers to read and set. If the input is
 * empty, both holders stay null, so the map-based getters return null or an empty string.
 */
package zct.hsgd.component.libadapter.ocrhelper;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.impl.ICheckBase;
import zct.hsgd.winbase.utils.UtilsCollections;

public class OcrEntity implements Serializable{
    /**
     * 保存请求接口返回的数据
     */
    private String mResJson;
    /**
     * 校验识别type
     */
    private String mCheckTypeId;

    /**
     * Keys are the top-level idcard_number_type, the bank fields under result, and the keys of an
     * object-form words_result. LinkedHashMap keeps parse order, so formatData emits values in
     * that order.
     */
    private LinkedHashMap<String, String> mContentMap;

    public LinkedHashMap<String, String> getContentMap() {
        return mContentMap;
    }

    /**
     * Filled only when words_result is an array; each element's words text becomes a row name.
     */
    private ArrayList<ICheckBase> mContentList;

    public ArrayList<ICheckBase> getContentList() {
        return mContentList;
    }

    /**
     * Empty json returns before the holders are created, leaving them null. A JSONException stops
     * parsing where it occurs but keeps entries already added. For example, if words_result is
     * missing, root.get throws only after the idcard and bank fields have been stored.
     */
    public OcrEntity(String json) {
        if (TextUtils.isEmpty(json))
            return;
        try {
            this.mResJson = json;
            mContentMap = new LinkedHashMap<>();
            mContentList = new ArrayList<ICheckBase>();
            JSONObject root = new JSONObject(json);
            if (root.has("idcard_number_type")) {
                String idCardType = root.getString("idcard_number_type");
                if (!TextUtils.isEmpty(idCardType)) {
                    mContentMap.put("idcard_number_type", idCardType);
                }
            }
            if (root.has("result")) {
                JSONObject resultJson = root.getJSONObject("result");
                if (resultJson.has("bank_card_number") && !TextUtils.isEmpty(resultJson.getString("bank_card_number"))) {
                    mContentMap.put("bank_card_number", resultJson.getString("bank_card_number"));
                }
                if (resultJson.has("bank_name") && !TextUtils.isEmpty(resultJson.getString("bank_name"))) {
                    mContentMap.put("bank_name", resultJson.getString("bank_name"));
                }
            }
            // root.get throws when words_result is absent; the catch below handles it, so
            // bank-card responses without this key still keep their bank fields.
            Object words_result = root.get("words_result");
            if (words_result instanceof JSONObject) {
                JSONObject words = root.getJSONObject("words_result");
                for (Iterator iterator = words.keys(); iterator.hasNext(); ) {
                    String key = (String) iterator.next();
                    String value = getDataByKey(key, words);
                    // Entries whose value is null, empty or the literal 无 are skipped, so getters
                    // return null for them rather than a placeholder. getDataByKey yields null
                    // when the nested object has no words field.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && !TextUtils.equals(value, "无")) {
                        mContentMap.put(key, value);
                    }
                }
            } else if (words_result instanceof JSONArray) {
                JSONArray jsonArr = root.getJSONArray("words_result");
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject jsonObject = jsonArr.getJSONObject(i);
                    ICheckBase checkBase = new ICheckBase();
                    checkBase.setName(jsonObject.getString("words"));
                    // The code is the zero-based array index as a string, so the third element
                    // gets "2".
                    checkBase.setCode(i + "");
                    mContentList.add(checkBase);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getResJson() {
        return mResJson;
    }

    public void setResJson(String resJson) {
        this.mResJson = resJson;
    }

    public String getCheckTypeId() {
        return mCheckTypeId;
    }

    public void setCheckTypeId(String checkTypeId) {
        this.mCheckTypeId = checkTypeId;
    }

    /**
     * Returns an empty string rather than null when the bank name is missing or parsing never ran.
     */
    public String getBankCardName() {
        if (mContentMap != null && mContentMap.containsKey("bank_name"))
            return mContentMap.get("bank_name");
        else
            return "";
    }

    public String getBankCardNumber() {
        if (mContentMap != null && mContentMap.containsKey("bank_card_number")) {
            String ret = mContentMap.get("bank_card_number");
            // Removes all whitespace, so "6222 0000 1111" becomes "622200001111".
            return !TextUtils.isEmpty(ret) ? ret.replaceAll("\\s+", "") : "";
        } else
            return "";
    }

    public String getIdCardNumberType() {
        if (mContentMap != null)
            return mContentMap.get("idcard_number_type");
        else
            return null;
    }

    /**
     * The lookup key is a string resource, so its text must match the JSON key the OCR response
     * uses. The same holds for the other resource-keyed getters. Each call needs the application
     * context from WinBase.
     */
    public String getBusinessCreditCode() {
        if (mContentMap != null)
            return mContentMap.get(WinBase.getApplicationContext().getString(R.string.business_credit_code));
        else
            return null;
    }

    public String getType() {
        if (mContentMap != null)
            return mContentMap.get("类型");
        else
            return null;
    }

    public String getBusinessUniteName() {
        if (mContentMap != null)
            return mContentMap.get(WinBase.getApplicationContext().getString(R.string.business_unite_name));
        else
            return null;
    }

    public String getBusinessLegalPerson() {
        if (mContentMap != null)
            return mContentMap.get(WinBase.getApplicationContext().getString(R.string.business_legal_person));
        else
            return null;
    }

    public String getBusinessAddress() {
        if (mContentMap != null)
            return mContentMap.get(WinBase.getApplicationContext().getString(R.string.business_address));
        else
            return null;
    }

    public String getIdCardName() {
        if (mContentMap != null)
            return mContentMap.get(WinBase.getApplicationContext().getString(R.string.id_card_name));
        else
            return null;
    }

    public String getIdCardCode() {
        if (mContentMap != null)
            return mContentMap.get(WinBase.getApplicationContext().getString(R.string.id_card_code));
        else
            return null;
    }

    public String getIdCardIssuingAuthority() {
        if (mContentMap != null)
            return mContentMap.get(WinBase.getApplicationContext().getString(R.string.issuing_authority));
        else
            return null;
    }

    public String getIdCardAddress() {
        if (mContentMap != null)
            return mContentMap.get(WinBase.getApplicationContext().getString(R.string.id_card_address));
        else
            return null;
    }

    /**
     * Builds a new list on each call. Map values come first, as names with no code set, and their
     * keys are dropped. Array rows from mContentList follow unchanged.
     */
    public ArrayList<ICheckBase> formatData() {
        ArrayList<ICheckBase> contentList = new ArrayList<>();
        if (mContentMap != null) {
            for (Map.Entry<String, String> entry : mContentMap.entrySet()) {
                ICheckBase iCheckBase = new ICheckBase();
                iCheckBase.setName(entry.getValue());
                contentList.add(iCheckBase);
            }
        }
        if (!UtilsCollections.isEmpty(mContentList)) {
            contentList.addAll(mContentList);
        }
        return contentList;
    }

    public String getValue(String key) {
        if (mContentMap != null)
            return mContentMap.get(key);
        else
            return null;
    }

    /**
     * Returns the words string of the nested object under key. It returns null when data is null
     * or the key is absent. If the value is not an object holding words, the exception is logged
     * and null is returned.
     */
    private String getDataByKey(String key, JSONObject data) {
        try {
            if (data != null && data.has(key)) {
                JSONObject mdata = data.getJSONObject(key);
                return mdata.getString("words");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
