/*
 * Displays the string passed under the "json" extra, such as the navi JSON sent by
 * DebugAppInfoFragment, in a single text view.
 */
package zct.hsgd.wincrm.frame.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.wincrm.R;

public class DebugDetailInfoFragment extends WinResBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setContentView(R.layout.wincrm_acvt_debug_json_info_layout);

        Intent intent = getIntent();
        // A missing extra yields null, which is passed to setText unchanged.
        String content = intent.getStringExtra("json");
        setText(R.id.tv398json, content);

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
