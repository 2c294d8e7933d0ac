/*
 * Keeps one shared instance that owns a single-thread executor and makes sure the web directory
 * exists, together with helpers that convert between a name-to-size map and a JSON array of
 * objects with "name" and "size" keys. JSONFileArrayDecs builds that array from JSON text or from
 * a map, and getZipFiles reads each element back through JSONFileDecs into a map. IOpsListener is
 * a callback for per-file success with a path, or failure.
 */
package zct.hsgd.wincrm.frame.contentshare.webcontent;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.winlog.WinLog;

public class WebContentFileManager {

    private ExecutorService mExecutorService;

    /**
     * Returns the same instance for any context; the holder class creates it on first call, and
     * JVM class initialization runs that only once across threads.
     */
    public static WebContentFileManager getInstance(Context context) {
        return WebContentFileManagerHelper.INSTANCE;
    }

    private WebContentFileManager() {
        mExecutorService = Executors.newSingleThreadExecutor();

        // Creates the web directory and any missing parents when the instance is first built.
        File path = new File(UtilsDir.getWebPath());
        if (!path.exists()) {
            path.mkdirs();
        }
    }

    private static class WebContentFileManagerHelper {
        private static WebContentFileManager INSTANCE = new WebContentFileManager();
    }

    public interface IOpsListener {
        void onSuccess(String fileName, String path);

        void onFail(String fileName);
    }


    public class JSONFileArrayDecs {
        private JSONArray mJsonArrayObj;
        private String mFilePath;

        JSONFileArrayDecs(String jsonStr, String arrayFilePath) {
            // If jsonStr does not parse, the array is left empty.
            try {
                mJsonArrayObj = new JSONArray(jsonStr);
                // Set only after a successful parse, so a bad jsonStr also leaves mFilePath null.
                mFilePath = arrayFilePath;
            } catch (Exception e) {
                WinLog.e(e);
                mJsonArrayObj = new JSONArray();
            }
        }

        JSONFileArrayDecs(Map<String, Long> jsonMap, String arrayFilePath) {
            mJsonArrayObj = new JSONArray();
            mFilePath = arrayFilePath;
            // An empty map gives an empty array; {"a.zip"=10} gives [{"name":"a.zip","size":10}],
            // in the map's iteration order.
            if (!jsonMap.isEmpty()) {
                for (String key : jsonMap.keySet()) {
                    long fileSize = jsonMap.get(key);
                    mJsonArrayObj.put(new JSONFileDecs(key, fileSize).getJsonObject());
                }
            }
        }

        /**
         * Logs and returns null when the index is out of range or the element is not an object.
         */
        JSONObject getJsonObject(int index) {
            try {
                return mJsonArrayObj.getJSONObject(index);
            } catch (Exception e) {
                WinLog.e(e);
            }
            return null;
        }

        Map<String, Long> getZipFiles() {
            Map<String, Long> fileInf = new HashMap();
            for (int i = 0; i < mJsonArrayObj.length(); i++) {
                // Each element is re-parsed from its text; if two elements share a name, the later
                // one's size wins in the map.
                JSONFileDecs fielDec = new JSONFileDecs(getJsonObject(i).toString());
                fileInf.put(fielDec.getName(), fielDec.getFileSize());
            }
            return fileInf;
        }
    }

    public static class JSONFileDecs {
        private static String NAME = "name";
        private static String SIZE = "size";
        private String mName;
        private long mSize;
        private JSONObject mJsonObj;

        /**
         * If a put throws, the error is logged and mJsonObj keeps only the keys added before it.
         */
        JSONFileDecs(String name, long size) {
            mName = name;
            mSize = size;
            mJsonObj = new JSONObject();
            try {
                mJsonObj.put(NAME, name);
                mJsonObj.put(SIZE, size);
            } catch (Exception e) {
                WinLog.e(e);
            }
        }

        /**
         * On failure, fields keep their defaults: name null, size 0, and mJsonObj null if the text
         * did not parse.
         */
        JSONFileDecs(String jsonStr) {
            try {
                mJsonObj = new JSONObject(jsonStr);
                mName = mJsonObj.getString(NAME);
                mSize = mJsonObj.getLong(SIZE);
            } catch (Exception e) {
                WinLog.e(e);
            }
        }

        public String getName() {
            return mName;
        }

        long getFileSize() {
            return mSize;
        }

        public JSONObject getJsonObject() {
            return mJsonObj;
        }
    }
}
