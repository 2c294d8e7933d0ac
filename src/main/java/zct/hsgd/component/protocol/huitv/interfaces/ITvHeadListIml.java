/*
 * Read-only contract exposing a user's nickname, head image and code.
 */
package zct.hsgd.component.protocol.huitv.interfaces;

public interface ITvHeadListIml {

    public String getUserNickName();

    public String getHeadImg();

    public String getUserCode();
}
