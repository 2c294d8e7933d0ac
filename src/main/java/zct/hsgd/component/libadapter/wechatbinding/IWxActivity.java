/*
 * Lets an entry activity forward onCreate and onNewIntent to a delegate.
 */
package zct.hsgd.component.libadapter.wechatbinding;

import android.content.Intent;
import android.os.Bundle;

public interface IWxActivity {
    void onCreate(Bundle savedInstanceState);

    void onNewIntent(Intent intent);
}
