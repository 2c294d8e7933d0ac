/*
 * Resolves a configuration class by name through reflection and forwards SDK lifecycle, login and
 * profile events to static methods on it. Each public method looks the class up again on every
 * call; most try the package-header-prefixed name first and fall back to the bare name, while the
 * three handleZct* methods and handleLogin use only the bare name. Reflection errors are logged
 * through WinLog and swallowed, so callers get null, false or nothing instead of an exception.
 */
package zct.hsgd.winbase.libadapter.winconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.winbase.winlog.WinLog;

public class WinLibInitHelper {

	/**
	 * Fully qualified name of the fallback class. With master lookup it becomes the suffix after
	 * the package header.
	 */
	private static final String WINCONFIG = "zct.hsgd.config.WinConfig";

	/**
	 * Returns the loaded class, or null when Class.forName reports ClassNotFoundException, which
	 * is logged. Callers test for null to decide whether to fall back or give up.
	 */
	public static Class<?> getSDKInitClass(Context context, boolean master) {
		String clsName = WINCONFIG;
		if (master) { // 按包头查找配置类
			int clsId = UtilsResource.getStringResIdByName("pkg_header"); // R.string.pkg_header;
			// A zero id means no resource named pkg_header exists, so the bare name is kept.
			if (clsId != 0) {
				String header = context.getString(clsId);
				if (!TextUtils.isEmpty(header)) {
					// For a header "a.b" the name becomes "a.b.zct.hsgd.config.WinConfig". An
					// empty header leaves the bare name unchanged.
					clsName = header + "." + WINCONFIG;
				}
			}
		}

		Class<?> initCls = null;
		try {
			initCls = Class.forName(clsName);
		} catch (ClassNotFoundException e) {
			WinLog.e(e);
		}
		return initCls;
	}

	/**
	 * SDK初始化
	 * 
	 * @param context
	 */
	public static void initLibSDK(Context context) {
		try {
			// Prefers the header-specific class and retries with the bare name only when that
			// lookup fails.
			Class<?> initCls = getSDKInitClass(context, true);
			if (initCls == null) {
				initCls = getSDKInitClass(context, false);
			}
			if (initCls == null) {
				return;
			}
			// The target must be a public, no-argument method. It is invoked with a null receiver,
			// so it has to be static.
			Method init = initCls.getMethod("init");
			init.invoke(null);
		} catch (NoSuchMethodException e) {
			WinLog.e(e);
		} catch (IllegalArgumentException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InvocationTargetException e) {
			WinLog.e(e);
		}
	}

	/**
	 * SDK退出处理
	 * 
	 * @param context
	 */
	public static boolean handleLogout(Activity context) {
		try {
			Class<?> initCls = getSDKInitClass(context, true);
			if (initCls == null) {
				initCls = getSDKInitClass(context, false);
			}
			if (initCls != null) {
				Method handleLogout = initCls.getMethod("handleLogout",
						Activity.class);
				handleLogout.invoke(null, context);
				// True means the target method ran without a reflection error. A false result
				// covers both a missing class and any caught exception.
				return true;
			}
		} catch (NoSuchMethodException e) {
			WinLog.e(e);
		} catch (IllegalArgumentException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InvocationTargetException e) {
			WinLog.e(e);
		}
		return false;
	}

	/**
	 * SDK首页OnCreate事件处理
	 * 
	 * @param context
	 */
	public static void mainActivityOnCreate(Activity context) {
		try {
			Class<?> initCls = getSDKInitClass(context, true);
			if (initCls == null) {
				initCls = getSDKInitClass(context, false);
			}
			if (initCls != null) {
				// A missing mainActivityOnCreate(Activity) raises NoSuchMethodException, which is
				// only logged, so the activity continues without SDK handling.
				Method onCreate = initCls.getMethod("mainActivityOnCreate", Activity.class);
				onCreate.invoke(null, context);
			}
		} catch (NoSuchMethodException e) {
			WinLog.e(e);
		} catch (IllegalArgumentException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InvocationTargetException e) {
			WinLog.e(e);
		}
	}

	/**
	 * SDK首页OnCheckTask事件处理
	 * 
	 * @param context
	 */
	public static void mainActivityOnCheckTask(Activity context) {
		try {
			Class<?> initCls = getSDKInitClass(context, true);
			if (initCls == null) {
				initCls = getSDKInitClass(context, false);
			}
			if (initCls != null) {
				Method checktask = initCls.getMethod("mainActivityOnCheckTask", Activity.class);
				checktask.invoke(null, context);
			}
		} catch (NoSuchMethodException e) {
			WinLog.e(e);
		} catch (IllegalArgumentException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InvocationTargetException e) {
			WinLog.e(e);
		}
	}

	/**
	 * SDK登录界面
	 * 
	 * @param context
	 */
	public static Intent getLoginIntent(Activity context, Bundle b) {
		try {
			Class<?> initCls = getSDKInitClass(context, true);
			if (initCls == null) {
				initCls = getSDKInitClass(context, false);
			}
			// With no config class available, callers receive null and must handle the absence of
			// a login Intent.
			if (initCls == null) {
				return null;
			}

			Method init = initCls.getMethod("getLoginIntent", Activity.class, Bundle.class);
			// The result is cast to Intent, so the target must return an Intent or null.
			return (Intent) init.invoke(null, context, b);
		} catch (NoSuchMethodException e) {
			WinLog.e(e);
		} catch (IllegalArgumentException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InvocationTargetException e) {
			WinLog.e(e);
		}
		return null;
	}

	/**
	 * SDK登录处理
	 * 
	 * @param context
	 */
	public static void handleLogin(Context context, int requestCode, Response response, WinProtocolBase winProtocolBase) {
		try {
			// Unlike the master-first methods, only the bare class name is tried here.
			Class<?> initCls = getSDKInitClass(context, false);
			if (initCls == null) {
				return;
			}
			// 暂存请求的protocol
			TempData.put("handleUserManager",winProtocolBase);
			// The protocol is stored in TempData under "handleUserManager" just before this
			// lookup, so the target can read it during the call. The entry is written even if the
			// method is then not found. The request code is passed as a primitive int, matching
			// the int.class parameter type.
			Method init = initCls.getMethod("handleUserManager", Context.class, int.class, Response.class);
			init.invoke(null, context, requestCode, response);
		} catch (NoSuchMethodException e) {
			WinLog.e(e);
		} catch (IllegalArgumentException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InvocationTargetException e) {
			WinLog.e(e);
		}
	}

	/**
	 * SDK登录处理
	 * 
	 * @param context
	 * @param json
	 *            登录返回的json
	 */
	public static void handleZctLogin(Context context, String json) {
		try {
			// The JSON text is passed through unparsed; the target method decides how to read it.
			Class<?> initCls = getSDKInitClass(context, false);
			if (initCls == null) {
				return;
			}
			Method init = initCls
					.getMethod("handleZctUserManager", Context.class, String.class);
			init.invoke(null, context, json);
		} catch (NoSuchMethodException e) {
			WinLog.e(e);
		} catch (IllegalArgumentException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InvocationTargetException e) {
			WinLog.e(e);
		}
	}

	/**
	 * SDK注册
	 * 
	 * @param context
	 * @param json
	 *            注册返回的json
	 */
	public static void handleZctRegister(Context context, String json) {
		try {
			Class<?> initCls = getSDKInitClass(context, false);
			if (initCls == null) {
				return;
			}
			// The Java method name handleZctRegister differs from the target name
			// handleUserRegister, so renaming either side breaks the lookup silently except for a
			// log entry.
			Method init = initCls.getMethod("handleUserRegister", Context.class, String.class);
			init.invoke(null, context, json);
		} catch (NoSuchMethodException e) {
			WinLog.e(e);
		} catch (IllegalArgumentException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InvocationTargetException e) {
			WinLog.e(e);
		}
	}

	/**
	 * SDK更新信息
	 * 
	 * @param context
	 * @param json
	 *            更新返回的json
	 */
	public static void handleZctUpdate(Context context, String json) {
		try {
			Class<?> initCls = getSDKInitClass(context, false);
			if (initCls == null) {
				return;
			}
			// Looks up handleUserUpdate(Context, String) on the bare-named class only.
			Method init = initCls.getMethod("handleUserUpdate", Context.class, String.class);
			init.invoke(null, context, json);
		} catch (NoSuchMethodException e) {
			WinLog.e(e);
		} catch (IllegalArgumentException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InvocationTargetException e) {
			WinLog.e(e);
		}
	}
	
	/**
	 * 是否需要检测激活状态
	 * @param context
	 * @return
	 */
	public static boolean needCheckActivited(Context context) {
		try {
			Class<?> initCls = getSDKInitClass(context, true);
			if (initCls == null) {
				initCls = getSDKInitClass(context, false);
			}
			if (initCls != null) {
				Method init = initCls.getMethod("needCheckActivited");
				// The returned object is unboxed to a boolean.
				return (Boolean) init.invoke(null);
			}
		} catch (NoSuchMethodException e) {
			WinLog.e(e);
		} catch (IllegalArgumentException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InvocationTargetException e) {
			WinLog.e(e);
		}
		// Reached when no class was found or a reflection error was caught, so the default is not
		// to check activation.
		return false;
	}
	
	/**
	 * 提示完善信息
	 * @param context
	 */
	public static void toPerfectInformation(Activity context) {
		try {
			Class<?> initCls = getSDKInitClass(context, true);
			if (initCls == null) {
				initCls = getSDKInitClass(context, false);
			}
			if (initCls == null) {
				return;
			}
			// Forwards the Activity so the target can start its own prompt for completing profile
			// information.
			Method init = initCls.getMethod("toPerfectInformation", Activity.class);
			init.invoke(null, context);
		} catch (NoSuchMethodException e) {
			WinLog.e(e);
		} catch (IllegalArgumentException e) {
			WinLog.e(e);
		} catch (IllegalAccessException e) {
			WinLog.e(e);
		} catch (InvocationTargetException e) {
			WinLog.e(e);
		}
	}
}
