/*
 * State contract shared by the wrapper and its inner button: set, read and observe the checked
 * flag.
 */
package zct.hsgd.wingui.wincompoundbutton;

public interface IWinCompoundButton {
    public void setWinChecked(boolean checked);

    public boolean isWinChecked();

    public void lsetWinOnCheckedChangeListener(WinCompoundBotton.IOnWinCheckedChangeListener listener);

}
