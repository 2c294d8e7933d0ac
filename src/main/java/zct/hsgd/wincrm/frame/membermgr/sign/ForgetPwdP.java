/*
 * Presenter for the forgot-password flow built on the CountDownP base. It keeps its view interface
 * and sets the application context. It creates a user manager only if mUserMgr is still null after
 * the base constructor.
 */
package zct.hsgd.wincrm.frame.membermgr.sign;

import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.wingui.winactivity.ICommonImpl;

public class ForgetPwdP extends CountDownP {

    private IForgetPwd mIForgetPwd;


    public interface IForgetPwd extends ICommonImpl    {

    }

    public ForgetPwdP(IForgetPwd forgetPwd)
    {
        super( forgetPwd );
        mIForgetPwd = forgetPwd;

        mContext = WinBase.getApplicationContext();

        // Filled lazily so a manager already set by the base constructor is kept.
        if( mUserMgr == null )
        {
            mUserMgr = WinUserManagerHelper.getUserManager(mContext);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
