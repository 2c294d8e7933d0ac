/*
 * Selection callback with three option indexes and the triggering View.
 */
package zct.hsgd.wingui.timepick.listener;

import android.view.View;

public interface        OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
