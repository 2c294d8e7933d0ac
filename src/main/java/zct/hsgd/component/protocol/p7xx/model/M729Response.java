/*
 * Builds a list of Bank entries, each with a code, a name and an icon URL, from the bankList array
 * of a response object. The list is created along with the object and is exposed both as a public
 * field and through getBankList, which return the same instance.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M729Response extends M7xxBaseResponse {

    public List<Bank> getBankList() {
        return mBankList;
    }

    public List<Bank> mBankList = new ArrayList<Bank>();

    public M729Response(JSONObject jsonObject) {
        // jsonObject must be non-null. Without a bankList key the list stays empty. If bankList is
        // not an array, or an element is not an object, the catch logs the exception and the list
        // keeps only the banks added before it.
        if (jsonObject.has("bankList")) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("bankList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Bank bank = new Bank();
                    // optString with an empty-string fallback means a missing key gives an empty
                    // value, never null.
                    bank.setBankCode(object.optString("bankCode", ""));
                    bank.setBankName(object.optString("bankName", ""));
                    bank.setIconUrl(object.optString("iconUrl", ""));
                    mBankList.add(bank);
                }
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
    }

    public static class Bank implements Serializable {
        private String mIconUrl;
        private String mBankCode;
        private String mBankName;

        public String getIconUrl() {
            return mIconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.mIconUrl = iconUrl;
        }

        public String getBankCode() {
            return mBankCode;
        }

        public void setBankCode(String bankCode) {
            this.mBankCode = bankCode;
        }

        public String getBankName() {
            return mBankName;
        }

        public void setBankName(String bankName) {
            this.mBankName = bankName;
        }
    }

}
