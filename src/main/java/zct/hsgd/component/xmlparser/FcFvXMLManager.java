/*
 * Maps page names to FC class names, and page-plus-layout keys to FV class names, by reading
 * registered XML resources. A static block collects resource ids into a shared list: the default
 * configuration first, then one file per library name in a string array. The singleton parses
 * those ids into per-resource maps on the first lookup that finds nothing parsed. getFC and getFV
 * search every parsed map, and getFragment retries with the default layout name when nothing
 * matches. A parsed resource id stays cached and is never parsed again unless replaceSDKResMap
 * removes it.
 */
package zct.hsgd.component.xmlparser;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Description： 读取所有注册了的Fc fv类型 <br>
 */
public class FcFvXMLManager {

    private static FcFvXMLManager mParserXMLManager;
    /**
     * Registered XML resource ids. The list is static and shared, and it is filled before any
     * instance exists.
     */
    private static List<Integer> mSdkList = new ArrayList<>();

    private static final String START_TAG = "fc_activity";

    private static final String START_SUB_TAG = "fv_view";

    static {
        //添加默认的SDK配置文件
        int sdkIdRes = UtilsResource.getXmlResIdByName("configuration_fcfv");
        // An id of 0 means no resource has that name, so nothing is registered.
        if (sdkIdRes != 0) {
            mSdkList.add(sdkIdRes);
        }
        //读取各个lib的配置文件
        int resId = UtilsResource.getArrayResIdByName("libsName");
        if (resId != 0) {
            String[] arrayName = WinBase.getApplicationContext().getResources().getStringArray(resId);
            if (arrayName != null) {
                for (String name : arrayName) {
                    // Names are lowercased to match resource naming, so "Pay" looks up
                    // configuration_fcfv_pay.
                    addLibRes(name.toLowerCase());
                }
            }
        }

    }

    /**
     * Parsed maps keyed by XML resource id. Each holds page name to FC class, and page name
     * concatenated with layout name to FV class.
     */
    private SparseArray<HashMap<String, String>> mResArray = new SparseArray<>();

    private FcFvXMLManager() {
        //为了不重复加载，在调用的时候读取。
    }

    private static void addLibRes(String name) {
        int resId = UtilsResource.getXmlResIdByName("configuration_fcfv_" + name);
        if (resId != 0) {
            addSDKResMap(name, resId);
        }
    }

    public static void addSDKResMap(String name, int resId) {
        // Zero and already-registered ids are ignored.
        if (!mSdkList.contains(resId) && resId != 0) {
            mSdkList.add(resId);
        }
        WinLog.t(name);
    }

    public static synchronized FcFvXMLManager getInstance() {
        if (mParserXMLManager == null) {
            mParserXMLManager = new FcFvXMLManager();
        }
        return mParserXMLManager;
    }

    /**
     * Removes the old id and its cached map, appends the new id, then parses every registered id
     * that is not yet cached.
     */
    public void replaceSDKResMap(Integer oldResId, Integer newResId) {
        if (mSdkList.contains(oldResId)) {
            mSdkList.remove(oldResId);
            mResArray.remove(oldResId);
        }
        mSdkList.add(newResId);
        List<Integer> newList = new ArrayList<>();
        newList.add(newResId);
        readFcFvFromXML(mSdkList);
    }

    public String getFC(String name) {
        // Parsing runs only while nothing is cached yet, so the first lookup triggers it.
        if (UtilsCollections.isEmpty(mResArray)) {
            readFcFvFromXML(mSdkList);
        }
        String newName = name.trim();
        String classPath = null;
        // SparseArray iterates in ascending key order and the loop does not break. If two files
        // define the same name, the map with the higher resource id wins.
        for (int i = 0; i < mResArray.size(); i++) {
            int key = mResArray.keyAt(i);
            HashMap<String, String> map = mResArray.get(key);
            if (map != null && map.containsKey(newName)) {
                classPath = map.get(newName);
            }
        }
        return classPath;
    }


    public String getFV(String pagename, String layoutname) {
        if (UtilsCollections.isEmpty(mResArray)) {
            readFcFvFromXML(mSdkList);
        }
        // The key is built the same way fv_view entries are stored, so page "FC_1" with layout
        // "FV_0000" looks up "FC_1FV_0000".
        String key = pagename.trim()+layoutname.trim();

        String classPath = null;
        for (int i = 0; i < mResArray.size(); i++) {
            int id = mResArray.keyAt(i);
            HashMap<String, String> map = mResArray.get(id);
            if (map != null && map.containsKey(key)) {
                classPath = map.get(key);
            }
        }
        return classPath;
    }

    /**
     * 读取各配置文件中的fc/fv映射，未找到的资源只打印异常并跳过
     */
    private SparseArray<HashMap<String, String>> readFcFvFromXML(List<Integer> ids) {
        XmlResourceParser mParser = null;
        for (Integer id : ids) {
            try {
                mParser = WinBase.getApplicationContext().getResources().getXml(id);
            } catch (Resources.NotFoundException ex) {
                //在这里打印异常
                WinLog.e(ex);
                continue;
            }

            if (null == mParser) {
                continue;
            }

            // Resources that are already cached are closed and skipped, so each id is parsed at
            // most once.
            if (mResArray.indexOfKey(id) >= 0) {
                mParser.close();
                continue;
            }

            HashMap<String, String> map = new HashMap<>();
            // The map is cached before parsing, so even a parse that fails partway marks the id as
            // done.
            mResArray.put(id, map);//事先放入这个map，防止多次重复循环，节约效率
            String pagename = null;
            try {
                for (int event = mParser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = mParser.next()) {
                    switch (event) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.END_DOCUMENT: //这个永远不会执行
                            break;
                        case XmlPullParser.START_TAG:
                            map = mResArray.get(id);
                            if (map == null) {//有异常，重新加入
                                map = new HashMap<String, String>();
                                mResArray.put(id, map);
                            }

                            if (mParser.getName().equals(START_TAG)) {
                                // The page name is remembered so that later fv_view tags are keyed
                                // under it. An fv_view tag seen before any fc_activity tag gets
                                // the prefix "null", because Java concatenates a null string that
                                // way.
                                pagename = mParser.getAttributeValue(null, "name").trim();
                                String fc = mParser.getAttributeValue(null, "class").trim();
                                map.put(pagename,fc );
                            } else if (mParser.getName().equals(START_SUB_TAG)) {
                                String layoutname = mParser.getAttributeValue(null, "name").trim();
                                String fv = mParser.getAttributeValue(null, "class").trim();
                                map.put(pagename+layoutname, fv);

                            }
                            break;
                        case XmlPullParser.END_TAG:
                            break;
                        default:
                            break;
                    }
                }
            } catch (XmlPullParserException e) {
                WinLog.e(e);
            } catch (IOException e) {
                WinLog.e(e);
            } finally {
                // The parser is closed on success and after a logged parse or IO error alike.
                mParser.close();
            }
        }
        return mResArray;
    }


    public String getFragment(String fromFc, String fromFv) {
        // An empty layout name, or the literal text "null", is treated as the default layout
        // FV_0000.
        if (TextUtils.isEmpty(fromFv) || TextUtils.equals(fromFv, "null")) {
            fromFv = "FV_0000";
        }
        String fromFragment = getFV(fromFc, fromFv);

        // 如果在注册表中找不到，就使用默认的去找
        if (TextUtils.isEmpty(fromFragment)) {
            // Falls back to the page's default layout. The result is still null when that entry is
            // missing too.
            fromFragment = getFV(fromFc, "FV_0000");
        }
        return fromFragment;
    }

}
