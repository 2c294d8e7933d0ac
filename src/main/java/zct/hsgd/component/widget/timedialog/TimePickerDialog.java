/*
 * Shows a dialog at the bottom of the screen with two hour wheels and reports the chosen pair, or
 * a cancel, to a listener. The start wheel runs from 00:00 to 23:00 and the end wheel from 01:00
 * to 24:00. Callers set up a Builder, then call create with optional initial times. create
 * inflates the layout, sets each wheel's selection, wires the finish and cancel buttons, sizes the
 * window and hands the Builder's Params to the dialog. The dialog keeps that Params only so its
 * back-key handler can reach the listener.
 */
package zct.hsgd.component.widget.timedialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import zct.hsgd.component.widget.R;

public class TimePickerDialog extends Dialog {

    public TimePickerDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Receives the outcome of one dialog; onCancel comes from the cancel button or from the back
     * key.
     */
    public interface IOnTimeSelectedListener {

        /**
         * 选中时间回调
         *
         * @param values 第一个值为开始时间，如07:00，第二个值为结束时间，如08:00
         */
        void onTimeSelected(String[] values);

        /**
         * 取消回调
         */
        void onCancel();

    }

    /**
     * Assigned by Builder.create; it stays null until then, which is why onKeyDown checks it
     * before use.
     */
    private Params mParams;

    private void setParams(Params params) {
        mParams = params;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Only the back key reports onCancel here; touches outside dismiss without it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mParams != null && mParams.mCallback != null) {
                mParams.mCallback.onCancel();
            }
        }
        // Returning the super result keeps the default back handling, which cancels the dialog
        // when it is cancelable.
        return super.onKeyDown(keyCode, event);
    }


    public static class Builder {

        private final Context mContext;

        private final Params mParams;

        public Builder(Context context) {
            mContext = context;
            mParams = new Params();
        }

        /**
         * Builds count labels of whole hours from start, padding single digits with a zero:
         * listInfo(0, 24) gives 00:00 to 23:00, and listInfo(1, 24) gives 01:00 to 24:00.
         */
        private static List<String> listInfo(int start, int count) {
            String[] value = new String[count];
            for (int i = start; i < start + count; i++) {
                value[i - start] = (i < 10 ? "0" : "") + i + ":00";
            }
            return Arrays.asList(value);
        }

        public Builder setOnTimeSelectedListener(IOnTimeSelectedListener listener) {
            mParams.mCallback = listener;
            return this;
        }

        /**
         * Reads the current labels from the wheels last stored in Params, which belong to the most
         * recently created dialog.
         */
        private final String[] getCurrDateValues() {
            String[] values = new String[2];

            values[0] = mParams.mLoopHour.getCurrentItemValue();
            values[1] = mParams.mLoopHour2.getCurrentItemValue();
            return values;
        }

        public TimePickerDialog create(String starttime, String endtime) {
            // mShadow chooses the shadowed theme; it defaults to true.
            final TimePickerDialog sDialog = new TimePickerDialog(mContext,
                    mParams.mShadow ? R.style.Theme_Light_NoTitle_Dialog :
                            R.style.Theme_Light_NoTitle_NoShadow_Dialog);

            View view = LayoutInflater.from(mContext).inflate(R.layout.wgt_frgt_picker_time, null);
            final LoopView lvHour = (LoopView) view.findViewById(R.id.loop_hour);
            final LoopView lvHour2 = (LoopView) view.findViewById(R.id.loop_hour2);
            lvHour.setArrayList(listInfo(0, 24));

            // A null or empty start time selects item 7, which is 07:00. Otherwise the hour before
            // the colon is the index, so 08:30 selects 08:00. An hour that is not a number throws
            // NumberFormatException.
            if (TextUtils.isEmpty(starttime) || starttime == null) {
                lvHour.setCurrentItem(7);
            } else {
                String time[] = starttime.split(":");
                int index = Integer.parseInt(time[0]);
                lvHour.setCurrentItem(index);
            }

            // End labels begin at 01:00, so the index is the hour minus one: 18:00 gives index 17,
            // labelled 18:00. The default item 20 shows 21:00.
            lvHour2.setArrayList(listInfo(1, 24));
            if (TextUtils.isEmpty(endtime) || endtime == null) {
                lvHour2.setCurrentItem(20);
            } else {
                String time[] = endtime.split(":");
                int index = Integer.parseInt(time[0]);
                lvHour2.setCurrentItem(index - 1);
            }

            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then passes the start and end labels, for example {"07:00",
                    // "21:00"} when both defaults were used.
                    sDialog.dismiss();
                    if (mParams.mCallback != null) {
                        mParams.mCallback.onTimeSelected(new String[] {
                                lvHour.getCurrentItemValue(), lvHour2.getCurrentItemValue()});
                    }
                }
            });
            view.findViewById(R.id.tx_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sDialog.dismiss();
                    if (mParams.mCallback != null) {
                        mParams.mCallback.onCancel();
                    }
                }
            });

            Window window = sDialog.getWindow();
            // Zero decor padding, full width and bottom gravity make the dialog a sheet along the
            // bottom edge of the screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);

            sDialog.setContentView(view);

            // mCanCancel defaults to true, so both the back key and outside touches can close the
            // dialog.
            sDialog.setCanceledOnTouchOutside(mParams.mCanCancel);
            sDialog.setCancelable(mParams.mCanCancel);

            // These views are stored in the Params shared by every dialog this builder creates, so
            // each create call replaces them; the finish button reads its own dialog's wheels.
            mParams.mLoopHour = lvHour;
            mParams.mLoopHour2 = lvHour2;

            sDialog.setParams(mParams);
            return sDialog;
        }

    }

    /**
     * Settings and wheels shared between a Builder and every dialog it creates. mShadow and
     * mCanCancel keep their defaults, since nothing in the builder assigns them.
     */
    private static final class Params {
        private boolean mShadow = true;
        private boolean mCanCancel = true;
        private LoopView mLoopHour;
        private LoopView mLoopHour2;

        private IOnTimeSelectedListener mCallback;

    }


}
