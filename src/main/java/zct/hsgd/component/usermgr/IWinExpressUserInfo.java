package zct.hsgd.component.usermgr;

/**
 * 零售口用户信息定义
 */
public interface IWinExpressUserInfo {
    /** 用户id */
    String getId();

    /** 用户名 */
    String getName();

    /** 用户手机号 */
    String getPhone();

    /** 用户密码 */
    String getPassword();

    /** 客户名称 */
    String getDistributorName();

    /** 客户id */
    String getDistributorId();

    /** 角色id */
    String getRoleId();
}
