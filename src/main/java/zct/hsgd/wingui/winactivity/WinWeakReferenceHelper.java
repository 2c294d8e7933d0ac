package zct.hsgd.wingui.winactivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Wraps callbacks in dynamic proxies that hold them only weakly. After clearing, calls do nothing
 * and return null, or false or 0 for primitive return types.
 */
public class WinWeakReferenceHelper {

    /**
     * Keyed by the target itself, so a second getWRP call on the same object replaces the earlier
     * handler in the map. The handler replaced this way is kept in the list so onDestroy still clears it.
     */
    private HashMap<Object, WeakReferenceInvocationHandler> mCallbackMap = new HashMap<>();

    private List<WeakReferenceInvocationHandler> mHandlerList = new ArrayList<>();

    public void onDestroy() {
        for (WeakReferenceInvocationHandler value : mCallbackMap.values()) {
            value.clear();
        }
        for (WeakReferenceInvocationHandler wrih : mHandlerList) {
            wrih.clear();
        }
        mCallbackMap.clear();
        mHandlerList.clear();
    }

    public <T> void removeStrongReference(T t) {
        mCallbackMap.remove(t);
    }

    /**
     * The proxy implements the interfaces declared on t's class and on its superclasses.
     */
    public <T> T getWRP(T t) {
        WeakReferenceInvocationHandler invocationHandler = new WeakReferenceInvocationHandler(t);
        WeakReferenceInvocationHandler previous = mCallbackMap.put(t, invocationHandler);
        if (previous != null) {
            mHandlerList.add(previous);
        }
        Class<?>[] interfaces = getAllInterfaces(t.getClass());
        return (T) Proxy.newProxyInstance(t.getClass().getClassLoader(), interfaces, invocationHandler);
    }

    /**
     * These handlers go into a list with no removal, so they stay until onDestroy.
     */
    public <T> T getWRPFromField(T t) {
        WeakReferenceInvocationHandler invocationHandler = new WeakReferenceInvocationHandler(t);
        mHandlerList.add(invocationHandler);
        Class<?>[] interfaces = getAllInterfaces(t.getClass());
        return (T) Proxy.newProxyInstance(t.getClass().getClassLoader(), interfaces, invocationHandler);
    }

    private static Class<?>[] getAllInterfaces(Class<?> clazz) {
        LinkedHashSet<Class<?>> result = new LinkedHashSet<>();
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                result.add(i);
            }
        }
        return result.toArray(new Class<?>[0]);
    }

    private static class WeakReferenceInvocationHandler implements InvocationHandler {

        private WeakReference<Object> mRef;

        public WeakReferenceInvocationHandler(Object t) {
            mRef = new WeakReference<Object>(t);
        }

        public void clear() {
            mRef.clear();
            WinLog.e();
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object objectRef = mRef.get();
            WinLog.e();
            if (objectRef == null) {
                WinLog.e();
                // A primitive return type gets its default value (false, 0), as null cannot be unboxed.
                Class<?> type = method.getReturnType();
                return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
            } else {
                WinLog.e();
                // Exceptions thrown by the target are rethrown as the original exception.
                try {
                    return method.invoke(objectRef, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
    }
}
