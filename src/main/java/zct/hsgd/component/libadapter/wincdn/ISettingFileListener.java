/*
 * Reports whether a file-setting operation finished or failed with a throwable.
 */
package zct.hsgd.component.libadapter.wincdn;

public interface ISettingFileListener {
    void settingComplete();

    void setttingError(Throwable throwable);
}
