/*
 * Supplies the shared WinWeakReferenceHelper instance.
 */
package zct.hsgd.wingui.winactivity;

/**
 * 提供唯一{@link WinWeakReferenceHelper}实例
 */
public interface IShareWinWeakReferenceHelper {
    WinWeakReferenceHelper getWinWeakReferenceHelper();
}
