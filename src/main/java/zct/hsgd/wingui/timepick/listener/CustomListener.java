/*
 * Callback handing a View over for custom layout setup.
 */
package zct.hsgd.wingui.timepick.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
