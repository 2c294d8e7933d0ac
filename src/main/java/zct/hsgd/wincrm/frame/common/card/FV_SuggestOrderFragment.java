/*
 * Drives a home-screen card that shows the organisation's suggested-order count and links to the
 * suggested-order screen. The layout is set before the base view is built, and initFragment
 * resolves the navigation tree code that the "look" button uses after recording a click event.
 * Each resume sends a count request for the user's orgId through a wrapped callback, which updates
 * the count text on success, hides the card on failure and drops its strong reference when done.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.FindOrderCountProtocol;
import zct.hsgd.component.protocol.winretailpack.OrderCountBean;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.wincrm.R;

public class FV_SuggestOrderFragment extends BaseCardFragment {
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.const_root)
    ConstraintLayout mConstRoot;
    private String mTreeCode;
    private CharSequence mDefaultCountText;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // setContentView runs before super.onCreateView so that the base class builds the view
        // from this layout.
        setContentView(R.layout.home_item_type_suggest);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        Bundle arguments = getArguments();
        if (null != arguments) {
            mTreeCode = arguments.getString("treecode");
        }
        // A missing argument bundle, a missing key or an empty string all fall back to
        // "suggest_mp", so the jump never gets an empty tree code.
        if (TextUtils.isEmpty(mTreeCode)) {
            mTreeCode = "suggest_mp";
        }

        findViewById(R.id.tv_look).setOnClickListener(v -> {
            addEventClick(getString(R.string.LOOK_SUGGEST_ORDER),getString(R.string.go_look), R.array.CARD_CLICK);
            NaviTreecodeJump.jumpByTreecode(mActivity, mTreeCode);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent on every resume, so the count is refreshed whenever the fragment
        // comes back to the foreground.
        getCount();
    }

    private void getCount(){
        String orgId = mUserInfo.getString("orgId");
        FindOrderCountProtocol protocol = new FindOrderCountProtocol(orgId);
        protocol.setCallback(getWRP(new IProtocolCallback<OrderCountBean>() {
            @Override
            public void onSuccessful(ResponseData<OrderCountBean> data) {
                OrderCountBean bean = data.getData();
                if(null==bean){
                    return;
                }

                // The card is shown on any successful response with data; the count text shows a
                // non-zero number, otherwise it goes back to the layout's default text.
                mConstRoot.setVisibility(View.VISIBLE);
                // The layout's original text is captured only on the first success, so a later
                // zero count can restore it after a non-zero count has replaced it.
                if(null==mDefaultCountText){
                    mDefaultCountText = mTvCount.getText();
                }

                if(0!=bean.getSuggestNum()){
                    // For example, a count of 3 renders the digit 3 in red inside the fixed
                    // sentence.
                    mTvCount.setText(Html.fromHtml("您有建议订单<font color='#E4211A'>"+bean.getSuggestNum()+"</font>单"));
                } else {
                    mTvCount.setText(mDefaultCountText);
                }

            }

            @Override
            public void onFailure(ResponseData data) {
                // On failure the whole card is hidden and the server's sub-message is shown as a
                // toast.
                if(null!=mConstRoot) {
                    mConstRoot.setVisibility(View.GONE);
                }
                WinToast.show(WinBase.getApplicationContext(), data.getSubMessage());
            }

            @Override
            public void onDone() {
                // Drops the strong reference to this callback once the request is done.
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }
}
