package zct.hsgd.component.libadapter.winupgrade;

/**
 * 是否需要强制升级
 */
public interface INeedForceUpgrade {
    /**
     * 是否需要强制升级
     * @param needForceUpgrade 强制升级参数
     */
    void needForceUpgrade(boolean needForceUpgrade);

}
