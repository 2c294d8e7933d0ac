/*
 * Reads a pipe-separated list of categories from the action item's JSON extras and sends one
 * download request per category to the navigation query URL. SyncHandler is registered on the
 * parser to receive the results. The menu category is skipped when neither the location code nor
 * the default location code is stored. The method returns true whether or not the extras parse.
 */
package zct.hsgd.winframe.action.items;

import android.text.TextUtils;

import androidx.annotation.Keep;

import org.json.JSONObject;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserManager;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.parser.model.ActionItemModel;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winframe.action.IActionProcess;
import zct.hsgd.winframe.sync.SyncHandler;

@Keep
public class G398ActionProcess implements IActionProcess {
    private static final String SCATEGORY = "category";

    @Override
    public boolean processAction(int oper, ActionItemModel item, Object value) {
        SyncHandler handler = SyncHandler.getHandler();
        ParserManager parserManager = new ParserManager();
        NaviHelper naviHelper = NaviHelper.getInstance(WinBase.getApplicationContext());

        String category;
        JSONObject jsonObj;
        // Stays null when the extras are not valid JSON or lack the category key, and in that case
        // no request is sent.
        String[] strArry = null;
        try {
            jsonObj = new JSONObject(item.mStringExtras);
            category = jsonObj.getString(SCATEGORY);
            // Splits on a literal pipe, so "menu|goods" produces two requests.
            strArry = category.split("\\|");
        } catch (Exception e) {
            WinLog.e(e);
        }

        if (strArry != null) {
            parserManager.addListener(handler);
            for (String tmp : strArry) {
                if ("menu".equals(tmp)) {
                    String shared = WinBaseShared.getShared(WinBase.getApplicationContext(), "key_location_code");
                    // Falls back to the default location code. When both are empty, only this
                    // category is skipped and the loop continues.
                    if (TextUtils.isEmpty(shared)) {
                        shared = WinBaseShared.getShared(WinBase.getApplicationContext(), "key_default_location_code");
                    }
                    if (TextUtils.isEmpty(shared)) {
                        continue;
                    }
                }
                String requestInfo = ParserUtils.getDownloadInfo(tmp, "0", null, null);
                // The incoming oper code is reused for every request, so each result reaches
                // SyncHandler.onResult under that code.
                parserManager.getInfo(oper, naviHelper.getQueryUrl(), requestInfo, true);
            }
        }

        return true;
    }

}
