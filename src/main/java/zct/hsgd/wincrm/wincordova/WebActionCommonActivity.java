/*
 * An activity that hosts a WebActionCommonFragment. It configures the fragment with a tree code
 * from the launching intent and turns on its background, tip and title. Activity results are
 * passed on to that fragment.
 */
package zct.hsgd.wincrm.wincordova;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.wincrm.R;

/**
 * WebActionCommonFragment的ACT宿主
 * 传入bundledata
 * 其中含有treecode即可（可选）
 *
 */
@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
public class WebActionCommonActivity extends WinStatBaseActivity{
    
    private WinResBaseFragment mFragment;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires requestFeature before setContentView, so this call has to come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.component_acvt_cmmn_fc_fragmentactivity_layout);
        
        ImageManager.getInstance().clearMemoryCache();
        
        String treeCode = null;
        Intent it = getIntent();
        if(null != it){
            Bundle bundle = it.getBundleExtra("bundledata");
            if(null != bundle){
                // If the bundle exists but has no "treecode", the value is null rather than the
                // root code. Only a missing bundle falls back to getRootTreeCode().
                treeCode = bundle.getString("treecode");
            }else{
                treeCode = ResourceObjBase.getRootTreeCode();
            }
        }else{
            // Without an intent no fragment is added and mFragment stays null.
            return;
        }
        
        mFragment = new WebActionCommonFragment()
                .setTreeCode(treeCode)
                .setEnableBG(true)
                .setEnableTip(true)
                .setEnableTitle(true);
        // Replaces the fragment restored on recreation, which lacks the tree code and flags set here.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.fcfragmentactivity_container, mFragment)
            .show(mFragment)
            .commitAllowingStateLoss();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to the hosted fragment after the activity's own handling.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }
}
