/*
 * Finds a push-message class by name through reflection and calls its static no-argument
 * queryMessage method, returning that Boolean as the result. When the class or method is missing,
 * or the call throws, the error is logged and false is returned.
 */
package zct.hsgd.winframe.action.items;

import androidx.annotation.Keep;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.winbase.parser.model.ActionItemModel;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winframe.action.IActionProcess;

@Keep
public class G370ActionProcess implements IActionProcess {

    /**
     * Query message
     */
    @Override
    public boolean processAction(int oper, ActionItemModel item, Object param) {
        boolean queryMessage = false;
        WinLog.t();
        try {
            String clntName = "zct.hsgd.component.pushmessagemanager.PushMsgClickTraceNumber";
            Class clnt = Class.forName(clntName);
            Method method = clnt.getMethod("queryMessage");
            // Passing null to invoke calls the method as a static method, and the result is cast
            // to Boolean and unboxed.
            queryMessage = ((Boolean) method.invoke(null));
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
        return queryMessage;
    }

}
