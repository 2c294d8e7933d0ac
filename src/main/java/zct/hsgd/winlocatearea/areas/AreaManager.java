/*
 * Loads province, city and county tables from one or more sources and answers lookups on them,
 * keeping each source's tables under its file string. setAreaFiles starts a background thread that
 * holds mObj, clears the tables and calls initAreas for each file. initAreas picks a reader from
 * the shape of the string: an assets path parsed as JSON by jsonParse, a bundled resource or local
 * file read as tab-separated lines, or an online request whose callback fills the tables later.
 * Every query takes the same mObj lock, so queries wait for a running load, and a local
 * GET_CITY_CODE broadcast announces new data.
 */
package zct.hsgd.winlocatearea.areas;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winlocatearea.WinProtocol396;

/**
 * 区域管理类。
 */
public class AreaManager {
	// 线程是否初始完成和等待初始完成的锁
	private final Object mObj = new Object();
	// 是否初始完成
	private InitState mInitState = InitState.NOTINIT;

	// 上下文对象,避免内存泄漏
	private Context mContext;
	
	/**
	 * LOREAL省市文件
	 */
	public static final String LOREAL_AREA_FILE = "/src/main/afiles/province_city_loreal.txt";
	
	/**
	 * 省市文件 
	 */
	public static final String AREA_FILE = "/src/main/afiles/province_city.txt";
	
	/**
	 * winretail省市文件 
	 */
	public static final String WINRETAIL_AREA_FILE = "/src/main/afiles/province_city_dms.txt";
	
	/**
	 * winretail in assets 版本
	 */
	public static final String WINRETAIL_AREA = "assets://hxd_cities.txt";
	
	/**
	 * 预置省市文件
	 */
	public static final String[] AREA_FILE_ARRAY = new String[] { AREA_FILE, LOREAL_AREA_FILE, WINRETAIL_AREA_FILE };

	/**
	 *  winretail 线上获取标识
	 */
	public static final String WINRETAIL_ONLINE = "online";

	/**
	 * 省份表
	 */
	private LinkedHashMap<String, AreaProvince> mMapProvince;

	/**
	 * 市级行政区划表
	 */
	private LinkedHashMap<String, AreaCity> mMapCities;

	/**
	 * 县级行政区划表
	 */
	private LinkedHashMap<String, AreaCounty> mMapCounties;

	/**
	 * Single shared instance, created lazily by getInstance.
	 */
	private static AreaManager sAreaManager;
	
	private static final String START_TXT = "start"; 
	/**
	 * A line holding only this word ends the tab-separated parse in initAreas.
	 */
	private static final String END_TXT = "end";

	/**
	 * Province id to name from every JSON source parsed so far; jsonParse uses its keys to
	 * recognise city rows, and it is never cleared.
	 */
	private HashMap<String, String> mPmap = new HashMap<String, String>();
	/**
	 * City id to name, filled while jsonParse matches city rows and used in its third pass to
	 * recognise county rows.
	 */
	private HashMap<String, String> mCmap = new HashMap<String, String>();
	/**
	 * Scratch references reused by jsonParse while linking children to parents.
	 */
	private AreaProvince mProvince = null;
	private AreaCity mCity = null;
	
	/**
	 * 省份
	 */
	private HashMap<String, LinkedHashMap<String, AreaProvince>> mProvinces = new HashMap<String, LinkedHashMap<String, AreaProvince>>();

	/**
	 * 城市 
	 */
	private HashMap<String, LinkedHashMap<String, AreaCity>> mCities = new HashMap<String, LinkedHashMap<String, AreaCity>>();
	
	/**
	 * 县
	 */
	private HashMap<String, LinkedHashMap<String, AreaCounty>> mCounties = new HashMap<String, LinkedHashMap<String, AreaCounty>>();

	/**
	 * The context argument is not kept; the application context from WinBase is stored instead, so
	 * the singleton holds no Activity.
	 */
	private AreaManager(Context context) {
		mContext = WinBase.getApplicationContext();
	}

	/**
	 * Synchronized so concurrent first calls create only one instance; the context passed on later
	 * calls is ignored.
	 */
	public static synchronized AreaManager getInstance(Context context) {
		if (sAreaManager == null) {
			sAreaManager = new AreaManager(context);
		}

		return sAreaManager;
	}
	
	/**
	 * 设置省市文件列表
	 */
	public void setAreaFiles(final String[] files) {
		// A load starts only while the state is NOTINIT, so calls during a load or after a
		// successful one do nothing; a null array is ignored.
		if (mInitState.equals(InitState.NOTINIT) && files != null) {
			Thread thread = new Thread(new Runnable() {
				
				@Override
				public void run() {
					// The whole load runs under mObj, so every query method blocks until all files
					// are processed.
					synchronized (mObj) {
						mInitState = InitState.INITING;
						
						// 初始化数据
						mProvinces.clear();
						mCities.clear();
						for (String file : files) {
							if (!TextUtils.isEmpty(file)) {
								LinkedHashMap<String, AreaProvince> mapProvince = new LinkedHashMap<String, AreaProvince>();
								LinkedHashMap<String, AreaCity> mapCities = new LinkedHashMap<String, AreaCity>();
								LinkedHashMap<String, AreaCounty> mapCounties = new LinkedHashMap<String, AreaCounty>();
								// Empty tables are registered under the file string before
								// parsing, so initAreas finds them by the same key; blank entries
								// get no tables.
								mProvinces.put(file, mapProvince);
								mCities.put(file, mapCities);
								mCounties.put(file, mapCounties);
								// 初始化省市
								initAreas(file);
							}
						}
						
						// Set once the loop ends, whatever state each initAreas call left; an
						// online request may still be pending at this point.
						mInitState = InitState.INITED;
						// 通知刷新
						LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("GET_CITY_CODE"));
					}
				}
			});
			// One step below normal priority, so loading competes less with the UI thread.
			thread.setPriority(Thread.NORM_PRIORITY - 1);
			thread.start();
		}
	}

	/*
	 * 初始化省市名称
	 */
	private void initAreas(String area_file) {

		// A null argument falls back to the bundled AREA_FILE.
		String fileName = AREA_FILE;
		if (area_file != null) {
			fileName = area_file;
		}
		
		AssetManager assetManager = mContext.getResources().getAssets();

		InputStream inputStream = null;
		BufferedReader reader = null;
		try {
			// Branches are tested by substring in this order, so a string containing "assets"
			// takes the JSON path even if it also contains "online".
			if (fileName.contains("assets")) { // for assets file
				inputStream = assetManager.open(FileHelper.getAssetsFilePath(fileName));
				try {
					reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
					StringBuffer sb = new StringBuffer();
					String tmpS = null;
					while ((tmpS = reader.readLine()) != null) {
						sb.append(tmpS);
					}
					// Lines are joined without separators before parsing; jsonParse stores its
					// result under WINRETAIL_AREA, not under fileName.
					jsonParse(sb.toString().trim());
				} catch (Exception e) {
					WinLog.e(e);
					mInitState = InitState.NOTINIT;
				} finally {
					UtilsClose.close(inputStream);
					UtilsClose.close(reader);
				}
				// Returns here so the tab-separated parser below is skipped for JSON sources.
				return;
			} else if (fileName.contains("src/main/afiles")) { // for bundled resource file
				// Resolved against the classpath through AreaManager.class.
				inputStream = new BufferedInputStream(AreaManager.class.getResourceAsStream(fileName));
			} else if (fileName.contains(WINRETAIL_ONLINE)) { // for online
				// The request is asynchronous; nothing is added to the tables until its callback
				// succeeds.
				WinProtocol396 protocol = new WinProtocol396(mContext, false);
				protocol.setCallback(new IOnResultCallback() {

					@Override
					public void onProtocolResult(int requestId, Response rsp, String originData) {
						// An error of -1 is treated as no network; the toast appears only if the
						// named string resource resolves to a non-zero id.
						if (rsp.mError == -1) { // no network
							int resId = UtilsResource.getStringResIdByName("load_acvt_no_nw");
							if (resId != 0) {
								WinToast.show(mContext, resId);
							}
						} else if (rsp.mError != 0) {
							String tips = ErrorInfoConstants.getErrMsg(rsp.mError);
							if (!TextUtils.isEmpty(tips)) {
								WinToast.show(mContext, tips);
							}
						} else {
							// The callback runs outside the loading thread, so it takes mObj
							// before replacing the online county and city tables; provinces are
							// merged by code into the table registered under WINRETAIL_ONLINE
							// instead of replacing it.
							synchronized (mObj) {
							mCounties.put(AreaManager.WINRETAIL_ONLINE, protocol.getCounties());
							mCities.put(AreaManager.WINRETAIL_ONLINE, protocol.getCities());
							LinkedHashMap<String, AreaProvince> map = protocol.getProvince();
							LinkedHashMap<String, AreaProvince> mapProvinces = mProvinces.get(AreaManager.WINRETAIL_ONLINE);
							Set<String> set = map.keySet();
							for (String key : set) {
								AreaProvince province = map.get(key);
								mapProvinces.put(province.code, province);
							}
							}
							// 通知刷新
							LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("GET_CITY_CODE"));
						}
						
					}
					
				});
				protocol.sendRequest(true);
				// Returns at once, leaving the state as it was.
				return;
			} else {
				inputStream = new FileInputStream(fileName); // for local file
			}
			
			// Each line is trimmed; lines containing # anywhere and blank lines are skipped.
			// Example: "P1\tAlpha\tC1\tBeta" creates province P1 and adds city C1, then
			// "P1\tAlpha\tC2\tGamma" reuses P1 and adds C2.
			while (true) {
				String line = readLine(inputStream);
				if (line == null) {
					break;
				}
				line = line.trim();
				if (!line.contains("#")) {
					if (line.length() > 0) {
						String[] split = parseLine(line);

						// 省代码、省名、市代码、市名
						if (4 == split.length) {

							// Provinces are looked up by code in this file's table, so repeated
							// rows for one province share one object; rows with other field counts
							// add nothing.
							AreaProvince province = mProvinces.get(area_file).get(split[0]);
							if (null == province) {
								province = new AreaProvince(split[0], split[1], HanziToPinyin.toPinyin(split[1]));
								if (!mProvinces.containsKey(split[0])) {
									mProvinces.get(area_file).put(split[0], province);
								}

							}

							// A repeated city code replaces the table entry, but both objects
							// remain in the province's city list.
							AreaCity tmpCity = new AreaCity(split[2], split[3], HanziToPinyin.toPinyin(split[3]));
							mCities.get(area_file).put(split[2], tmpCity);
							province.addCity(tmpCity);
						}
						
						if (split.length == 1) {
							if (END_TXT.equals(split[0])) {
								break;
							}
						}
					}
				}
			}
			
			// Reached at end of stream or on an end line.
			mInitState = InitState.INITED;
		} catch (Exception e) {
			WinLog.e(e);
			// Any failure, such as a missing resource, resets the state to NOTINIT; entries added
			// before the failure stay in the tables.
			mInitState = InitState.NOTINIT;
		} finally {
			UtilsClose.close(inputStream);
		}
	}

	/**
	 * json解析
	 * @param json
	 */
	private void jsonParse(String json) {
		// Fresh tables on each call, published to the shared maps only after all three passes
		// succeed.
		mMapProvince = new LinkedHashMap<String, AreaProvince>();
		mMapCities = new LinkedHashMap<String, AreaCity>();
		mMapCounties = new LinkedHashMap<String, AreaCounty>();
		
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(json);
			// Three passes over the same array: rows with empty p are provinces, rows whose p is a
			// known province id are cities, rows whose p is a known city id are counties. Example:
			// {id 1, p ""}, {id 11, p 1}, {id 111, p 11} gives province 1 holding city 11 holding
			// county 111, whatever the row order.
			JSONArray jsonArray = jsonObject.getJSONArray("cities");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject info = jsonArray.getJSONObject(i);
				if (info.getString("p").equals("")) {
					String key = info.getString("id");
					String value = info.getString("name");
					// A repeated province id keeps the first object, while its name in mPmap is
					// overwritten.
					if (!mMapProvince.containsKey(key)) {
						AreaProvince province = new AreaProvince(key, value);
						mMapProvince.put(key, province);
					}
					mPmap.put(key, value);
				}
			}
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject info = jsonArray.getJSONObject(i);
				String parentKey = info.getString("p");
				// The parent id is compared against every key in mPmap, so a city attaches to the
				// province whose id equals its p.
				for (Map.Entry<String, String> entry : mPmap.entrySet()) {
					String key = entry.getKey().toString();
					if (key.equals(parentKey)) {
						String cid = info.getString("id");
						String cName = info.getString("name");
						mCmap.put(cid, cName);
						AreaCity city = new AreaCity(cid, cName);
						mMapCities.put(cid, city);
						mProvince = mMapProvince.get(key);
						mProvince.addCity(city);
					}
				}
			}

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject info = jsonArray.getJSONObject(i);
				String parentKey = info.getString("p");
				for (Map.Entry<String, String> entry : mCmap.entrySet()) {
					String key = entry.getKey().toString();
					if (key.equals(parentKey)) {
						String cid = info.getString("id");
						String cName = info.getString("name");
						AreaCounty county = new AreaCounty(cid, cName);
						mMapCounties.put(cid, county);
						mCity = mMapCities.get(key);
						mCity.addCounty(county);
					}
				}
			}
			
			// On a JSONException these puts are skipped and the state is left as it was.
			mCounties.put(WINRETAIL_AREA, mMapCounties);
			mCities.put(WINRETAIL_AREA, mMapCities);
			mProvinces.put(WINRETAIL_AREA, mMapProvince);

		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	/*
	 * 按制表符拆分一行
	 */
	private String[] parseLine(String line) {
		// Null input gives null; String.split drops trailing empty fields, so "A\tB\t\t" yields
		// two fields.
		if (line == null) {
			return null;
		}
		return line.split("\t");
	}

	/*
	 * 逐字节读取一行，读到末尾时返回null
	 */
	private String readLine(InputStream inputStream) {
		// Reads one byte at a time and re-decodes the whole buffer as UTF-8 after each byte,
		// stopping once the text ends in \r or \n, which stays in the result. Returns null only
		// when the stream is already at its end; a last line without a terminator is returned as
		// is. With \r\n endings the \n comes back as its own line, which trims to empty and is
		// skipped.
		String result = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] b = new byte[1];
		int nRead = 0;
		try {
			while ((nRead = inputStream.read(b)) != -1) {
				bos.write(b, 0, nRead);
				result = bos.toString("UTF-8");
				if (result.endsWith("\r") || result.endsWith("\n")) {
					break;
				}
			}
			bos.close();
		} catch (Exception e) {
			WinLog.e(e);
		}
		return result;
	}
	
	/**
	 * 判断是否初始完成
	 */
	public boolean initedArea() {
		// Reads the state without mObj, so it answers even while a load holds the lock.
		if (InitState.INITED.equals(mInitState)) {
			return true;
		}
		return false;
	}

	/**
	 * 查询所有省信息.
	 */
	public List<AreaProvince> getAllProvince(String file) {
		synchronized (mObj) {
			List<AreaProvince> aProvinces = new ArrayList<AreaProvince>();
			// An empty or unknown file key yields an empty list, never null.
			if (TextUtils.isEmpty(file) || !mProvinces.containsKey(file)) {
				return aProvinces;
			}
			Collection<AreaProvince> values = mProvinces.get(file).values();
			for (AreaProvince province : values) {
				// Deep copies, so callers can change the result without touching the stored
				// tables.
				aProvinces.add(province.deepClone());
			}
			return aProvinces;
		}
	}

	/**
	 * 根据代码查询省信息.
	 */
	public AreaProvince getProviceByCode(String file, String provinceCode) {
		synchronized (mObj) {
			if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(file) || !mProvinces.containsKey(file)) {
				return null;
			}
			// Returns the stored object itself, not a copy.
			return mProvinces.get(file).get(provinceCode);
		}
	}

	/**
	 * 根据名称查询省信息.
	 */
	public AreaProvince getProviceByName(String file, String provinceName) {
		synchronized (mObj) {
			if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(file) || !mProvinces.containsKey(file)) {
				return null;
			}
			
			// The first province in insertion order wins when the names are equal or either
			// contains the other; a query "Alpha Province" matches a stored "Alpha", and so does
			// "Al".
			List<AreaProvince> list = new ArrayList<AreaProvince>(mProvinces.get(file).values());
			for (AreaProvince p : list) {
				if (provinceName.equals(p.getName()) || provinceName.contains(p.getName()) || p.getName().contains(provinceName)) {
					return p;
				}
			}
			return null;
		}
	}

	/**
	 * 获取所有的市.
	 */
	public List<AreaCity> getAllCities(String file) {
		// Same rules as getAllProvince, over this file's city table.
		synchronized (mObj) {
			List<AreaCity> aCities = new ArrayList<AreaCity>();
			if (TextUtils.isEmpty(file) || !mCities.containsKey(file)) {
				return aCities;
			}
			Collection<AreaCity> values = mCities.get(file).values();
			for (AreaCity city : values) {
				aCities.add(city.deepClone());
			}
			return aCities;
		}
	}

	/**
	 * 获取所有的县.
	 */
	public List<AreaCounty> getAllCounties(String file) {
		// Same rules as getAllProvince, over this file's county table.
		synchronized (mObj) {
			List<AreaCounty> aCountries = new ArrayList<AreaCounty>();
			if (TextUtils.isEmpty(file) || !mCounties.containsKey(file)) {
				return aCountries;
			}
			Collection<AreaCounty> values = mCounties.get(file).values();
			for (AreaCounty county : values) {
				aCountries.add(county.deepClone());
			}
			return aCountries;
		}
	}

	/**
	 * 根据代码查询市信息.
	 */
	public AreaCity getCityByCode(String file, String cityCode) {
		// Returns the stored city itself, or null for an empty code or unknown file.
		synchronized (mObj) {
			if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(file) || !mCities.containsKey(file)) {
				return null;
			}
			return mCities.get(file).get(cityCode);
		}
	}

	/**
	 * 根据名称查询市信息.
	 */
	public AreaCity getCityByName(String file, String cityName) {
		synchronized (mObj) {
			if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(file) || !mCities.containsKey(file)) {
				return null;
			}
			List<AreaCity> cities = new ArrayList<AreaCity>(mCities.get(file).values());
			for (AreaCity city : cities) {
				// Same loose first-match rule as getProviceByName, applied to city names.
				if (cityName.equals(city.getName()) || cityName.contains(city.getName()) || city.getName().contains(cityName)) {
					return city;
				}
			}
			return null;
		}
	}

	/**
	 * 根据代码查询县信息.
	 */
	public AreaCounty getCountyByCode(String file, String countyCode) {
		// Returns the stored county itself, or null for an empty code or unknown file.
		synchronized (mObj) {
			if (TextUtils.isEmpty(countyCode) || TextUtils.isEmpty(file) || !mCounties.containsKey(file)) {
				return null;
			}
			return mCounties.get(file).get(countyCode);
		}
	}
	
	/**
	 * 根据名称查询县信息.
	 */
	public AreaCounty getCountyByName(String file, String countyName) {
		synchronized (mObj) {
			if (TextUtils.isEmpty(countyName) || TextUtils.isEmpty(file) || !mCounties.containsKey(file)) {
				return null;
			}
			List<AreaCounty> cities = new ArrayList<AreaCounty>(mCounties.get(file).values());
			for (AreaCounty county : cities) {
				// Same loose first-match rule as getProviceByName, applied to county names.
				if (countyName.equals(county.getName()) || countyName.contains(county.getName()) || county.getName().contains(countyName)) {
					return county;
				}
			}
			return null;
		}
	}
	
	/**
	 * Moves NOTINIT to INITING to INITED; failures in initAreas set NOTINIT again, which lets
	 * setAreaFiles start another load.
	 */
	enum InitState {
		INITED, INITING, NOTINIT
	}
}
