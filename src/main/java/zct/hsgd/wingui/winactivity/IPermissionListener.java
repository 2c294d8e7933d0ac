/*
 * Permission result callback; @Keep stops code shrinking from removing it.
 */
package zct.hsgd.wingui.winactivity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public interface IPermissionListener {
    void onPermissionGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
