/*
 * Looks up the network implementation class by name once, when this class loads.
 * getWinParserHelper then builds a new IRBRequestApi on each call through its public no-argument
 * constructor. It returns null if the class or constructor was not found, or if construction
 * fails.
 */
package zct.hsgd.winbase.libadapter.rbnetwork;

import java.lang.reflect.Constructor;

import zct.hsgd.winbase.winlog.WinLog;

public class WinRBParserHelper
{

	private static final String CLS_NAME = "zct.hsgd.wincrm.rbnetwork.WinRBNetWorkHelper";

	private static Constructor constructor;

	static
	{
		try
		{
			Class<?> clazz = Class.forName(CLS_NAME);
			constructor = clazz.getConstructor();
		}
		catch (Exception e)
		{
			WinLog.e(e);
		}
	}

	public synchronized static IRBRequestApi getWinParserHelper()
	{
		if (constructor != null)
		{
			try
			{
				return (IRBRequestApi) constructor.newInstance();
			}
			catch (Exception e)
			{
				WinLog.e(e);
			}
		}
		return null;
	}

}
