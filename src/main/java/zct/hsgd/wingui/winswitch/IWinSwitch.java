/*
 * Marker type for switch widgets; it adds nothing beyond the compound-button contract.
 */
package zct.hsgd.wingui.winswitch;

import zct.hsgd.wingui.wincompoundbutton.IWinCompoundButton;

public interface IWinSwitch extends IWinCompoundButton {
}
