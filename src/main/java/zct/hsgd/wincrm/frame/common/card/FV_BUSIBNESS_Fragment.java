/*
 * Shows a card with two values from a FindInOut request in the in and out text views. The root
 * view is shown with the values on success; it is hidden on an empty response, and on failure it
 * is also hidden while the response's sub-message is shown as a toast. Tapping the root logs a
 * card click and navigates to the tree code from the "treecode" argument, which defaults to
 * "manager_mp" when missing or empty.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newdatamodle.GoodsInOut;
import zct.hsgd.component.protocol.newprotocol.FindInOut;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.R2;

public class FV_BUSIBNESS_Fragment extends BaseCardFragment {
    @BindView(R2.id.tv_out)
    TextView mTvOut;
    @BindView(R2.id.tv_in)
    TextView mTvIn;
    @BindView(R2.id.lin_root)
    LinearLayout mLinRoot;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setContentView(R.layout.home_item_type_business);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private String mTreeCode;

    @Override
    protected void initFragment() {
        super.initFragment();
        Bundle b = getArguments();
        if (null != b) {
            // Read in initFragment, so the argument must be set before the fragment is
            // initialized.
            mTreeCode = b.getString("treecode");
        }
        if (TextUtils.isEmpty(mTreeCode)) {
            // Default target used when no usable tree code was passed.
            mTreeCode = "manager_mp";
        }
        // The request is sent before the click listener is set; the listener only reads mTreeCode,
        // which is already resolved at this point.
        getInAndOut();
        mLinRoot.setOnClickListener(v -> {
            addEventClick(mActivity.getString(R.string.BUSIBNESS),
                    mActivity.getString(R.string.BUSIBNESS), R.array.CARD_CLICK);
            NaviTreecodeJump.jumpByTreecode(mActivity, mTreeCode);
        });
    }

    private void getInAndOut() {
        FindInOut p = new FindInOut();
        p.setCallback(getWRP(new IProtocolCallback<GoodsInOut>() {
            @Override
            public void onSuccessful(ResponseData<GoodsInOut> data) {
                if (null != data && null != data.getData()) {
                    mLinRoot.setVisibility(View.VISIBLE);
                    GoodsInOut out = data.getData();
                    mTvIn.setText(out.getIn());
                    mTvOut.setText(out.getOut());
                    ViewGroup.LayoutParams params = mLinRoot.getLayoutParams();
                    // On success the root height is set to wrap content so it sizes to the filled
                    // text views.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mLinRoot.setLayoutParams(params);
                } else {
                    mLinRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ResponseData data) {
                if (null != mLinRoot) {
                    mLinRoot.setVisibility(View.GONE);
                }
                // The toast uses the application context, so it does not depend on the fragment's
                // activity.
                WinToast.show(WinBase.getApplicationContext(), data.getSubMessage());
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        p.sendRequest();
    }
}
