/*
 * Base activity that registers each instance with the shared ActivityFinishManager singleton on
 * create and unregisters it on destroy, broadcasting an app-quit action once no tracked activity
 * is left. The delayed-finish and exit methods all forward to that same singleton, so they act on
 * the one shared list rather than on this activity alone. Each activity also owns a
 * WinWeakReferenceHelper, which its generic helpers wrap and which is cleaned up during destroy.
 */
package zct.hsgd.wingui.winactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinFragmentActivityManager extends AppCompatActivity {

       /**
        * Built once, when the class is loaded, from the application package name plus a fixed
        * suffix, so WinBase must already hold the application context by then.
        */
       public static final String ACTION_APPLICATION_QUIT = WinBase.getApplicationContext().getPackageName() + ".APPLICATION_QUIT";

       private WinWeakReferenceHelper mHelper = new WinWeakReferenceHelper();

       @Override
       protected void onCreate(Bundle savedInstanceState) {
           ActivityFinishManager.getInstance().addActivity(this);
           super.onCreate(savedInstanceState);
       }
   
       @Override
       protected void onDestroy() {
           ActivityFinishManager.getInstance().onActivityDestroy(this);
           // Checked after this activity has been removed, so a count of zero means it was the
           // last tracked one and the quit broadcast is sent from its onDestroy.
           if(ActivityFinishManager.getInstance().getActivitiesNum() == 0){
               Intent intent = new Intent();
               intent.setAction(ACTION_APPLICATION_QUIT);
               sendBroadcast(intent);
           }
           // The helper is cleaned up after the quit broadcast and before super.onDestroy.
           mHelper.onDestroy();
           super.onDestroy();
       }
   
       public void delayFinish() {
           ActivityFinishManager.getInstance().delayFinish(this);
       }
   
       public void addDelayFinishList() {
           ActivityFinishManager.getInstance().addDelayFinishList(this);
       }
   
       public void finishDelayStart() {
           ActivityFinishManager.getInstance().finishDelayStart();
       }
   
       public void finishDelayedActivity() {
           ActivityFinishManager.getInstance().finishDelayedActivity();
       }
   
       protected void delayFinishActivities() {
           ActivityFinishManager.getInstance().delayFinishActivities();
       }
   
       public static void exitAPP() {
           ActivityFinishManager.getInstance().exitAPP();
       }
   
   
       /** Do exit */
       public static void exitAppExcept(Activity exceptActivity) {
           ActivityFinishManager.getInstance().exitAppExcept(exceptActivity);
       }
   
       @Override
       public void finish() {
           WinLog.t();
           super.finish();
       }
   
       /**
        * These generic helpers delegate to mHelper, the same instance getWinWeakReferenceHelper
        * returns and onDestroy cleans up.
        */
       protected <T> void removeStrongReference(T obj) {
           mHelper.removeStrongReference(obj);
       }
   
       protected <T> T getWRP(T obj) {
           return mHelper.getWRP(obj);
       }
   
       protected <T> T getWRPFromField(T obj) {
           return mHelper.getWRPFromField(obj);
       }

       public WinWeakReferenceHelper getWinWeakReferenceHelper(){
           return mHelper;
       }
   
}
