/*
 * Reads the Walle channel value of the installed package, using WinBase's application context.
 */
package zct.hsgd.walle;

import androidx.annotation.Keep;

import com.meituan.android.walle.WalleChannelReader;

import zct.hsgd.winbase.WinBase;

@Keep
public class WallHelper {

    public String getChannel() {
        return WalleChannelReader.getChannel(WinBase.getApplicationContext());
    }
}
