/*
 * Navigates to retail screens whose classes are looked up at run time under the calling activity's
 * package name, so they resolve only in apps that ship them.
 */
package zct.hsgd.component.libadapter.winretailcod;

import android.app.Activity;
import android.content.Intent;

import zct.hsgd.component.naviengine.NaviEngine;

public class WinRetailCodHelper {
    private static final String AUDIT_FAIL = "audit_fail";
    public void dumpCodInReviewFragment(Activity activity) {
        try {
            // For a package p this loads p.frame.activity.RetailCodInReViewFragment. If that class
            // is absent, the stack trace is printed and no navigation happens.
            Class<?> clzFragoment = Class.forName(activity.getPackageName() + ".frame.activity.RetailCodInReViewFragment");
            Intent intent = new Intent(activity, clzFragoment);
            NaviEngine.doJumpForwardFinish(activity, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void dumpCodAuditFailFragment(Activity activity, String auditFail) {
        try {
            Class<?> clzFragoment = Class.forName(activity.getPackageName() + ".frame.activity.RetailCodAuditFailureFragment");
            Intent intent = new Intent(activity, clzFragoment);
            // The failure text travels to the screen under the key audit_fail.
            intent.putExtra(AUDIT_FAIL, auditFail);
            NaviEngine.doJumpForwardFinish(activity, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
