/*
 * Public-field holder for one contact's address-book detail, filled from the FindAddressBookDetail
 * reply and read by WinImUserInfoManager.
 */
package zct.hsgd.component.protocol.p11xx.model;

public class CrmAddressBookDetailVO {

	public int customerId;
	public String userAccid;
	public int isSeller4me;
	public String userTag; // 客户标签
	public String userRole;
	public String poiCode; // 店Code
	public String ext;
	public String nickName;
	public String avatarUrl;
	public String mobile;
}
