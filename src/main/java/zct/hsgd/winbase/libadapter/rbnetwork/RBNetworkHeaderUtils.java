/*
 * Keeps HTTP header values in a private SharedPreferences file and builds the header map for
 * requests. Callers store values with saveHeaderParams. getHeaders and getHeaders1 each return a
 * fresh map built from the stored token and userid (only when non-empty), the group string from
 * WinBase, and a fixed Accept-Language value. Reads use WinBase's application object, so they take
 * no Context argument.
 */
package zct.hsgd.winbase.libadapter.rbnetwork;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsDevice;
import zct.hsgd.winbase.utils.UtilsHardwareInfo;

/**
 * 网络请求头参数工具
 */
public class RBNetworkHeaderUtils
{
	private static final String PLATFORM_VALUE = "Android";
	private static final String HEADER_PARAMS = "http_header_params_yxd";

	public static final String TOKEN_KEY = "token";
	public static final String USER_ID_KEY = "userid";
	public static final String GRP_KEY = "grp";
	public static final String PLATFORM_KEY = "platform";
	public static final String IMEI_KEY = "imei";
	public static final String CONTENT_TYPE = "Content-Type";
	public static final String DID_KEY = "did";
	public static final String EMULATOR_KEY = "emulatordid";
	public static final String VERSION_KEY = "version";
	public static final String LANGUAGE_KEY = "Accept-Language";

	/**
	 * Only these keys are copied from preferences into the request headers; a value saved under
	 * any other key is stored but never sent by getHeaders.
	 */
	private static String[] mDynamicHeadersKey = new String[] { TOKEN_KEY, USER_ID_KEY };

	private static SharedPreferences.Editor getEditor(Context context)
	{
		return context.getSharedPreferences(HEADER_PARAMS, Context.MODE_PRIVATE).edit();
	}

	/**
	 * 保存请求头参数
	 */
	public static void saveHeaderParams(Context cxt, String k, String v)
	{
		SharedPreferences.Editor editor = getEditor(cxt);
		editor.putString(k, v);
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a following getHeaders call already sees the new value.
		editor.apply();
	}

	public static void saveHeaderParams(Context cxt, HashMap<String, String> params)
	{
		// A null or empty map writes nothing; otherwise all entries go through one apply,
		// overwriting earlier values stored under the same keys.
		if (params == null || params.isEmpty())
			return;

		SharedPreferences.Editor editor = getEditor(cxt);
		Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

		while (iterator.hasNext())
		{
			Map.Entry<String, String> entry = iterator.next();
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.apply();
	}

	public static String getHeaderParamsValue(String key, String defaultValue)
	{
		return WinBase.getApplication().getSharedPreferences(HEADER_PARAMS, Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	public static Map<String, String> getHeaders()
	{
		Map<String, String> headers = new HashMap<>();
		headers.putAll(getDynamicHeaders());
		return headers;
	}

	public static Map<String, String> getHeaders1()
	{
		Map<String, String> result = new HashMap<>();
		result.putAll(getDynamicHeaders());
		return result;
	}

	private static Map<? extends String, ? extends String> getLocalHeaders()
	{
		HashMap<String, String> headersMap = new HashMap<>();

		headersMap.put(GRP_KEY, WinBase.getGroupString());
		headersMap.put(PLATFORM_KEY, PLATFORM_VALUE);
		headersMap.put(IMEI_KEY, UtilsHardwareInfo.getIMEI(WinBase.getApplicationContext()));
		headersMap.put(DID_KEY, UtilsDevice.getUniquePsuedoID());
		headersMap.put(EMULATOR_KEY, UtilsDevice.getEmulatorID());

		if (Locale.getDefault().getLanguage().equals("zh"))
		{
			headersMap.put(LANGUAGE_KEY, "zh_CN");
		}
		else
		{
			headersMap.put(LANGUAGE_KEY, "en_US");
		}
		return headersMap;
	}

	private static Map<? extends String, ? extends String> getDynamicHeaders()
	{
		HashMap<String, String> headers = new HashMap<>();

		SharedPreferences prefs = WinBase.getApplication().getSharedPreferences(HEADER_PARAMS, Context.MODE_PRIVATE);
		for (String key : mDynamicHeadersKey)
		{
			// Missing or empty stored values are skipped, so until a token is saved the request
			// simply carries no token header.
			String r = prefs.getString(key, "");
			if (!TextUtils.isEmpty(r))
			{
				headers.put(key, r);
			}
		}
		headers.put(GRP_KEY, WinBase.getGroupString());
		// Accept-Language is fixed here, whatever the device locale.
		headers.put(LANGUAGE_KEY, "zh-CN,zh;q=0.8");

		return headers;
	}

}
