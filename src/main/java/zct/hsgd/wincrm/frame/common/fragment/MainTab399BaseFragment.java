/*
 * Base for tab fragments whose content comes from the 399 protocol. After the resource download
 * succeeds, a subclass hook runs, then a request is sent with customer id, data source and an
 * optional type2 value. A successful response is cached in shared preferences under user id plus
 * data source, parsed into mData399Entity and grouped into mCategoryList. A failed one falls back
 * to the cached JSON and shows an error toast. Either way on399ResourceDownloadSuccess is then
 * posted to the UI thread, where subclasses render from mCategoryList.
 */
package zct.hsgd.wincrm.frame.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.datasrc.entity.Data399Entity;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.datasrc.entity.DataSrcEntity;
import zct.hsgd.winbase.datasrc.protocol.WinProtocol399;
import zct.hsgd.winbase.json.Json;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.task.ForeTask;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;

public abstract class MainTab399BaseFragment extends WinResBaseFragment {

    /**
     * Sent as datasrc; when it is empty at request time, it is filled from the getSapCode value of
     * mResObj's resource data.
     */
    protected String mDataSrc;

    private String mJson399;

    protected Data399Entity mData399Entity;

    /**
     * Reused for every request: keys are overwritten in place, and getM399RequestJson returns this
     * same object.
     */
    private JSONObject mRequestJson399;

    protected List<HomeItem> mCategoryList;

    public void setDataSrc(String mDataSrc) {
        this.mDataSrc = mDataSrc;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData399Entity = new Data399Entity();
        mRequestJson399 = new JSONObject();
        mCategoryList = new ArrayList<>();
        // mUserInfo may be null, and the request and cache steps check it before use.
        mUserInfo = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        // The subclass hook runs before send399Request, so it always finishes before any 399
        // callback can arrive.
        initBeforeResourceDownloadSuccess();
        send399Request();
    }

    /**
     * 请求399接口
     */
    protected void send399Request() {
        try {
            if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getId())) {
                mRequestJson399.put("customer_id", mUserInfo.getId());
            }
            // A value from setDataSrc takes priority; the resource code is used only when mDataSrc
            // is null or empty.
            if (TextUtils.isEmpty(mDataSrc) && mResObj != null) {
                mDataSrc = mResObj.getResData().getSapCode();
            }

            // 添加自定义内容(moduleBundle)
            Intent intent = getIntent();
            if (intent != null) {
                Bundle moduleBundle = intent.getBundleExtra("bundledata");
                if (moduleBundle != null) {
                    String type2 = moduleBundle.getString("type2");
                    // org.json removes a key that is put with a null value, so a bundle without
                    // type2 leaves no type2 field.
                    mRequestJson399.put("type2", type2);
                }
            }
            mRequestJson399.put("datasrc", mDataSrc);
            mRequestJson399.put("op", "1");

            // The callback hides this dialog for both success and failure.
            mActivity.showProgressDialog();

            WinProtocol399 protocol = new WinProtocol399(mActivity, DataSrcEntity.creatByJsonObject(mRequestJson399));
            protocol.setCallback(getWRP(new IOnResultCallback() {
                @Override
                public void onProtocolResult(int requestId, final Response response, String responseStr) {
                    removeStrongReference(this);
                    new ForeTask() {
                        @Override
                        public void onFore() {
                            mActivity.hideProgressDialog();
                            WinLog.t();
                            // An mError of 0 means success; any other code takes the cache
                            // fallback path.
                            if (response.mError == 0) {
                                request399Success(response);
                            } else {
                                request399Fail(response.mError);
                            }
                        }
                    }.start();
                }
            }));
            protocol.sendRequest(true);
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    public JSONObject getM399RequestJson() {
        return mRequestJson399;
    }

    /**
     * 缓存并解析399返回的json数据
     */
    private void request399Success(Response response) {
        WinLog.t();
        mJson399 = response.mContent;
        if (mUserInfo != null) {
            // The cache key is the user id followed by the data source; for example, id 42 and
            // datasrc X1 give 42X1, and request399Fail reads the same key.
            UtilsSharedPreferencesCommonSetting.setStringValue(mUserInfo.getId() + mDataSrc, mJson399);
        }
        parseData399Json(mJson399);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                on399ResourceDownloadSuccess();
            }
        });
    }

    private void request399Fail(int error) {
        WinLog.t();
        mJson399 = mUserInfo != null
                ? UtilsSharedPreferencesCommonSetting.getStringValue(mUserInfo.getId() + mDataSrc) : null;
        // With no cached JSON nothing is parsed, but the subclass callback still runs, so it must
        // cope with mCategoryList not having been filled.
        if (!TextUtils.isEmpty(mJson399)) {
            parseData399Json(mJson399);
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                on399ResourceDownloadSuccess();
            }
        });
        String errorMsg = ErrorInfoConstants.getErrMsg(error);
        WinToast.show(mActivity.getApplicationContext(), errorMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void parseData399Json(String json) {
        WinLog.t();
        try {
            Json.from(json, mData399Entity);
        } catch (Exception e) {
            WinLog.t();
            WinLog.e(e);

        }
        if (UtilsCollections.isEmpty(mData399Entity.list)) {
            return;
        }

        // The LinkedHashMap groups items by type in first-seen order; for example, types a, b, a
        // give group a with two items, then group b with one, and so two HomeItems.
        LinkedHashMap<String, List<Data399Item>> map = new LinkedHashMap<>();
        for (Data399Item item : mData399Entity.list) {
            if (map.containsKey(item.type)) {
                List<Data399Item> list = map.get(item.type);
                list.add(item);
            } else {
                List<Data399Item> list = new ArrayList<>();
                list.add(item);
                map.put(item.type, list);
            }
        }
        Iterator<Map.Entry<String, List<Data399Item>>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<Data399Item>> entry = it.next();
            int itemType = itemType(entry.getKey());
            HomeItem categoryEntry = new HomeItem();
            categoryEntry.setItemType(itemType);
            categoryEntry.setTalentShowList(entry.getValue());
            mCategoryList.add(categoryEntry);
        }
    }

    /**
     * 通过元素类型得到对应的itemType
     */
    public int itemType(String type) {
        // Matching is by prefix and ignores case. V3x becomes v3x and maps to 6, 21 maps to 0, v10
        // matches v1 and gives 4, v9 gives 13, only an exact qr gives 20, and anything else gives
        // 19.
        type = type.toLowerCase();

        if (type.startsWith("2") && !type.startsWith("v")) {
            return 0;
        } else if (type.startsWith("3") && !type.startsWith("v")) {
            return 1;
        } else if (type.startsWith("4") && !type.startsWith("v")) {
            return 2;
        } else if (type.startsWith("5") && !type.startsWith("v")) {
            return 3;
        } else if (type.startsWith("v1")) {
            return 4;
        } else if (type.startsWith("v2")) {
            return 5;
        } else if (type.startsWith("v3")) {
            return 6;
        } else if (type.startsWith("v4")) {
            return 7;
        } else if (type.startsWith("v5")) {
            return 8;
        } else if (type.startsWith("v6")) {
            return 9;
        } else if (type.startsWith("v7")) {
            return 10;
        } else if (type.startsWith("v8")) {
            return 11;
        } else if (type.startsWith("v9")) {
            return 13;
        } else if (TextUtils.equals("qr", type)) {
            return 20;
        } else {
            return 19; // 未知类型
        }
    }

    /**
     * 资源下载成功后的操作
     */
    protected abstract void initBeforeResourceDownloadSuccess();

    /**
     * 399请求结束后回调
     */
    protected abstract void on399ResourceDownloadSuccess();
}
