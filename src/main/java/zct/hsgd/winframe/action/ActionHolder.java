/*
 * Static registry mapping action type codes to the IActionProcess classes that ActionReceiver
 * instantiates; supporting a new processor means adding one entry to the static block.
 */
package zct.hsgd.winframe.action;

import android.util.SparseArray;

import zct.hsgd.winframe.action.items.Action161Process;
import zct.hsgd.winframe.action.items.Action162Process;
import zct.hsgd.winframe.action.items.Action303Process;
import zct.hsgd.winframe.action.items.G370ActionProcess;
import zct.hsgd.winframe.action.items.G398ActionProcess;

/**
 * 用来维护Action名称与实现它的具体类的名称的关联。
 * 当添加新的action实现类时，只需要维护这里的列表。
 */
public class ActionHolder {

    private static SparseArray<Class<?>> sActionClasses = new SparseArray<>();
    static {
        sActionClasses.put(161, Action161Process.class);
        sActionClasses.put(162, Action162Process.class);
        sActionClasses.put(303, Action303Process.class);
        sActionClasses.put(370, G370ActionProcess.class);
        sActionClasses.put(398, G398ActionProcess.class);
    }

    /**
     * Returns null for any unregistered code, which ActionReceiver.doAction treats as nothing to
     * run.
     */
    static Class<?> getActionProcessClass(int action) {
        return sActionClasses.get(action);
    }
}
