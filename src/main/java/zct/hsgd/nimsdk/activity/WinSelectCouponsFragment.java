/*
 * Lists the coupons the user can send and hands the chosen one on. initFragment sets up the title
 * bar and RecyclerView, shows a progress dialog and asks CouponsManager for the user's coupon
 * list. On success the list goes through SetDataRunnable to setData on the UI thread, which shows
 * either the list or an empty-state text. On failure, code 110102 shows a no-coupons text with a
 * tappable service phone number, and any other code shows a toast. Tapping an item opens
 * WinCouponsSettingFragment with request code 9, and an OK result from it is passed back to this
 * page's caller before the page closes.
 */
package zct.hsgd.nimsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.couponsmgr.CouponsManager;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p11xx.model.M1101Response;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.adapter.WinSelectCouponsAdapter;
import zct.hsgd.nimsdk.utils.UtilsCallPhoneDialog;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winif.IMallCallback;

/**
 * 功能：发送代金券页面
 */
public class WinSelectCouponsFragment extends WinResBaseFragment implements WinSelectCouponsAdapter.IOnItemClickListener {
    private RecyclerView mRecyclerView;

    /**无可用优惠券时呈现的视图*/
    private LinearLayout mNoCouponView;
    private TextView mNoCouponTv;/*无可用优惠券时呈现的文本*/
    private String mServiceMoblileStr;/*客服电话号码*/

    private WinSelectCouponsAdapter mAdapter;
    /**
     * Assigned only when a non-empty list arrives; onItemClick indexes into it by the adapter
     * position.
     */
    private List<M1101Response> mDatas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.nim_frgt_select_coupons);
        mRecyclerView = (RecyclerView) findViewById(R.id.rcy_counpons);
        mNoCouponView = (LinearLayout) findViewById(R.id.ll_no_coupon);
        mNoCouponTv = (TextView) findViewById(R.id.tv_no_coupon);
        setPageInfo("WCIM_COUPON_TEMPLATE_PAGE", null, null, getString(R.string.add_coupons));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        mTitleBarView.setTitle(getString(R.string.select_coupons));
        // The right button gets its title but is then hidden, and its listener does nothing.
        mTitleBarView.initRightTitleBar(getString(R.string.coupons_directions));
        mTitleBarView.setRightBtnVisiable(View.GONE);
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviEngine.doJumpBack(mActivity);
            }
        });
        mTitleBarView.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new WinSelectCouponsAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Both callbacks hide this dialog before updating the views.
        showProgressDialog();
        CouponsManager manager = new CouponsManager(null);
        manager.getCouponsList(mActivity, mUserInfo.getId(), new IMallCallback<List<M1101Response>>() {

            @Override
            public void onFail(int errorCode, String msg,
                    String extendedInfo) {
                hideProgressDialog();
                // 无可发送的优惠券
                if (errorCode == 110102) {
                    // Only this code leads to the empty-state view with the phone link; every
                    // other failure shows the mapped error message and leaves the views unchanged.
                    setSpannableStr();
                } else {
                    WinToast.show(mActivity,
                            ErrorInfoConstants.getErrMsg(errorCode));
                }
            }

            @Override
            public void onSucc(List<M1101Response> data, String extendedInfo) {
                hideProgressDialog();
                updateView(data);
            }
        });
    }

    /**设置是否有客服电话字符串*/
    private void setSpannableStr() {
        mRecyclerView.setVisibility(View.GONE);
        mNoCouponView.setVisibility(View.VISIBLE);

        String strCouponNull = this.getResources().getString(R.string.nim_no_send_coupons);
        // Kept in a field so TextClickSpan.onClick can dial the same number that is shown.
        mServiceMoblileStr = this.getResources().getString(R.string.zct_customer_service_phone);
        String str = strCouponNull + mServiceMoblileStr;

        SpannableString spannableString = new SpannableString(str);
        // spannableString.length() equals str.length(), so the span runs from the end of the
        // prefix to the end of the text. With a 10-char prefix and a 12-char number, it covers 10
        // to 22, which is just the phone number.
        int startIndex = spannableString.length();
        int endIndex = str.length();
        spannableString.setSpan(new TextClickSpan(), startIndex - mServiceMoblileStr.length(), endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for taps on the TextView to reach the ClickableSpan.
        mNoCouponTv.setMovementMethod(LinkMovementMethod.getInstance());
        mNoCouponTv.setText(spannableString);
    }

    private void updateView(final List<M1101Response> result) {
        // Posts the update so that the view changes run on the UI thread, whatever thread the
        // callback arrived on.
        runOnUiThread(new SetDataRunnable(this, result));
    }

    private void setData(final List<M1101Response> result) {
        // A null or empty list shows the plain no-coupons text, without the clickable phone
        // number.
        if (result != null && result.size() > 0) {
            mDatas = result;
            mAdapter.setData(mDatas);
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoCouponView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mNoCouponView.setVisibility(View.VISIBLE);
            mNoCouponTv.setText(this.getResources().getString(R.string.nim_no_coupons_use));
        }
    }

    @Override
    public void onItemClick(int position) {
        // The chosen coupon is added to the extras the page was launched with. When there are no
        // extras, the click does nothing.
        Bundle bundle = getIntent().getExtras();
        Intent intent = new Intent();
        intent.setClass(mActivity, WinCouponsSettingFragment.class);
        if (bundle != null) {
            bundle.putParcelable("couponInfo", mDatas.get(position));
            intent.putExtras(bundle);
            // The request code 9 here must match the check in onActivityResult.
            NaviEngine.doJumpForwardWithResult(mActivity, intent, 9);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the settings page is forwarded; any other result leaves this page
        // open.
        if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                NaviEngine.doJumpBack(mActivity);
            }
        }
    }

    /**
     * Holds the fragment weakly so a pending post does not keep it alive; if the fragment has
     * already been collected, run() skips the update.
     */
    private static class SetDataRunnable implements Runnable {
        private WeakReference<WinSelectCouponsFragment> mWrf;
        private List<M1101Response> mResult;

        public SetDataRunnable(final WinSelectCouponsFragment activity, final List<M1101Response> result) {
            mWrf = new WeakReference<>(activity);
            mResult = result;
        }

        @Override
        public void run() {
            WinSelectCouponsFragment activity = mWrf.get();
            if (activity == null) {
                return;
            }
            activity.setData(mResult);
        }
    }

    /**
     * A non-static inner class, because it needs the outer fragment's resources, mActivity and
     * mServiceMoblileStr.
     */
    private class TextClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Colors the phone number with C0 so it stands out from the prefix text.
            ds.setColor(WinSelectCouponsFragment.this.getResources().getColor(R.color.C0));
            ds.setUnderlineText(false); // 去掉下划线
        }

        @Override
        public void onClick(View widget) {
            // Opens the call dialog for the number shown in the span.
            UtilsCallPhoneDialog dialog = new UtilsCallPhoneDialog(mActivity);
            dialog.show(mActivity, mServiceMoblileStr);
        }
    }
}
