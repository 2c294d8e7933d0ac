/*
 * Provides an IRelyCheck from an optional implementation class found by name at class load, or
 * null when that class or its construction is unavailable.
 */
package zct.hsgd.component.libadapter.winrelyapp;

import java.lang.reflect.InvocationTargetException;

import zct.hsgd.winbase.winlog.WinLog;

public class WinRelyHelper {
	private static Class<?> sClsRely;
	static {
		try {
			sClsRely = Class.forName("zct.hsgd.rely.WinRelyImpl");
		} catch (ClassNotFoundException e) {
			WinLog.e(e);
		}
	}

	public static IRelyCheck getWinRelyCheck() {
		if (sClsRely != null) {
			try {
				// Each call builds a fresh instance through the public no-argument constructor;
				// nothing is cached.
				return (IRelyCheck) sClsRely.getConstructor()
						.newInstance();
			} catch (NoSuchMethodException e) {
				WinLog.e(e);
			} catch (IllegalAccessException e) {
				WinLog.e(e);
			} catch (InstantiationException e) {
				WinLog.e(e);
			} catch (InvocationTargetException e) {
				WinLog.e(e);
			}
		}
		return null;
	}
}
