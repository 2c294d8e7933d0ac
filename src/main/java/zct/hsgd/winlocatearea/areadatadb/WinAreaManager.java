/*
 * Loads area records (region code, name, parent id) from a bundled JSON asset into a local store,
 * fetches area lists from the server through WinProtocol399, and wraps the store's query, update
 * and delete calls. One lazily created instance holds the application context and the
 * AreaDBOperation store; every store method goes through that store. getProvice reads the whole
 * asset, parses it with jsonParseProvice, then writes the result with addAreas. getZctAreas and
 * getAreas each build a request, attach a callback, and send the request. The callback parses the
 * "list" array, notifies the listener, and then detaches itself.
 */
package zct.hsgd.winlocatearea.areadatadb;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.datasrc.entity.DataSrcEntity;
import zct.hsgd.winbase.datasrc.protocol.WinProtocol399;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winlocatearea.IAreaListener;
import zct.hsgd.winlocatearea.IAreaPickerListener;

/**
 * 微赚--地区
 *
 */

public class WinAreaManager implements IOnResultCallback {

	/**
	 * The path is passed through FileHelper.getAssetsFilePath before AssetManager.open, which
	 * takes a plain asset name.
	 */
	public static final String WINRETAIL_AREA = "assets://hxd_cities.txt";
    private static final String WINRETAIL_DATABASE = "database";
    /**
     * LIST, NAME, P and REGIONCODE are the JSON keys read by jsonParseProvice; getAreas also uses
     * LIST for the server response.
     */
    public static final String LIST = "list";
    public static final String NAME = "name";
    public static final String P = "p";
    public static final String REGIONCODE = "regionCode";

    private AreaDBOperation mAreaDbOperation;
    private Context mContext;
    private static WinAreaManager instance;

    private WinAreaManager() {
        init();
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance. The constructor runs
     * init, so WinBase's application context must already be set when this is first called.
     */
    public static synchronized WinAreaManager getInstance()
    {
        if (null == instance) {
            instance = new WinAreaManager();
        }

        return instance;
    }

    private void init() {
        mContext = WinBase.getApplicationContext();
        mAreaDbOperation = AreaDBOperation.getsInstance(mContext);
    }



    /**
     * Each call re-reads the asset and inserts every parsed entry into the store again. If opening
     * or reading the asset fails, the empty starting list is returned and nothing is stored.
     */
    public List<AreaDataEntity> getProvice() {

        List<AreaDataEntity> areaDataEntities = new ArrayList<>();
        AssetManager am = mContext.getResources().getAssets();

        BufferedReader bufReader = null;
        InputStream in = null;
        try {
            in = am.open(FileHelper.getAssetsFilePath(WINRETAIL_AREA));
            bufReader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
            String line = null;
            StringBuffer result = new StringBuffer();
            // Lines are joined without separators; JSON ignores the lost line breaks between
            // tokens.
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            areaDataEntities = jsonParseProvice(result.toString().trim());
            addAreas(areaDataEntities);
        } catch (IOException e) {
            WinLog.e(e);
        } finally {
            // UtilsClose.close is called on both the raw stream and its reader, so the asset
            // stream is released even if reader construction failed.
            UtilsClose.close(in);
            UtilsClose.close(bufReader);
        }
        return areaDataEntities;
    }

    /**
     * getString is strict, so a missing key throws and stops the loop, and the entries already
     * built are still returned. For example, if the third entry lacks "regionCode", only the first
     * two come back; if the text is not valid JSON, the list is empty.
     */
    private List<AreaDataEntity> jsonParseProvice(String pFileInfo) {
        List<AreaDataEntity> areaDataEntities = new ArrayList<>();
        AreaDataEntity areaDataEntity;
        String name;
        String pId;
        String regionCode;

        try {
            JSONObject object = new JSONObject(pFileInfo);

            JSONArray jsonArray = object.getJSONArray(LIST);
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject job = jsonArray.getJSONObject(i);

                name = job.getString(NAME);
                pId = job.getString(P);
                regionCode = job.getString(REGIONCODE);

                // The constructor takes regionCode first, then name, then the parent value.
                areaDataEntity = new AreaDataEntity(regionCode, name, pId);

                areaDataEntities.add(areaDataEntity);
            }
        }catch (JSONException e){
            WinLog.e(e);
        }
        return areaDataEntities;
    }

    /**
	 * 地区接口--来自于微赚
	 *
	 * @param version
	 *            地区版本号
	 * @param iArea
	 *            接收返回数据
	 * @param channelId
	 *            渠道号
	 * @param appId
	 *            接口使用appid
	 */
	public void getZctAreas(String version, final IAreaListener iArea,String channelId,String appId) {
		DataSrcEntity requestObj = DataSrcEntity
				.getAreaCode(version,channelId,appId);
		final WinProtocol399 sWinProtocol399 = new WinProtocol399(
				WinBase.getApplicationContext(), requestObj);
		// Each request gets its own one-shot callback; the manager's own onProtocolResult is not
		// used here.
		sWinProtocol399.setCallback(new IOnResultCallback() {

			@Override
			public void onProtocolResult(int requestId, Response response,
					String subtype) {

				List<AreaDataEntity> areaList = new ArrayList<AreaDataEntity>();
				// A successful response with empty content triggers neither getAreaSuccess nor
				// onGetFailed.
				if (response.mError == 0) {
					if (!TextUtils.isEmpty(response.mContent)) {
						try {
							JSONObject jobj = new JSONObject(response.mContent);
							// optJSONArray yields null when "list" is absent, so success is still
							// reported, with an empty area list.
							JSONArray array = jobj.optJSONArray("list");
							if (array != null && array.length() >= 0) {
								for (int i = 0; i < array.length(); i++) {
									JSONObject jsonObject = array.optJSONObject(i);
									areaList.add(AreaDataEntity
											.creatByJson(jsonObject));
								}
							}
							AreaModel areaModel = new AreaModel();
							areaModel.setAreaList(areaList);
							// optBoolean returns false when "verify_switch" is missing.
							areaModel.setVerifySwitch(jobj.optBoolean("verify_switch"));

							// This call sits inside the try, so an exception thrown by the
							// listener's getAreaSuccess also ends in onGetFailed.
							if (iArea != null) {
								iArea.getAreaSuccess(areaModel);
							}
						} catch (Exception e) {
							WinLog.e(e.getMessage());

							if (iArea != null) {
								iArea.onGetFailed(mContext
										.getString(R.string.server_err_code_39202));
							}

						}
					}
				} else {
					if (iArea != null) {
						iArea.onGetFailed(mContext
								.getString(R.string.server_err_code_39202));
					}
				}

				// The callback removes itself after handling a response, so each request object
				// delivers one result.
				sWinProtocol399.removeCallback();
			}

		});
		sWinProtocol399.sendRequest(false);

	}

    /**
     * 使用微赚获取地区
     *
     * @param version
     * @param iArea
     */
    public void getAreas(String version, final IAreaPickerListener iArea) {
        // Uses the single-argument getAreaCode, unlike getZctAreas, which also sends the channel
        // and app id.
        DataSrcEntity requestObj = DataSrcEntity.getAreaCode(version);
        final WinProtocol399 sWinProtocol399 = new WinProtocol399(
                WinBase.getApplicationContext(), requestObj);
        sWinProtocol399.setCallback(new IOnResultCallback() {

            @Override
            public void onProtocolResult(int requestId, Response response,
                                         String subType) {
                List<AreaDataEntity> areaDataEntities = new ArrayList<>();
                if (response.mError == 0) {
                    if (!TextUtils.isEmpty(response.mContent)) {
                        try {
                            JSONObject object = new JSONObject(response.mContent);
                            JSONArray array = object.optJSONArray(LIST);
                            if (array != null && array.length() >= 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.optJSONObject(i);
                                    areaDataEntities.add(AreaDataEntity.creatByJson(jsonObject));
                                }
                            }
                            // On success the list goes to onIAreaPicker with the flag true, even
                            // when the list is empty.
                            resultCallback(iArea, areaDataEntities);
                        } catch (Exception e) {
                            WinLog.e(e.getMessage());
                            resultErrorCallback(
                                    iArea,
                                    0,
                                    mContext.getString(R.string.server_err_code_39202));
                        }
                    }
                } else {
                    // The server's error code is turned into a message through ErrorInfoConstants.
                    // Only that message is passed to onGetFailed.
                    String errStr = ErrorInfoConstants.getErrMsg(response.mError);
                    resultErrorCallback(iArea, response.mError, errStr);
                }

                sWinProtocol399.removeCallback();
            }

        });
        sWinProtocol399.sendRequest(false);

    }

    private void resultCallback(final IAreaPickerListener iArea, final List<AreaDataEntity> list) {
        if (iArea != null) {
            iArea.onIAreaPicker(list, true);
        }
    }

    private void resultErrorCallback(final IAreaPickerListener iArea, 
    		final int errorcode, final String errorcodeInfo) {
        if (iArea != null) {
            iArea.onGetFailed(errorcodeInfo);
        }
    }

    @Override
    public void onProtocolResult(int requestId, Response response,
                                 String subtype) {

    }

	/**
	 * The version is whatever the store's getUpdate returns.
	 */
	public String getAreaVersion() {
		return mAreaDbOperation.getUpdate();
	}

	public void setAreaVersion(String version) {
	}

	public Boolean initLocalArea(String version) {
		return false;
	}

	/**
	 * Returns the store's result for the batch insert unchanged.
	 */
	public int addAreas(List<AreaDataEntity> areaList) {
		return mAreaDbOperation.addArea(areaList);
	}

	/**
	 * Counts entries for which updateArea returned nonzero. For example, with three entries where
	 * the second returns 0, the result is 2.
	 */
	public int updateAreas(List<AreaDataEntity> areaList) {
		int resultCode = 0;
		for (AreaDataEntity areaDataEntity : areaList) {
			if (mAreaDbOperation.updateArea(areaDataEntity) != 0)
				resultCode++;
		}
		return resultCode;
	}

	/**
	 * With childer true, the call is deleteArea("", areaId), or deleteArea("", "") when the id is
	 * null or empty. With childer false, the area is looked up first and its mP is passed with the
	 * id. A null or empty id in that branch deletes nothing and returns 0.
	 */
	public int deleteAreas(String areaId, Boolean childer) {
		int resultCode = 0;
		if (true == childer) {
			if (TextUtils.isEmpty(areaId))
				return resultCode = mAreaDbOperation.deleteArea("", "");
			resultCode = mAreaDbOperation.deleteArea("", areaId);
		} else {
			if (!TextUtils.isEmpty(areaId)) {
				List<AreaDataEntity> parentAreas = mAreaDbOperation
						.queryAreaById("", areaId);
				// An empty lookup result, or a null first element, deletes nothing.
				if (!parentAreas.isEmpty() && parentAreas.get(0) != null) {
					String pId = parentAreas.get(0).mP;
					resultCode = mAreaDbOperation.deleteArea(pId, areaId);
				}
			}
		}
		return resultCode;
	}

	public List<AreaDataEntity> getAreasById(String areaId) {
        List<AreaDataEntity> areaDataEntities = new ArrayList<>();
		// TextUtils.isEmpty also treats null as empty, so a null id reaches the store as ""
		// instead of null.
		if (TextUtils.isEmpty(areaId)) {
			return areaDataEntities = mAreaDbOperation.queryAreaById("", "");
		} else {
			return areaDataEntities = mAreaDbOperation.queryAreaById("", areaId);
		}
	}

	/**
	 * Unlike getAreasById, areaId is passed as the first argument here and the second argument is
	 * empty.
	 */
	public List<AreaDataEntity> getChildAreasById(String areaId) {
		return mAreaDbOperation.queryAreaById(areaId, "");
	}

	/**
	 * Two lookups: the area by id, then the area whose id is its parent's. An unknown id returns
	 * null; a missing parent makes get(0) throw.
	 */
	public AreaDataEntity getParentAreaById(String areaId) {
		List<AreaDataEntity> areaChildEntities = mAreaDbOperation.queryAreaById("", areaId);
		if (areaChildEntities.isEmpty()) {
			return null;
		}
		String pId = areaChildEntities.get(0).mP;
		List<AreaDataEntity> areaDateEntities = mAreaDbOperation.queryAreaById("", pId);
		return areaDateEntities.get(0);
	}

	/**
	 * Of the rows the store returns for the name, only those whose mName equals areaName exactly
	 * are kept. For example, store results "Lin" and "Linyi" for "Lin" leave only "Lin"; a null
	 * name keeps only rows whose mName is also null.
	 */
	public List<AreaDataEntity> getAreasByName(String areaName) {
		List<AreaDataEntity> areaDataEntities = mAreaDbOperation.queryAreaByName("", areaName);
		List<AreaDataEntity> TrueAreaDataEntities = new ArrayList<>();
		for (AreaDataEntity areaDataEntity : areaDataEntities) {
			if (TextUtils.equals(areaName, areaDataEntity.mName)) {
				TrueAreaDataEntities.add(areaDataEntity);
			}
		}
		return  TrueAreaDataEntities;
	}

    /**
     * Returns the store's result unfiltered.
     */
    public List<AreaDataEntity> searchAreasById(String areaId){

        return mAreaDbOperation.queryAreaById("", areaId);
    }

    /**
     * Unlike getAreasByName, no exact-name filter is applied, so every row the store returns for
     * the name is kept.
     */
    public List<AreaDataEntity> searchAreasByName(String areaName){

        return mAreaDbOperation.queryAreaByName("", areaName);
    }

}
