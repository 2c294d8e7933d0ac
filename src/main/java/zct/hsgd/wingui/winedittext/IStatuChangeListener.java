package zct.hsgd.wingui.winedittext;

/**
 * 状态变化监听
 */
public interface IStatuChangeListener {
    /**
     * 状态变更
     *
     * @param status  常量
     * @param message 提示信息
     */
    void onStatusChange(int status, String message);
}
