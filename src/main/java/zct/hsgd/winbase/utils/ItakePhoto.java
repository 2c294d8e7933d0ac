/*
 * Callback that starts an activity from an intent with a request code.
 */
package zct.hsgd.winbase.utils;

import android.content.Intent;

public interface ItakePhoto {
    void jumpActivity(Intent intent,int requestCode);
}
