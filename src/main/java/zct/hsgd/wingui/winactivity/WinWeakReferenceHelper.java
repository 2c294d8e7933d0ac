/*
 * Wraps objects in java.lang.reflect.Proxy instances whose handler holds the target only through a
 * WeakReference. getWRP also keeps each handler in a map keyed by the target itself, which holds
 * the target strongly; getWRPFromField keeps it only in a list. onDestroy clears every handler's
 * reference and both collections. After that, calls on any proxy return null instead of reaching
 * the target.
 */
package zct.hsgd.wingui.winactivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.winbase.winlog.WinLog;

public class WinWeakReferenceHelper {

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

    /**
     * Removing the map entry drops the helper's strong hold on t; the proxy still works while t is
     * reachable elsewhere.
     */
    public <T> void removeStrongReference(T t) {
        mCallbackMap.remove(t);
    }

    /**
     * The proxy implements only the interfaces declared directly by t's class, so T must be one of
     * them or the cast fails. Using t as the map key keeps it alive until removeStrongReference or
     * onDestroy.
     */
    public <T> T getWRP(T t) {
        WeakReferenceInvocationHandler invocationHandler = new WeakReferenceInvocationHandler(t);
        mCallbackMap.put(t, invocationHandler);
        Class<?>[] interfaces = t.getClass().getInterfaces();
        return (T) Proxy.newProxyInstance(t.getClass().getClassLoader(), interfaces, invocationHandler);
    }

    /**
     * t is not used as a key, so it may be collected as soon as nothing else holds it strongly.
     */
    public <T> T getWRPFromField(T t) {
        WeakReferenceInvocationHandler invocationHandler = new WeakReferenceInvocationHandler(t);
        mHandlerList.add(invocationHandler);
        Class<?>[] interfaces = t.getClass().getInterfaces();
        return (T) Proxy.newProxyInstance(t.getClass().getClassLoader(), interfaces, invocationHandler);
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
            // Once the target is collected or cleared, every call returns null; a method with a
            // primitive return type then throws NullPointerException when the proxy unboxes the
            // result.
            if (objectRef == null) {
                WinLog.e();
                return null;
            } else {
                WinLog.e();
                return method.invoke(objectRef, args);
            }
        }
    }
}
