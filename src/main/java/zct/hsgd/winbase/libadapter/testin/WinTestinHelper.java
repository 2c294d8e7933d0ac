/*
 * Initialises two optional testing libraries through reflection, so the app builds and runs
 * whether or not they are on the classpath. The static block resolves each library separately, so
 * a missing one does not stop the other from being found. initBugout then calls whichever init
 * methods were resolved, Bugout first, and logs rather than propagates any invocation failure.
 */
package zct.hsgd.winbase.libadapter.testin;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 测试相关助手
 */
public class WinTestinHelper
{
	private static Class<?> helperCls;
	private static Method initConfig;
	private static Method initBugout;

	static
	{
		// QaMaster
		try
		{
			helperCls = Class.forName("com.qamaster.android.QaMasterHelper");

			initConfig = helperCls.getMethod("initConfig", Context.class);
		}
		catch (ClassNotFoundException e)
		{
			WinLog.e(e);
		}
		catch (NoSuchMethodException e)
		{
			WinLog.e(e);
		}

		// Bugout
		try
		{
			Class<?> testend = Class.forName("com.testin.agent.Bugout");
			initBugout = testend.getMethod("init", Context.class, String.class, String.class);
		}
		catch (ClassNotFoundException e)
		{
			WinLog.e(e);
		}
		catch (NoSuchMethodException e)
		{
			WinLog.e(e);
		}
	}

	public static void initBugout(Context context)
	{
		initBugout(context, "YOUR_TESTIN_APP_KEY", "hxd");
	}

	/**
	 * 手机内初始化
	 * 
	 * @param context
	 * @param testinId
	 * @param cancel
	 */
	private static void initBugout(Context context, String testinId, String cancel)
	{

		try
		{
			if (initBugout != null)
			{
				// Both methods are invoked with a null receiver, so they must be static.
				initBugout.invoke(null, context, testinId, cancel);
			}

			if (initConfig != null)
			{
				initConfig.invoke(null, context);
			}

		}
		catch (IllegalAccessException e)
		{
			WinLog.e(e);
		}
		catch (InvocationTargetException e)
		{
			WinLog.e(e);
		}
	}

	// 是否需要初始化
	public static boolean isTestin()
	{
		// True whenever the QaMaster class loaded, even if its initConfig method was not found;
		// Bugout availability is not considered.
		return helperCls != null;
	}
}
