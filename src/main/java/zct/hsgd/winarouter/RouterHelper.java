/*
 * Keeps the service table and the pending-request table behind one lock. register fills the
 * service table. dispatch looks up a service and stores the promise under its tag before calling
 * it. The promise leaves the pending table on resolve, on reject or through popPromiseByTag.
 */
package zct.hsgd.winarouter;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 路由表与进行中的请求：模块用 register 登记自己提供的服务，AndroidRouter.open 的请求经 dispatch
 * 派发给对应服务；还没响应的请求按 tag 保存，服务可据 tag 取回后再响应。
 */
public class RouterHelper {

    /**
     * 模块提供的一个服务。promise 用于交回结果，params 为请求参数的包装（没有参数时为空的包装）。
     */
    public interface IAction {
        void call(VPromise promise, ParamsWrapper params) throws Exception;
    }

    private static final RouterHelper sInstance = new RouterHelper();

    private final Map<String, IAction> mActions = new HashMap<String, IAction>();
    private final Map<String, Promise> mPromises = new HashMap<String, Promise>();

    private RouterHelper() {
    }

    public static RouterHelper getInstance() {
        return sInstance;
    }

    /**
     * A null project or group becomes empty, so (null, "g", "pay") gives "|g|pay"; register and
     * lookup therefore build the same key.
     */
    private static String key(String project, String group, String action) {
        return (project == null ? "" : project) + "|" + (group == null ? "" : group) + "|" + action;
    }

    /**
     * 登记服务；project、group 可为 null。同一位置再登记时替换旧的。
     */
    public synchronized void register(String project, String group, String action, IAction impl) {
        mActions.put(key(project, group, action), impl);
    }

    public synchronized void unregister(String project, String group, String action) {
        mActions.remove(key(project, group, action));
    }

    private synchronized IAction find(Asker asker) {
        IAction impl = mActions.get(key(asker.getProject(), asker.getGroup(), asker.getAction()));
        // When neither project nor group is given, any key ending in "|action" matches. If several
        // modules register the same action, HashMap iteration order decides which one is used.
        if (impl == null && asker.getProject() == null && asker.getGroup() == null) {
            String suffix = "|" + asker.getAction();
            for (Map.Entry<String, IAction> entry : mActions.entrySet()) {
                if (entry.getKey().endsWith(suffix)) {
                    return entry.getValue();
                }
            }
        }
        return impl;
    }

    /**
     * 把请求交给登记的服务；没有对应服务或服务抛出异常时 reject。
     */
    void dispatch(Promise promise) {
        Asker asker = promise.getAsker();
        IAction impl = asker == null ? null : find(asker);
        if (impl == null) {
            // This branch also runs when the asker is null; the message then reads "no router
            // action for null".
            promise.reject(new IllegalStateException("no router action for " + asker));
            return;
        }
        synchronized (this) {
            // Stored before the service runs so the service can keep only the tag and fetch the
            // promise later.
            mPromises.put(promise.getTag(), promise);
        }
        try {
            Object args = asker.getArgs();
            // A missing argument object is replaced by an empty map, so the service always
            // receives a wrapper.
            ParamsWrapper params = new ParamsWrapper(args == null ? new HashMap() : args);
            impl.call(new VPromise(promise), params);
        } catch (JSONException e) {
            WinLog.e(e);
            // This rejection is ignored if the service had already resolved before throwing.
            promise.reject(e);
        } catch (Exception e) {
            WinLog.e(e);
            promise.reject(e);
        }
    }

    /**
     * 取出（并移除）tag 对应的未响应请求，没有时返回 null。
     */
    public synchronized VPromise popPromiseByTag(String tag) {
        // Removal means a second pop of the same tag returns null, so only one holder can answer
        // through this route.
        Promise promise = mPromises.remove(tag);
        return promise == null ? null : new VPromise(promise);
    }

    public synchronized void removePromiseByTag(String tag) {
        if (tag != null) {
            mPromises.remove(tag);
        }
    }
}
