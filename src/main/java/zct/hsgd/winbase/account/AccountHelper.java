/*
 * Keeps the signed-in account in a process-wide singleton backed by AccountDBOperator, with the
 * user name and token cached in fields. getInstance builds the instance once, reads an optional
 * account_type string resource, and reruns init whenever the latest stored user name or the token
 * is empty, which reloads both from the database. Saves and updates store the account under the
 * current NaviHelper model's url, with an expiry time in milliseconds. Reads such as getBaid,
 * getTag and getCityCodes look up a row by user name and return one column or null. Save, update
 * and the validity check lock on mSync; the other methods do not.
 */
package zct.hsgd.winbase.account;

import android.content.Context;
import android.text.TextUtils;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.account.db.AccountDBOperator;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.winbase.winlog.WinLog;

public class AccountHelper {
    private static AccountHelper sHelper;
    private String mUserName;

    private String mToken;

    private String mAccountType;

    private NaviHelper mNaviHelper;

    private AccountDBOperator mAccountDbOperator;

    private final Object mSync = new Object();

    private AccountHelper() {
        init();
    }

    /**
     * Synchronized on the class, so concurrent first calls create one instance; a resource id of 0
     * means no account_type string exists, and the type stays null.
     */
    public static synchronized AccountHelper getInstance(Context context) {
        if (sHelper == null) {
            sHelper = new AccountHelper();
            int resId = UtilsResource.getStringResIdByName("account_type");
            if (resId != 0) {
                sHelper.mAccountType = context.getString(resId);
            }
        }
        if (TextUtils.isEmpty(sHelper.getUserName())
                || TextUtils.isEmpty(sHelper.getAccountToken())) {
            sHelper.init();
        }
        return sHelper;
    }

    private void init() {
        Context context = WinBase.getApplicationContext();
        mNaviHelper = NaviHelper.getInstance(context);
        mAccountDbOperator = AccountDBOperator.getInstance(context);
        // hasAccountExist(null) passes null straight to getAccount; only when that finds a row are
        // the name and token loaded.
        if (hasAccountExist(null)) {
            mUserName = getLatestUser();
            mToken = getAccountToken();
        }
    }

    /**
     * Reads the most recent account from the database on each call rather than the cached
     * mUserName, and returns "" when there is none.
     */
    public String getUserName() {
        return getLatestUser();
    }

    public boolean hasAccountExist(String baseUrl) {
        return mAccountDbOperator.getAccount(baseUrl) != null;
    }

    public boolean accountIsValid() {
        synchronized (mSync) {
            // getAccountToken refreshes mToken from the row for mUserName, so this is true while
            // that row holds a token, or while a token is still cached from earlier.
            return getAccountToken() != null;
        }
    }

    public void saveAccount(String userName, String displayName, String token, String expires,
                            long lastSyncTime, boolean isProPertyFee,
                            String baId, String contactlId, String tag, String citycodes) {
        synchronized (mSync) {
            mUserName = userName;
            long times;
            // expires counts seconds from now: "3600" stores now plus 3,600,000 ms, an empty value
            // stores now, and a non-numeric one throws NumberFormatException before anything is
            // saved, though mUserName has already changed.
            if (TextUtils.isEmpty(expires)) {
                times = System.currentTimeMillis();
            } else {
                times = Long.parseLong(expires) * 1000 + System.currentTimeMillis();
            }

            // A result above zero from the operator is logged as success; a failure is only
            // logged, not reported to the caller.
            boolean isSaved = mAccountDbOperator.saveAccount(mNaviHelper.getNaviModel().mUrl, userName, token,
                    times, baId, contactlId, tag, citycodes) > 0;
            WinLog.t("saveAccount result ====" + isSaved);
        }
    }

    public void saveAccount(String userName, String displayName, String token, String expires,
                            long lastSyncTime) {
        saveAccount(userName, displayName, token, expires, lastSyncTime, false, null, null, null, null);
    }

    public void updateAccount(String userName, String token, String expires,
                              String baId, String contactId, String tag, String cityCodes) {
        synchronized (mSync) {
            mUserName = userName;
            long exp = 0;
            // A null or empty expires also means an expiry of now, as in saveAccount.
            if (!TextUtils.isEmpty(expires)) {
                exp = Long.parseLong(expires) * 1000;
            }

            long times = System.currentTimeMillis() + exp;
            boolean isSaved = mAccountDbOperator.saveAccount(mNaviHelper.getNaviModel().mUrl, userName, token,
                    times, baId, contactId, tag, cityCodes) > 0;
            WinLog.t("saveAccount result ====" + isSaved);
        }
    }

    private void removeAccount(String userName) {
        try {
            mAccountDbOperator.delAccount(userName);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public void removeCurAccount() {
        String userName;
        // With a valid token the cached name is used; otherwise the latest stored user is used.
        if (accountIsValid()) {
            userName = mUserName;
        } else {
            userName = getUserName();
        }
        // Delete errors are caught and logged inside removeAccount, so the cached name and token
        // are cleared even when the row stays.
        removeAccount(userName);
        mUserName = "";
        mToken = null;
    }

    public String getAccountToken() {
        // When no row matches mUserName, the previous mToken is returned unchanged.
        WinAccount acc = mAccountDbOperator.getAccount(mUserName);
        if (acc != null) {
            mToken = acc.mToken;
        }
        return mToken;
    }

    private String getLatestUser() {
        WinAccount lastAccount = mAccountDbOperator.getLastAccount();
        String result = "";
        if (lastAccount != null) {
            result = lastAccount.mName;
        }
        return result;
    }

    public String getBaid(String name) {
        // An empty name falls back the way removeCurAccount does, whereas getContactId and
        // getCityCodes fall back to mUserName alone.
        if (TextUtils.isEmpty(name)) {
            if (accountIsValid()) {
                name = mUserName;
            } else {
                name = getUserName();
            }
        }

        WinAccount acc = mAccountDbOperator.getAccount(name);

        String baid = null;

        if (acc != null) {
            baid = acc.mBaId;
        }
        return baid;
    }

    public String getContactId(String name) {
        if (TextUtils.isEmpty(name)) {
            name = mUserName;
        }
        WinAccount acc = mAccountDbOperator.getAccount(name);
        String contactId = null;

        if (acc != null) {
            contactId = acc.mContactId;
        }
        return contactId;
    }

    public String getTag(String name) {
        if (TextUtils.isEmpty(name)) {
            name = mUserName;
        } else {
            if (hasAccountExist(name) && TextUtils.isEmpty(name)) {
                name = mUserName;
            }
        }
        WinAccount acc = mAccountDbOperator.getAccount(name);
        String tag = null;
        if (acc != null) {
            tag = acc.mTag;
        }
        // A stored "none" tag is reported as "", while a missing account gives null.
        if (TextUtils.equals(tag, "none")) {
            return "";
        }
        return tag;
    }

    public String getIdentity() {
        // If no account is stored, getUserName gives "" and getTag then falls back to mUserName.
        return getTag(getUserName());
    }

    public String getCityCodes(String name) {
        if (TextUtils.isEmpty(name)) {
            name = mUserName;
        }
        WinAccount acc = mAccountDbOperator.getAccount(name);
        String citycodes = null;
        if (acc != null) {
            citycodes = acc.mCityCodes;
        }
        return citycodes;
    }
}
