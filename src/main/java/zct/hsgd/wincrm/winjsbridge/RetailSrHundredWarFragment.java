/*
 * Adds a store-search button to a bridge web page's title bar: when a callback with the
 * StoreSearch key arrives, the button is shown, and its clicks open store search with the last
 * selected activity and team. The fragment registers itself as the bridge UI callback before the
 * base view is created, and after a resource download it hides the button unless StoreSearch has
 * been received.
 */
package zct.hsgd.wincrm.winjsbridge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.libadapter.winjsbridge.IWinWebActionCallBackUI;
import zct.hsgd.winbase.libadapter.winjsbridge.WinJsBridgeCallBackHelper;
import zct.hsgd.winbase.utils.UtilsSharedPreferences;

public class RetailSrHundredWarFragment extends BridgewebViewFragment implements IWinWebActionCallBackUI {

    private static final String STORE_SEARCH = "StoreSearch";
    /**
     * Set once StoreSearch arrives, so the right button stays visible after later resource
     * downloads.
     */
    private boolean mIsShowRightTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WinJsBridgeCallBackHelper.getInstance().setCallBack(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        // Hides the right button after the base download handling unless StoreSearch was received.
        if (!mIsShowRightTitle) {
            mTitleBarView.setRightBtnVisiable(View.GONE);
        }
    }

    /**
     * 处理标题栏右侧btn 点击跳转到店面查询的逻辑
     */
    protected void titleBarRightClick() {
        String sapCode;

        // 获取上次选中的活动
        UtilsSharedPreferences spf = new UtilsSharedPreferences(mActivity, "store_search");
        // Both values default to empty, so a missing preference counts as no selection.
        String activeId = spf.getStringValue("activityId", "");
        String teamTreeCode = spf.getStringValue("teamId", "");

        if (TextUtils.isEmpty(activeId) || TextUtils.isEmpty(teamTreeCode)) {
            // 未选中活动
            WinToast.show(mActivity, getString(R.string.store_search));

        } else if (TextUtils.isEmpty(sapCode = mResObj.getResData().getSapCode())) {
            // 资源没有sapCode
            WinToast.show(mActivity, getString(R.string.store_search_tips));
        } else {
            // 活动 和 资源都不为空
            Bundle bundle = new Bundle();
            bundle.putString("activityId", activeId);
            bundle.putString("teamId", teamTreeCode);

            // Jumps to the resource's sapCode tree code, passing the stored activity and team in
            // the bundle.
            NaviTreecodeJump.doJump(mActivity, bundle, sapCode);
        }

    }

    @Override
    public void handUI(String key, String strData) {
        // Other keys are ignored; key must be non-null here.
        if (key.equals(STORE_SEARCH)) {

            mTitleBarView.setRightBtnVisiable(View.VISIBLE);
            mIsShowRightTitle = true;
            // 监听右侧btn 点击事件
            mTitleBarView.setRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetailSrHundredWarFragment.this.titleBarRightClick();
                }
            });
        }
    }

}
