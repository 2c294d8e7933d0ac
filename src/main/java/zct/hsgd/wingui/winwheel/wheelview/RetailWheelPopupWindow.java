/*
 * A full-screen, focusable popup that lets the user pick one element of a list on a wheel and
 * confirm or cancel. The constructor inflates the layout, wires both buttons and preselects the
 * first element. The wheel's endSelect callback replaces the held selection, and confirm passes
 * that selection to the IOnGetData listener before dismissing. setOnData must be called before
 * confirm is pressed with a selection held; cancel dismisses with no callback.
 */
package zct.hsgd.wingui.winwheel.wheelview;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import zct.hsgd.widget.WeelIml;
import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class RetailWheelPopupWindow<T extends WeelIml> extends PopupWindow implements View.OnClickListener,
        WheelView.IOnSelectListener {

    private Activity mActivity;

    private View mContextView;
    private WheelView mViewWheel;
    private TextView mTvConfirm, mTvCancle;

    private List<T> mChannelName;
    private WeelIml mSlectChannel;
    private IOnGetData mOnGetData;

    public RetailWheelPopupWindow(WinStatBaseActivity activity, List<T> list) {
        super(activity);
        mActivity = activity;
        mContextView = LayoutInflater.from(mActivity).inflate(R.layout.gui_window_channel_wheel, null);
        setContentView(mContextView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Gives the window a non-null background, which PopupWindow needs on older Android for
        // outside touches and the back key to dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        mViewWheel = (WheelView) mContextView.findViewById(R.id.select_content);
        mTvConfirm = (TextView) mContextView.findViewById(R.id.btn_confirm);
        mTvCancle = (TextView) mContextView.findViewById(R.id.btn_cancle);
        mTvConfirm.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
        mChannelName = list;
        // An empty list leaves no selection, so confirm does nothing until the wheel reports one.
        if (mChannelName.size() > 0) {
            mSlectChannel = mChannelName.get(0);
        }
        setUpData(mChannelName);
    }

    private void setUpData(List<T> list) {
        // Raw cast so the typed list fits the wheel's setData parameter.
        mViewWheel.setData((List) list);
        // Wheel index 0 matches the element preselected in the constructor.
        mViewWheel.setDefault(0);
        mViewWheel.lsetOnSelectListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_confirm) {
            if (mSlectChannel != null) {
                // No null check: this throws if setOnData was never called.
                mOnGetData.onDataCallBack(mSlectChannel);
                dismiss();
            }
        } else if (i == R.id.btn_cancle) {
            dismiss();
        }
    }

    @Override
    public void endSelect(int index, WeelIml str) {
        mSlectChannel = str;
    }

    public void setOnData(IOnGetData mOnGetData) {
        this.mOnGetData = mOnGetData;
    }

    public interface IOnGetData {
        void onDataCallBack(WeelIml chStr);
    }
}
