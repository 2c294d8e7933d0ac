/*
 * Key names for brand-side user fields, adding to those inherited from IWinUserInfo; each
 * constant's value equals its own name, so the strings are the literal keys under which these
 * fields are kept.
 */
package zct.hsgd.component.usermgr;

/**
 * 品牌端保存信息
 */
public interface IBrandUserInfo extends IWinUserInfo {
    /**         账户id        */
    String accountId = "accountId";

    /** 租户id */
    String tenantId = "tenantId";

    /** 品牌id */
    String brandId = "brandId";

    /** 组织机构名称 */
    String organizationName = "organizationName";

    /** 角色id */
    String roleId = "roleId";

    /** 角色名称 */
    String roleName = "roleName";

    /** 数据权限 */
    String dataAuthority = "dataAuthority";

    /** 网易accid */
    String neteaseAccid = "neteaseAccid";

    /** 网易token */
    String neteaseToken = "neteaseToken";

    /**         账户名称        */
    String accountName = "accountName";

    String brandName = "brandName";

    String organizationId= "organizationId";

    String rollerList = "rollerList";

    String rollPermission="rollPermission";

}
