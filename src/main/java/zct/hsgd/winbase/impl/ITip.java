/*
 * Contract for a titled tip panel holding three tips, each paired with an int icon resource id.
 */
package zct.hsgd.winbase.impl;

public interface ITip {
    String getTitle();
    int getFirstTipIconResId();
    String getFirstTip();
    int getSecondTipIconResId();
    String getSecondTip();
    int getThirdTipIconResId();
    String getThirdTip();

}
