/*
 * View callbacks for login: the SMS code was accepted, the login result arrived, and the
 * permission list arrived, on top of the common view methods inherited from ICommonImpl.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment.impl;

import java.util.List;

import zct.hsgd.component.protocol.brilarex.model.AppLoginModel;
import zct.hsgd.component.protocol.brilarex.model.BrandPermission;
import zct.hsgd.wingui.winactivity.ICommonImpl;

public interface IBrandLogin extends ICommonImpl {

    void loginSuccess(AppLoginModel appLoginModel);

    void getSmsCodeSuccess();

    void getPermission(List<BrandPermission> brandPermissionList);
}
