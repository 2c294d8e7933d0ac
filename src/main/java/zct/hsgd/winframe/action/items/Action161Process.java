/*
 * Handles operation code 161 by sending a local broadcast with the action MSG_UPLOAD_161 through
 * the application context, then reports it as handled; any other code does nothing.
 */
package zct.hsgd.winframe.action.items;

import android.content.Intent;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.model.ActionItemModel;
import zct.hsgd.winframe.action.IActionProcess;

@Keep
public class Action161Process implements IActionProcess {

    @Override
    public boolean processAction(int oper, ActionItemModel item, Object value) {
        boolean result = false;
        switch (oper) {
            case 161:
                Intent intent161 = new Intent("MSG_UPLOAD_161");
                LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(intent161);
                // Returning true marks code 161 as handled, while every other code leaves the
                // result false.
                result = true;
                break;

            default:
                break;
        }
        return result;
    }

}
