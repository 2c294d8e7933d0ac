/*
 * Shows a service-agreement and privacy-policy consent dialog on the splash screen unless the user
 * agreed earlier. It reads a stored "agree_agreement" flag and skips straight to the next screen
 * when it is set. Otherwise it picks the UAT or production agreement pages and builds a TextView
 * of clickable links from a formatted string resource. Agreeing continues and stores the flag, and
 * cancelling navigates back.
 */
package brilarex.zct.hsgd.wincrm.start;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import brilarex.zct.hsgd.wincrm.R;

import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.utils.CustomLinkMovementMethod;
import zct.hsgd.component.utils.URLSpanNoUnderline;
import zct.hsgd.component.utils.UrlTools;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.wincrm.frame.main.SplashActivity;
import zct.hsgd.wingui.windialog.WinDialogHelper;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class SplashBrandActivity extends SplashActivity {
    /**
     * Agreement page addresses, chosen by environment and placed into the dialog text.
     */
    private String mServiceAgreement;
    private String mPrivacyPolicy;
    
    @Override
    protected void initSplash() {
        boolean agreeAgreement = UtilsSharedPreferencesCommonSetting.getBooleanValue("agree_agreement");
        if (agreeAgreement) {
            handToNext();
            // Returning here keeps the dialog from being built once consent is stored.
            return;
        }
        if (UtilsConfigProperties.isUatCondition()) {
            mServiceAgreement = "https://uat.agreements.example:4430/appAboutPage/#/brandhubServiceAgreement";
            mPrivacyPolicy = "https://uat.agreements.example:4430/appAboutPage/#/brandhubPrivacyAgreement";
        } else {
            mServiceAgreement = "https://web.agreements.example/appAboutPage/#/brandhubServiceAgreement";
            mPrivacyPolicy = "https://web.agreements.example/appAboutPage/#/brandhubPrivacyAgreement";
        }

        TextView contentTextView = new TextView(this);
        contentTextView.setLinkTextColor(ContextCompat.getColor(WinBase.getApplicationContext(), R.color.C413));

        // The two addresses fill the resource's format arguments in order, service agreement then
        // privacy policy, and newlines become HTML breaks so they survive the HTML rendering.
        contentTextView.setText(UrlTools.zctClickableHtml(
                this,
                String.format(getString(R.string.zct_user_service_gareement_tip), mServiceAgreement, mPrivacyPolicy).replace("\n", "<br>")));
        // The movement method makes the links respond to taps, and the underlines are then removed
        // from the link spans.
        contentTextView.setMovementMethod(CustomLinkMovementMethod.getInstance());
        URLSpanNoUnderline.stripUnderlines(contentTextView);


        WinDialogHelper.create(this,
                new WinDialogParam(21)
                        .setOkBtnTxt(getString(R.string.com_agree_to_continue))
                        .setOnOK(new Runnable() {
                            @Override
                            public void run() {
                                handToNext();
                                // The flag is written only on agreement, so cancelling brings the
                                // dialog back on the next launch.
                                UtilsSharedPreferencesCommonSetting.setBooleanValue("agree_agreement", true);
                            }
                        })
                        .setCancelBtnTxt(getString(R.string.exsit_app))
                        .setOnCancel(new Runnable() {
                            @Override
                            public void run() {
                                NaviEngine.doJumpBack(SplashBrandActivity.this);
                            }
                        }).setmMainView(contentTextView)
                        .setTitleTxt(getString(R.string.bind_tips_title))).show();
    }

}
