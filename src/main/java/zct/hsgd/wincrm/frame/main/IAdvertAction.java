package zct.hsgd.wincrm.frame.main;

/**
 *
 *     desc   : 广告页面view层与controller的行为定义
 */
public interface IAdvertAction {

    /**
     * 跳转到主页面
     */
    void jumpMainTab();

    /**
     * 加载广告页面
     */
    void loadAdvert();
}
