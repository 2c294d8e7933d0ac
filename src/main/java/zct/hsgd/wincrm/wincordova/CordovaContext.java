/*
 * A ContextWrapper that adds CordovaInterface to an ordinary Context. Context calls go to the
 * wrapped base, while each CordovaInterface method is passed straight to mCordova. AboutFragment
 * uses it when inflating its layout, with itself as the delegate.
 */
package zct.hsgd.wincrm.wincordova;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;

class CordovaContext extends ContextWrapper implements CordovaInterface {
    
    /**
     * The delegate, assigned only in the constructor. Every interface call depends on it being
     * non-null.
     */
    CordovaInterface mCordova;

    public CordovaContext(Context base,
            CordovaInterface cordova) {
        super(base);
        this.mCordova = cordova;
    }

    public void startActivityForResult(CordovaPlugin command,
            Intent intent, int requestCode) {
        this.mCordova.startActivityForResult(command, intent,
                requestCode);
    }

    public void setActivityResultCallback(CordovaPlugin plugin) {
        this.mCordova.setActivityResultCallback(plugin);
    }

    public Activity getActivity() {
        return this.mCordova.getActivity();
    }

    public Object onMessage(String id, Object data) {
        return this.mCordova.onMessage(id, data);
    }

    public ExecutorService getThreadPool() {
        return this.mCordova.getThreadPool();
    }
}
