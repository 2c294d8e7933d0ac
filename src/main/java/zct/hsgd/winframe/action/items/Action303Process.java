/*
 * Accepts operation code 303 but does no work for it, so every code, including 303, falls through
 * and returns false.
 */
package zct.hsgd.winframe.action.items;

import androidx.annotation.Keep;

import zct.hsgd.winbase.parser.model.ActionItemModel;
import zct.hsgd.winframe.action.IActionProcess;

@Keep
public class Action303Process implements IActionProcess {

    @Override
    public boolean processAction(int oper, ActionItemModel item, Object value) {
        boolean result = false;
        switch (oper) {
            case 303:
                break;
            default:
                break;
        }
        return result;
    }

}
