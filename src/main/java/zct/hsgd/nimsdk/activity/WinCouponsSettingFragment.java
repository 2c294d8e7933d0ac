/*
 * Lets the user set up a coupon before sending it into a chat, then returns the result to the
 * caller. onCreateView reads the coupon, session type and team from the intent extras.
 * initFragment fills the preview, chooses which rows are visible and sets default dates. Both date
 * labels open a DatePickerDialog, which writes into the shared calendar mDateAndTime and then
 * validates through updateLabel. The send button calls sendProtocol, which fills an M1103Request
 * and the coupon object with the same count and times, submits it through CouponsManager, and on
 * success hands the updated coupon and the returned id back via setResult.
 */
package zct.hsgd.nimsdk.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.couponsmgr.CouponsManager;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p11xx.model.M1101Response;
import zct.hsgd.component.protocol.p11xx.model.M1103Request;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.widget.WinCouponsView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;

public class WinCouponsSettingFragment extends WinResBaseFragment implements View.OnClickListener{
    private WinCouponsView mCouponsView;
    private RelativeLayout mSettingDateRl;
    private TextView mEffectiveDateTv;
    private TextView mExpiryDateTv;
    private TextView mP2pCouponNumTv;
    private RelativeLayout mCouponNumEtRl;
    private EditText mCouponNumEt;
    private Button mSendBtn;
    /**
     * Time of the last accepted date callback. A second callback arriving within 500 ms of it is
     * dropped.
     */
    private long mDateToastTime;


    /**
     * Coupon passed in by the caller. sendProtocol overwrites its count and start/end times, so
     * the object handed back reflects what was sent.
     */
    private M1101Response mCouponData;
    private SessionTypeEnum mType;
    private Team mTeam;

    private Date mEffectiveDate;
    private Date mExpiryDate;
    /**
     * Shared by both date pickers. It holds the last picked date even when validation rejects it,
     * and each dialog opens on that date. Only year, month and day are ever set, so picked dates
     * keep the time of day at which this field was created.
     */
    private Calendar mDateAndTime=Calendar.getInstance(Locale.CHINA);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.nim_frgt_coupons_setting);
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Extras are read before any view setup because the text watcher below and initFragment
        // both use mTeam, mType and mCouponData.
        Bundle bundle = getIntent().getExtras();
        mCouponData = bundle.getParcelable("couponInfo");
        mType = (SessionTypeEnum) bundle.getSerializable("type");
        mTeam = (Team) bundle.getSerializable("teamInfo");

        mCouponsView = (WinCouponsView)findViewById(R.id.view_nim_coupon);
        mSettingDateRl = (RelativeLayout)findViewById(R.id.rl_setting_date);
        mEffectiveDateTv = (TextView)findViewById(R.id.tv_set_effective_date);
        mExpiryDateTv = (TextView)findViewById(R.id.tv_set_expiry_date);
        mP2pCouponNumTv = (TextView)findViewById(R.id.tv_p2p_coupon_num);
        mCouponNumEtRl = (RelativeLayout)findViewById(R.id.rl_edit_coupon_num);
        mCouponNumEt = (EditText)findViewById(R.id.et_counpon_count);
        mSendBtn = (Button)findViewById(R.id.btn_send);

        mCouponNumEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clamps the typed count to the team size. In the winretailsr build it also clamps
                // the count to the number of coupons the user owns. Calling setText here runs this
                // watcher again with the clamped value. Input that is too long for an int is
                // ignored here.
                if (!TextUtils.isEmpty(s.toString())){
                    int num;
                    try {
                        num = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (mTeam != null){
                        // Example: with 20 team members, typing 35 shows a toast and replaces the
                        // text with 20.
                        int memcount = mTeam.getMemberCount();
                        if (num > memcount){
                            WinToast.show(mActivity,getResources().getString(R.string.nim_coupon_num_too_much));
                            mCouponNumEt.setText(String.valueOf(memcount));
                        }

                        // This check sits inside the team check, so in a P2P session neither clamp
                        // runs.
                        if (Project.isWinretailsr() && num > mCouponData.getCount()){
                            WinToast.show(mActivity,getResources().getString(R.string.nim_coupon_num_too_much_mine));
                            mCouponNumEt.setText(String.valueOf(mCouponData.getCount()));
                        }
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });


        setPageInfo("WCIM_SET_COUPON_PAGE", null, null, getString(R.string.setting_coupons));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        mTitleBarView.setTitle(getString(R.string.setting_coupons));
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviEngine.doJumpBack(mActivity);
            }
        });
    }

    @Override
    protected void initFragment() {
        mCouponsView.lsetCouponsData(mCouponData);

        // The date row shows only in the dealer build. In the winretailsr build it is hidden, and
        // the default dates below are sent unchanged.
        if (Project.isWinretaildealer()){
            mSettingDateRl.setVisibility(View.VISIBLE);

        }else if (Project.isWinretailsr()){
            mSettingDateRl.setVisibility(View.GONE);
        }

        // Team sessions get an editable count. P2P sessions show a fixed count label, which
        // matches the amount of 1 that sendProtocol sends.
        if (SessionTypeEnum.P2P == mType){
            mCouponNumEtRl.setVisibility(View.GONE);
            mP2pCouponNumTv.setVisibility(View.VISIBLE);
        }else if (SessionTypeEnum.Team == mType){
            mCouponNumEtRl.setVisibility(View.VISIBLE);
            mP2pCouponNumTv.setVisibility(View.GONE);
        }

        // By default the effective date is now, and the expiry comes from UtilsDate.nextDay with
        // an offset of 1. The labels use the short month-day format, while the preview gets the
        // full year/month/day form.
        Calendar cal = Calendar.getInstance();
        mEffectiveDate = cal.getTime();
        mExpiryDate = UtilsDate.nextDay(mEffectiveDate,1);
        long effectinmillis = cal.getTimeInMillis();
        long expiryinmillis = mExpiryDate.getTime();
        String effectiveDate = UtilsDate.formatDate(effectinmillis, "MM月dd日");
        String expiryDate = UtilsDate.formatDate(expiryinmillis, "MM月dd日");
        mEffectiveDateTv.setText(effectiveDate);
        mExpiryDateTv.setText(expiryDate);

        String disEffectiveDate = UtilsDate.formatDate(effectinmillis, "yyyy/MM/dd");
        String disExpiryDate = UtilsDate.formatDate(expiryinmillis, "yyyy/MM/dd");
        mCouponsView.setCouponDate(disEffectiveDate,disExpiryDate);

        mEffectiveDateTv.setOnClickListener(this);
        mExpiryDateTv.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);

    }

    private void updateLabel(int id) {
        Calendar cal = Calendar.getInstance();
        // The debounce check runs before validation, so a date that is later rejected still
        // updates mDateToastTime.
        if ((cal.getTimeInMillis() - mDateToastTime) < 500){
            return;
        }

        mDateToastTime =  cal.getTimeInMillis();
        if (id == R.id.tv_set_effective_date){
            // The effective date cannot be before today or after the expiry date.
            if (UtilsDate.dayDiff(mDateAndTime.getTime(),cal.getTime()) > 0){
                WinToast.show(mActivity,getResources().getString(R.string.nim_coupon_set_right_time));
                return;
            }
            if (UtilsDate.dayDiff(mExpiryDate,mDateAndTime.getTime()) > 0){
                WinToast.show(mActivity,getResources().getString(R.string.nim_coupon_choose_right_time));
                return;
            }
        }
        // Uses the same dayDiff argument order as the checks above. An expiry picked before the
        // effective date is therefore rejected, and the old labels stay.
        if (id == R.id.tv_set_expiry_date){
            if (UtilsDate.dayDiff(mDateAndTime.getTime(),mEffectiveDate) > 0){
                WinToast.show(mActivity,getResources().getString(R.string.nim_coupon_choose_right_time));
                return;
            }
        }

        // Only the label that opened the dialog is updated. The preview is then refreshed with
        // both current dates.
        String settingDate = UtilsDate.formatDate(mDateAndTime.getTimeInMillis(), "MM月dd日");
        if (id == R.id.tv_set_effective_date){
            mEffectiveDate = mDateAndTime.getTime();
            mEffectiveDateTv.setText(settingDate);
        }else if (id == R.id.tv_set_expiry_date){
            mExpiryDate = mDateAndTime.getTime();
            mExpiryDateTv.setText(settingDate);
        }

        String disEffectiveDate = UtilsDate.formatDate(mEffectiveDate.getTime(), "yyyy/MM/dd");
        String disExpiryDate = UtilsDate.formatDate(mExpiryDate.getTime(), "yyyy/MM/dd");
        mCouponsView.setCouponDate(disEffectiveDate,disExpiryDate);
    }

    @Override
    public void onClick(View v) {
        int viewid = v.getId();
        if (viewid == R.id.tv_set_effective_date) {
            showDateDialog(new CustomDateSetListener(R.id.tv_set_effective_date));
        } else if (viewid == R.id.tv_set_expiry_date) {
            showDateDialog(new CustomDateSetListener(R.id.tv_set_expiry_date));
        } else if (viewid == R.id.btn_send) {
            addClickEvent(mActivity, "WCIM_SEND_COUPON_CLICK", "", "",
                    getString(R.string.nim_send_coupon_icon_click));
            // sendProtocol closes this dialog on the invalid-count path and in both callbacks.
            showProgressDialog();
            sendProtocol();
        }
    }


    private void sendProtocol(){
        String userId = mUserInfo.getId();
        M1103Request request = new M1103Request();
        request.setUserId(userId);

        // A P2P session sends exactly one coupon with team id "0". A team session sends the typed
        // count and the team id. A count field that is empty or not above zero stops the send here
        // with a hint.
        if (mType == SessionTypeEnum.P2P){
            request.setAmount("1");
            mCouponData.setCount(Integer.parseInt("1"));
            request.setTeamId("0");
        }else if (mType == SessionTypeEnum.Team && mTeam != null){
            String couponNum = mCouponNumEt.getText().toString();

            request.setTeamId(mTeam.getId());
            if (TextUtils.isEmpty(couponNum) || Integer.parseInt(couponNum) <= 0){
                hideProgressDialog();
                WinToast.show(mActivity,getResources().getString(R.string.nim_coupon_num_least_value));
                return;
            }

            request.setAmount(couponNum);
            mCouponData.setCount(Integer.parseInt(couponNum));
        }


        request.setCouponId(mCouponData.getConfigId());

        // Both times are sent with hours, minutes and seconds. A default effective date keeps the
        // current time of day.
        String startTime = UtilsDate.formatDate(mEffectiveDate.getTime(), "yyyy-MM-dd HH:mm:ss");
        request.setStartTime(startTime);
        mCouponData.setCouponStartTime(startTime);

        String endTime = UtilsDate.formatDate(mExpiryDate.getTime(), "yyyy-MM-dd HH:mm:ss");
        request.setEndTime(endTime);
        mCouponData.setCouponEndTime(endTime);


        // The callback runs asynchronously. On success it reuses the incoming extras bundle, adds
        // the updated coupon and the returned id as redPacketId, and finishes with RESULT_OK.
        CouponsManager couponsManager = new CouponsManager(null);
        couponsManager.createCoupon(mActivity, request, new IMallCallback<String>() {
            @Override
            public void onFail(int code, String msg, String data) {
                hideProgressDialog();
                WinToast.show(mActivity, ErrorInfoConstants.getErrMsg(code));
            }

            @Override
            public void onSucc(String result, String data) {
                hideProgressDialog();
                WinLog.t(result);
                Bundle bundle = getIntent().getExtras();
                Intent mIntent = new Intent();
                bundle.putParcelable("couponInfo",mCouponData);
                bundle.putString("redPacketId",result);
                mIntent.putExtras(bundle);
                setResult(Activity.RESULT_OK, mIntent);
                NaviEngine.doJumpBack(mActivity);
            }
        });
    }

    private void showDateDialog(CustomDateSetListener dateSetListener){
        // The dialog opens on the shared calendar's date, with months zero-based as in Calendar.
        new DatePickerDialog(mActivity,dateSetListener,mDateAndTime.get(Calendar.YEAR),
                mDateAndTime.get(Calendar.MONTH),mDateAndTime.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Remembers which date label opened the dialog, so one listener class serves both labels.
     */
    private class CustomDateSetListener implements DatePickerDialog.OnDateSetListener{
        private int mViewId;

        private CustomDateSetListener(int viewid){
            mViewId = viewid;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mDateAndTime.set(Calendar.YEAR,year);
            mDateAndTime.set(Calendar.MONTH,monthOfYear);
            // The pick is written into the shared calendar before validation, which is why a
            // rejected date still becomes the next dialog's starting date.
            mDateAndTime.set(Calendar.DAY_OF_MONTH,dayOfMonth);
            updateLabel(mViewId);
        }
    }



}
