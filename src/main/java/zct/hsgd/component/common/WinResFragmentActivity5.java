/*
 * Sets mLayoutResID to the transparent layout before super.onCreate, which reads it when calling
 * setContentView.
 */
package zct.hsgd.component.common;

import android.os.Bundle;

import zct.hsgd.component.R;

/**
 * 使用透明布局的 WinResFragmentActivity
 */

public class WinResFragmentActivity5 extends WinResFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.mLayoutResID = R.layout.component_acvt_cmmn_fc_fragmentactivity_layout_transparent;

        super.onCreate(savedInstanceState);
    }
}
