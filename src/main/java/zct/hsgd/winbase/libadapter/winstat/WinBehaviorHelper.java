/*
 * Creates one behavior-tracking implementation through reflection when this class loads and shares
 * that single instance with all callers. Each reflection failure is logged and leaves the instance
 * null.
 */
package zct.hsgd.winbase.libadapter.winstat;

import java.lang.reflect.InvocationTargetException;

import zct.hsgd.winbase.winlog.WinLog;

public class WinBehaviorHelper {

	private static final String CLS_NAME = "zct.hsgd.winstat.WinBehaviorImpl";

	private static IWinBehavior iWinBehavior;

	static {
		try {
			iWinBehavior = (IWinBehavior) Class.forName(CLS_NAME).getConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			WinLog.e(e);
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

	/**
	 * Returns the same object on every call. It is null if the implementation class could not be
	 * loaded or constructed, so callers must check for null before use.
	 */
	public static IWinBehavior getInstance() {
		return iWinBehavior;
	}
}
