/*
 * Contract that each reflectively created action processor implements.
 */
package zct.hsgd.winframe.action;

import zct.hsgd.winbase.parser.model.ActionItemModel;

public interface IActionProcess {

	public boolean processAction(int type, ActionItemModel actionItem, Object data);
}
