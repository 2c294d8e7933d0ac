/*
 * Shows a full-screen popup in which the user picks one WeelIml item from a WheelView and reports
 * the choice through IOnGetData. The constructor inflates and animates the layout, wires the
 * confirm and cancel buttons, preselects the item at the given position when the list is long
 * enough, and hands the list to the wheel. The wheel's endSelect callback stores the current
 * choice in a field, and confirm later passes that choice out. setOnData must be called before
 * either button is clicked, because onClick calls the stored callback directly.
 */
package zct.hsgd.component.widget.wheelview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.widget.R;
import zct.hsgd.widget.WeelIml;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class WheelPopupWindow extends PopupWindow implements View.OnClickListener, WheelView.IOnSelectListener {
    private Activity mActivity;
    private View mContextView;

    private WheelView mViewWheel;
    private List<WeelIml> mChannelName = new ArrayList<>();
    private TextView mTvConfirm;
    private TextView mTvCancle;
    /**
     * Current choice: the item at the constructor position, or null when the list is too short,
     * and replaced on each endSelect.
     */
    private WeelIml mSlectChannel;
    private IOnGetData mOnGetData;

    private int mSelectPosition = 0;

    public interface IOnGetData {
        void onDataCallBack(WeelIml ChannelBean);

        void onCannel();
    }


    @SuppressLint("WrongConstant")
    public WheelPopupWindow(int position, WinStatBaseActivity mContext, List<WeelIml> mList) {
        super(mContext);
        this.mActivity = mContext;
        mSelectPosition = position;
        setProperty();
        setContentView(mContextView);
        setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mViewWheel = (WheelView) mContextView.findViewById(R.id.select_content);
        mTvConfirm = (TextView) mContextView.findViewById(R.id.btn_confirm);
        mTvCancle = (TextView) mContextView.findViewById(R.id.btn_cancle);
        mTvConfirm.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
        mChannelName = mList;
        // For example, with 3 items and position 3 nothing is preselected, so confirm does nothing
        // until the wheel reports a selection.
        if (mChannelName.size() > mSelectPosition)
            mSlectChannel = mChannelName.get(mSelectPosition);
        setUpData(mSelectPosition, mChannelName);
    }

    private void setProperty() {
        mContextView = View.inflate(mActivity, R.layout.wgt_acvt_channel_wheel, null);
        mContextView.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.component_popup_fade_ins));
        LinearLayout linBill = ((LinearLayout) mContextView
                .findViewById(R.id.mpos_dlg_selector));
        linBill.startAnimation(AnimationUtils.loadAnimation(mActivity,
                R.anim.component_push_bottom_in_photo));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background is what lets setOutsideTouchable dismiss the popup when the user
        // touches outside it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void setUpData(int selectPosition, final List<WeelIml> mBills) {
        mViewWheel.setData(mBills);
        // The wheel starts at the same position used to preselect mSlectChannel, so the shown item
        // and the stored choice match.
        mViewWheel.setDefault(selectPosition);
        mViewWheel.lsetOnSelectListener(this);
    }

    @Override
    public void onClick(View mView) {
        int id = mView.getId();
        if (id == R.id.btn_confirm) {
            // Confirm reports and closes only when a choice exists; otherwise the popup stays
            // open.
            if (mSlectChannel != null) {
                mOnGetData.onDataCallBack(mSlectChannel);
                dismiss();
            }
        } else if (id == R.id.btn_cancle) {
            mOnGetData.onCannel();
            dismiss();
        }
    }

    @Override
    public void endSelect(int id, WeelIml channelBean) {
        mSlectChannel = channelBean;
    }

    public void setOnData(IOnGetData dataCallBack) {
        mSelectPosition = 0;
        this.mOnGetData = dataCallBack;
    }

}
