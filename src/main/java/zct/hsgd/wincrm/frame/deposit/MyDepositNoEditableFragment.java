/*
 * Fixed-amount variant of the deposit screen: it hides the preset choices and their label, makes
 * the amount field read-only, and fills it from the launch JSON's totalMoney.
 */
package zct.hsgd.wincrm.frame.deposit;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.json.JSONException;

import zct.hsgd.winbase.utils.UtilsEditText;
import zct.hsgd.wincrm.R;

/**
 * 自定义金额 不可输入费用
 */
public class MyDepositNoEditableFragment extends MyDepositFragment {

    @BindView(R.id.label_pay)
    TextView mLabelPay;

    @Override
    protected void initFragment() {
        super.initFragment();

        mRgMoney.setVisibility(View.GONE);
        mLabelPay.setVisibility(View.GONE);
        UtilsEditText.setEditTextEditable(mEtMoney, false);
        try {
            // If totalMoney is absent, the field stays empty and submit does nothing.
            mEtMoney.setText(mJSONObject.getString("totalMoney"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
