/*
 * Butter Knife binding that fills the five @BindView fields of FC2142ForgetPasswordFragment from a
 * source view and clears them again in unbind. findRequiredViewAsType throws if an id is missing
 * or has the wrong view type.
 */
package zct.hsgd.wincrm.frame.membermgr.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winedittext.WinEditText;

/**
 * 找回密码.
 */
public class FC2142ForgetPasswordFragment_ViewBinding implements Unbinder {
    private FC2142ForgetPasswordFragment target;

    @UiThread
    public FC2142ForgetPasswordFragment_ViewBinding(FC2142ForgetPasswordFragment target, View source) {
        this.target = target;

        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.forget_pwd_edv_phone, "field 'mEdtPhone'", WinEditText.class);
        target.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.forget_pwd_edv_vcode, "field 'mEdtVerifyCode'", WinEditText.class);
        target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd_edv_pwd, "field 'mEdtPwd'", WinEditText.class);
        target.mEdtPwd2 = Utils.findRequiredViewAsType(source, R.id.forget_pwd_edv_pwd_again, "field 'mEdtPwd2'", WinEditText.class);
        target.mTvoiceVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_voice_verification_code, "field 'mTvoiceVerificationCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FC2142ForgetPasswordFragment target = this.target;
        // A second unbind throws because the first one sets target to null; the fields are then
        // nulled so the fragment keeps no views after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtPhone = null;
        target.mEdtVerifyCode = null;
        target.mEdtPwd = null;
        target.mEdtPwd2 = null;
        target.mTvoiceVerificationCode = null;
    }
}
