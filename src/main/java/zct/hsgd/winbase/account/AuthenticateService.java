/*
 * Exposes the Authenticator binder to the system account framework. onBind hands it out only for
 * the authenticator intent action and returns null for any other intent. Starting the service only
 * logs, and START_NOT_STICKY keeps the system from restarting it after it is killed.
 */
package zct.hsgd.winbase.account;

import android.accounts.AccountManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import zct.hsgd.winbase.winlog.WinLog;

public class AuthenticateService extends Service {

    private Authenticator mAuthenticator;

    @Override
    public void onCreate() {
        // Created once per service instance, so every bind returns the same binder.
        mAuthenticator = new Authenticator(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WinLog.t("service started");
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (TextUtils.equals(intent.getAction(), AccountManager.ACTION_AUTHENTICATOR_INTENT)) {
            return mAuthenticator.getIBinder();
        }
        return null;
    }

}
