/*
 * Answers account questions for the express user from the profile that WinExpressUserManager keeps
 * in shared preferences. Each getter builds a new manager, reads and deserializes the stored
 * profile again, and returns one field, so every call reflects the latest saved profile.
 */
package zct.hsgd.component.usermgr;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoUserInfo;

public class WinExpressUserInfoImpl implements IWinExpressUserInfo{
    @Override
    public String getId() {
        WinExpressUserManager manager = new WinExpressUserManager();
        WinPojoUserInfo userInfo = manager.getExpressUserInfo();
        // An empty string means no profile is stored; a stored profile whose field is null still
        // returns null.
        return userInfo != null?userInfo.getUserId():"";

    }

    @Override
    public String getPhone() {
        WinExpressUserManager manager = new WinExpressUserManager();
        WinPojoUserInfo userInfo = manager.getExpressUserInfo();
        return userInfo != null?userInfo.getPhone():"";
    }

    @Override
    public String getName() {
        WinExpressUserManager manager = new WinExpressUserManager();
        WinPojoUserInfo userInfo = manager.getExpressUserInfo();
        return userInfo != null?userInfo.getName():"";
    }

    @Override
    public String getPassword() {
        WinExpressUserManager manager = new WinExpressUserManager();
        WinPojoUserInfo userInfo = manager.getExpressUserInfo();
        // Returns the password from the stored profile, the same value saveExpressUserInfo passes
        // to AccountHelper.
        return userInfo != null?userInfo.getPassword():"";
    }

    @Override
    public String getDistributorName() {
        WinExpressUserManager manager = new WinExpressUserManager();
        WinPojoUserInfo userInfo = manager.getExpressUserInfo();
        return userInfo != null?userInfo.getDistributorName():"";
    }

    @Override
    public String getDistributorId() {
        WinExpressUserManager manager = new WinExpressUserManager();
        WinPojoUserInfo userInfo = manager.getExpressUserInfo();
        return userInfo != null?userInfo.getDistributorId():"";
    }

    @Override
    public String getRoleId() {
        WinExpressUserManager manager = new WinExpressUserManager();
        WinPojoUserInfo userInfo = manager.getExpressUserInfo();
        return userInfo != null?userInfo.getRoleId():"";
    }
}
