/*
 * Marker type for check boxes that adds nothing to the compound-button contract.
 */
package zct.hsgd.wingui.wincheckbox;

import zct.hsgd.wingui.wincompoundbutton.IWinCompoundButton;

public interface IWinCheckBox extends IWinCompoundButton {
}
