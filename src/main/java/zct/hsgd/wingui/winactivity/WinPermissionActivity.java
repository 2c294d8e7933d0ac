/*
 * Keeps a single permission listener and hands each runtime-permission result to it, only logging
 * when none is set; permission checks and requests are delegated to UtilsPermission with this
 * activity as context.
 */
package zct.hsgd.wingui.winactivity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.winlog.WinLog;

public class WinPermissionActivity extends WinDialogBaseActivity implements IActivityDialog {  
       private IPermissionListener mListener;
   
       @Override
       protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
       }
   
       @Override
       protected void onDestroy() {
           // Cleared on destroy so the activity stops holding a reference to the listener.
           mListener = null;
           super.onDestroy();
       }
   
       @Override
       public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
           if (mListener != null) {
               mListener.onPermissionGranted(requestCode, permissions, grantResults);
   
           } else {
               WinLog.t();
           }
       }
   
       /**
        * Replaces any earlier listener; the one set receives every result, whatever its request
        * code.
        */
       public void setPermissionListener(IPermissionListener listener) {
           this.mListener = listener;
       }
       public boolean needPermission(int... permissionIndex){
           return UtilsPermission.needPermission(this,permissionIndex);
   
       }
   
       protected void requestNeedPermission(int... permissionIndex){
           UtilsPermission.requestPermission(this,permissionIndex);
       }

}
