/*
 * Wraps a JSON array of customer records and reads and writes user fields on one customer object,
 * taken from the array's first element when it has one. The put methods store values under a key,
 * with empty strings skipped and lists turned into JSON arrays. The getters read them back with
 * per-key fallbacks, returning "", 0, false or an empty list when a key is absent or malformed.
 * When WinUserManagerHelper provides an express user info object, getString answers from it and
 * getId starts from its id. toJSON returns the whole array, so writes show there whenever the
 * customer object is part of it.
 */
package zct.hsgd.component.usermgr;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.ScoreData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareParam;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;

public class WinUserInfoImpl implements IWinUserInfo {

    /**
     * Whole customer list as parsed; toJSON returns this same instance.
     */
    private JSONArray mJsonCustomers = new JSONArray();
    /**
     * The single customer object every getter and put method works on.
     */
    private JSONObject mJsonCustomer = new JSONObject();

    /**
     * Makes one empty customer and adds it as element 0, so later writes through put appear in
     * toJSON.
     */
    public WinUserInfoImpl() {
        mJsonCustomers = new JSONArray();
        mJsonCustomer = new JSONObject();
        mJsonCustomers.put(mJsonCustomer);
    }

    /**
     * Field initializers run before this body even though mInit is declared below, so mInit starts
     * true and the assignments here can turn it false. If the parsed array is empty, mJsonCustomer
     * stays the fresh object and is not an element of the array.
     */
    public WinUserInfoImpl(Context ctx, String json) {
        if (json == null) {
            mInit = false;
            return;
        }

        try {
            mJsonCustomers = new JSONArray(json);
            if (mJsonCustomers.length() >= 1) {
                mJsonCustomer = mJsonCustomers.getJSONObject(0);
            }
        } catch (JSONException e) {
            WinLog.e(e);
            mInit = false;
        }
    }

    private boolean mInit = true;

    @Override
    public boolean isInited() {
        return mInit;
    }

    @Override
    public void put(String key, String value) {
        // Null or "" values are ignored, so an earlier value under the key is kept rather than
        // cleared.
        if (!TextUtils.isEmpty(value)) {
            try {
                mJsonCustomer.put(key, value);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
    }

    @Override
    public void putInt(String key, int value) {
        try {
            mJsonCustomer.put(key, value);
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    @Override
    public void putBoolean(String key, boolean value) {
        try {
            mJsonCustomer.put(key, value);
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    @Override
    public void putAddresses(String key, List<UserAddress> addresses) {
        // A null list still stores an empty array, replacing any earlier addresses under the key.
        JSONArray jsonArray = new JSONArray();
        if (addresses != null) {
            for (UserAddress address : addresses) {
                jsonArray.put(UserAddress.toJSON(address));
            }
        }
        try {
            mJsonCustomer.put(key, jsonArray);
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    @Override
    public void putShareParam(String key, List<ShareParam> params) {
        JSONArray jsonArray = new JSONArray();
        if (!UtilsCollections.isEmpty(params)) {
            for (ShareParam param : params) {
                jsonArray.put(param.toJson());
            }
        }
        try {
            mJsonCustomer.put(key, jsonArray);
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    @Override
    public JSONArray toJSON() {
        return mJsonCustomers;
    }

    /**
     * Four keys get special handling; every other key, and any of those four when absent, falls
     * through to the "modifiable" flag.
     */
    @Override
    public boolean getBoolean(String key) {
        try {
            if (TextUtils.equals(key, "isProfileComplete") && mJsonCustomer.has("isProfileComplete")) {
                // Stored as a string; Boolean.valueOf gives true only for "true" in any case, so
                // "TRUE" gives true and "1" or "yes" give false.
                String isProfileComplete = mJsonCustomer.getString("isProfileComplete");
                if (!isProfileComplete.equals("")) {
                    return Boolean.valueOf(isProfileComplete);
                } else {
                    return false;
                }
            } else if (TextUtils.equals(key, "isCoulombFlag") && mJsonCustomer.has("isCoulombFlag")) {
                return mJsonCustomer.getBoolean("isCoulombFlag");
            } else if (TextUtils.equals(key, "loginmethodID") && mJsonCustomer.has("loginmethodID")) {
                String loginmethodID = mJsonCustomer.getString("loginmethodID");
                if (!loginmethodID.equals("")) {
                    return Boolean.valueOf(loginmethodID);
                } else {
                    return false;
                }
            } else if (TextUtils.equals(key, "isBind") && mJsonCustomer.has("isBind")) {
                String bind = mJsonCustomer.getString("isBind");
                if (!bind.equals("")) {
                    return Boolean.valueOf(bind);
                } else {
                    return false;
                }
            } else

            if (mJsonCustomer.has("modifiable")) {
                return mJsonCustomer.getBoolean("modifiable");
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return false;
    }

    @Override
    public String getId() {
        // Precedence: the express user's id first, then "customerId", then "baid" from the JSON,
        // and WinBase.getCustomerId only if the result is still null or empty.
        String baid = "";
        IWinExpressUserInfo expressUserInfo = WinUserManagerHelper
                .getExpressUserInfo();
        if (expressUserInfo != null) {
            baid = expressUserInfo.getId();
        }
        try {
            if (mJsonCustomer.has("customerId")) {
                // "customerId" wins when both keys exist; a present key overrides a non-empty
                // express id even if its value is "".
                baid = mJsonCustomer.getString("customerId");
            } else if (mJsonCustomer.has("baid")) {
                baid = mJsonCustomer.getString("baid");
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }

        if (TextUtils.isEmpty(baid)) {
            baid = WinBase.getCustomerId();
        }
        return baid;
    }

    @Override
    public String getRBId() {
        if (mJsonCustomer.has("rbcustomerId"))
        {
            try {
                return mJsonCustomer.getString("rbcustomerId");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return "";
    }

    @Override
    public String getHeadPic() {
        try {
            // "headPic" takes priority over "avator"; "" if neither exists.
            if (mJsonCustomer.has("headPic")) {
                return mJsonCustomer.getString("headPic");
            } else if (mJsonCustomer.has("avator")) {
                return mJsonCustomer.getString("avator");
            }

        } catch (JSONException e) {
            WinLog.e(e);
        }
        return "";
    }

    @Override
    public String getCategoryCode() {
        try {
            if (mJsonCustomer.has("categoryCode")) {
                return mJsonCustomer.getString("categoryCode");
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return "";
    }

    @Override
    public JSONObject getObject() {
        return mJsonCustomer;
    }

    @Override
    public String getString(String key) {
        IWinExpressUserInfo expressUserInfo = null;
        expressUserInfo = WinUserManagerHelper.getExpressUserInfo();
        // With express user info present the JSON is never read: only these six keys map to its
        // getters, and every other key returns "".
        if (expressUserInfo != null) {
            if (TextUtils.equals(key, "mobile")) {
                return expressUserInfo.getPhone();
            } else if (TextUtils.equals(key, "password")) {
                return expressUserInfo.getPassword();
            } else if (TextUtils.equals(key, "nickName")) {
                return expressUserInfo.getName();
            } else if (TextUtils.equals(key, "storeid")) {
                return expressUserInfo.getDistributorId();
            } else if (TextUtils.equals(key, "storeName")) {
                return expressUserInfo.getDistributorName();
            } else if (TextUtils.equals(key, "tag")) {
                return expressUserInfo.getRoleId();
            }
            return "";
        }
        try {
            // Both spellings of the store name key are accepted and looked up in either spelling;
            // if neither exists, the lookup of the key itself below also misses and "" is
            // returned.
            if (TextUtils.equals(key, "storeName") || TextUtils.equals(key, "storename")) {
                if (mJsonCustomer.has("storename")) { //店铺名
                    return mJsonCustomer.getString("storename");
                } else if (mJsonCustomer.has("storeName")) {
                    return mJsonCustomer.getString("storeName");
                }
            } 
            if (mJsonCustomer.has(key)) {
                return mJsonCustomer.getString(key);
            }

        } catch (JSONException e) {
            WinLog.e(e);
        }
        return "";
    }

    @Override
    public int getInt(String key) {
        // optInt returns 0 when the key is missing or the value cannot be read as a number.
        return mJsonCustomer.optInt(key);
    }

    @Override
    public ArrayList<UserAddress> getAddresses(Context context) {
        ArrayList<UserAddress> list = new ArrayList<>();
        if (mJsonCustomer.has("addresses")) {
            try {
                // A JSONException stops the loop, so the list returned holds the elements parsed
                // before the failure.
                JSONArray array = mJsonCustomer.getJSONArray("addresses");
                for (int i = 0; i < array.length(); i++) {
                    list.add(UserAddress.getInstance(context, array.get(i)
                            .toString()));
                }
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        return list;
    }

    @Override
    public ArrayList<ShareParam> getShareParams(Context context) {
        ArrayList<ShareParam> list = new ArrayList<>();
        if (mJsonCustomer.has("shareParams")) {
            try {
                JSONArray array = mJsonCustomer.getJSONArray("shareParams");
                for (int i = 0; i < array.length(); i++) {
                    ShareParam param = new ShareParam();
                    // Each element is read with getString and handed to ShareParam.instance for
                    // parsing.
                    param.instance(array.getString(i));
                    list.add(param);
                }
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        return list;
    }


    @Override
    public List<ScoreData> getmScoreDataList() {
        List<ScoreData> list = new ArrayList<>();
        if (mJsonCustomer.has("items")) {
            try {
                JSONArray array = mJsonCustomer.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    // Reads the "items" array into ScoreData objects; a failure part way returns
                    // the items parsed so far.
                    list.add(ScoreData.parseScoreData(array.getJSONObject(i)));
                }
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return list;
    }

    @Override
    public int getDefaultAcvt() {
        // Goes through getString, so when express user info is present this is "" and the result
        // is 0.
        String actStatus = getString("actStatus");
        if (!TextUtils.isEmpty(actStatus)) {
            String[] split = actStatus.split(";");
            if (split.length > 0 && !TextUtils.isEmpty(split[0])) {
                // Example: "3;5" splits into ["3","5"] and returns 3; a non-numeric first part
                // makes parseInt throw NumberFormatException.
                return Integer.parseInt(split[0]);
            }
        }
        return 0;

    }

}
