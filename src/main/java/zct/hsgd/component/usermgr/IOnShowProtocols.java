/*
 * Callback told whether the user accepted or declined the privacy agreement.
 */
package zct.hsgd.component.usermgr;

public interface IOnShowProtocols {

    /**
     * 用户已经同意封装数据的隐私协议
     */
    void onAgree();

    /**
     * 用户不同意封装数据的隐私协议
     */
    void onDisAgree();
}
