/*
 * Copies a PDF bundled in the app's assets into app storage and opens it in the PDF viewer.
 * jsbridge takes a file name from the first element of "getInterfaceInfo". It resolves the name
 * inside the files directory, or the cache directory when that is null, and copies "pdfs/<name>"
 * from assets to that location. The copy is opened half a second later on the UI handler.
 * relativePathInside rejects names that resolve outside the chosen directory. Cordova returns true
 * without acting.
 */
package zct.hsgd.winwebaction.webaction;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winpdf.WinpdfHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winwebaction.R;

public class openPdf extends BaseWebAction {
    @Override
    public boolean jsbridge(String param, CallBackFunction function) throws Exception {

        JSONObject object = new JSONObject(param);
        JSONArray array = object.getJSONArray("getInterfaceInfo");
        String filename = array.getString(0);
        File baseDir;
        if (mActivity.getFilesDir() == null) {
            baseDir = mActivity.getCacheDir();
        } else {
            baseDir = mActivity.getFilesDir();
        }
        // A null result, from a name such as "../x.pdf" that leaves baseDir, returns true with
        // nothing copied or opened.
        String relativePath = relativePathInside(baseDir, filename);
        if (relativePath == null) {
            return true;
        }
        String assetpath = "pdfs/" + relativePath;
        String newfilepath = baseDir + "/" + relativePath;
        // The copy runs on the calling thread and finishes before the viewer is scheduled.
        UtilsFile.copyFilesFassets(mActivity, assetpath, newfilepath);
        final String finalNewfilepath = newfilepath;
        // The viewer opens after a 500 ms delay, titled with the pdf_title string resource.
        UtilsThread.getUIHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WinpdfHelper.openPdfPathWithTitle(mActivity, finalNewfilepath, mActivity.getResources().getString(R.string.pdf_title));
            }
        }, 500);
        return true;
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first. With base
     * "/app/files" and name "docs/a.pdf" the result is "docs/a.pdf". A name such as "." resolves
     * to the base itself and fails the check, because the prefix must include the separator;
     * "../other/a.pdf" fails the same way. Separators are turned into '/' so the result fits asset
     * paths.
     */
    private static String relativePathInside(File baseDir, String name) throws IOException {
        String base = baseDir.getCanonicalPath();
        String target = new File(baseDir, name).getCanonicalPath();
        if (!target.startsWith(base + File.separator)) {
            return null;
        }
        return target.substring(base.length() + 1).replace(File.separatorChar, '/');
    }

    @Override
    public boolean cordova(JSONArray param, CordovaCallback callback) throws JSONException {
        return true;
    }
}
