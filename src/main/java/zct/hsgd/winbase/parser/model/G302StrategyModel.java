/*
 * Parses a strategy response whose type must be 302. The get, action and post arrays each hold
 * action entries, and each entry is parsed by ActionItemModel.instance. Entries are grouped into
 * one SparseArray per array, keyed by the entry's own type, so entries that share a type end up in
 * one list in their input order. The ws value, if present, is kept in mWsUri. Nothing is parsed
 * unless the type check in BaseModel.instance sets mType.
 */
package zct.hsgd.winbase.parser.model;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class G302StrategyModel extends BaseModel {
    private static final String SGET = "get",
    /**
     * 瞬时动作策略节点
     */
    SACTION = "action",
    /**
     * 发送策略节点
     */
    SPOST = "post", SWS = "ws";
    /**
     * Key: ActionItemModel.mType (0 when the entry has no type). Value: entries of that type in
     * array order. The same grouping is used for action and post.
     */
    public SparseArray<List<ActionItemModel>> mGetItems = new SparseArray<List<ActionItemModel>>();
    public SparseArray<List<ActionItemModel>> mActionItems = new SparseArray<List<ActionItemModel>>();
    public SparseArray<List<ActionItemModel>> mPostItems = new SparseArray<List<ActionItemModel>>();
    public String mWsUri;
    private static final String TAG = G302StrategyModel.class.getSimpleName();
    /**
     * 分布系数
     */
    public static final String SDISTFAC= "distfac";
    /**
     * 时间设置
     */
    public static final String STIME= "time";

    public void instance(String jsonStr) {
        super.instance(jsonStr, 302);
        if (jsonStr == null || mType == 0) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            /**
             * parse get node
             */
            if (jsonObject.has(SGET)) {
                JSONArray itemsArray = jsonObject.getJSONArray(SGET);
                if (itemsArray != null && itemsArray.length() > 0) {
                    final int size = itemsArray.length();
                    JSONObject itemObject = null;
                    for (int i = 0; i < size; i++) {
                        // A non-object element makes getJSONObject throw, which aborts this array,
                        // the arrays after it and the ws key.
                        itemObject = itemsArray.getJSONObject(i);
                        ActionItemModel actionItem = new ActionItemModel();
                        // The element is serialized again and parsed a second time, so the entry's
                        // mHashCode is computed from that text rather than from the original
                        // substring. A malformed entry is still grouped, because
                        // ActionItemModel.instance catches its own errors.
                        actionItem.instance(itemObject.toString());
                        /**
                         * 同类型的会话 加入同一队列
                         */
                        if (mGetItems.get(actionItem.mType) == null) {
                            List<ActionItemModel> actionItemModels = new ArrayList<ActionItemModel>();
                            actionItemModels.add(actionItem);
                            mGetItems.put(actionItem.mType, actionItemModels);
                        } else {
                            List<ActionItemModel> actionItemModels = mGetItems.get(actionItem.mType);
                            actionItemModels.add(actionItem);
                            mGetItems.put(actionItem.mType, actionItemModels);
                        }
                    }
                }
            }

            /**
             * parse action node
             */
            if (jsonObject.has(SACTION)) {
                JSONArray itemsArray = jsonObject.getJSONArray(SACTION);
                if (itemsArray != null && itemsArray.length() > 0) {
                    final int size = itemsArray.length();
                    JSONObject itemObject = null;
                    for (int i = 0; i < size; i++) {
                        // The action array follows the same rules as get: elements are
                        // re-serialized, parsed and grouped by their type.
                        itemObject = itemsArray.getJSONObject(i);
                        ActionItemModel actionItem = new ActionItemModel();
                        actionItem.instance(itemObject.toString());
                        /**
                         * 同类型的会话 加入同一队列
                         */
                        if (mActionItems.get(actionItem.mType) == null) {
                            List<ActionItemModel> actionItemModels = new ArrayList<ActionItemModel>();
                            actionItemModels.add(actionItem);
                            mActionItems.put(actionItem.mType, actionItemModels);
                        } else {
                            List<ActionItemModel> actionItemModels = mActionItems.get(actionItem.mType);
                            actionItemModels.add(actionItem);
                            mActionItems.put(actionItem.mType, actionItemModels);
                        }
                    }
                }
            }

            /**
             * parse post node
             */
            if (jsonObject.has(SPOST)) {
                JSONArray itemsArray = jsonObject.getJSONArray(SPOST);
                if (itemsArray != null && itemsArray.length() > 0) {
                    final int size = itemsArray.length();
                    JSONObject itemObject = null;
                    for (int i = 0; i < size; i++) {
                        // The post array follows the same rules as get.
                        itemObject = itemsArray.getJSONObject(i);
                        ActionItemModel actionItem = new ActionItemModel();
                        actionItem.instance(itemObject.toString());
                        /**
                         * 同类型的会话 加入同一队列
                         */
                        if (mPostItems.get(actionItem.mType) == null) {
                            List<ActionItemModel> actionItemModels = new ArrayList<ActionItemModel>();
                            actionItemModels.add(actionItem);
                            mPostItems.put(actionItem.mType, actionItemModels);
                        } else {
                            List<ActionItemModel> actionItemModels = mPostItems.get(actionItem.mType);
                            actionItemModels.add(actionItem);
                            mPostItems.put(actionItem.mType, actionItemModels);
                        }
                    }
                }
            }

            if (jsonObject.has(SWS)) {
                // mWsUri stays null when the ws key is absent.
                mWsUri = jsonObject.getString(SWS);
            }
        } catch (Exception e) {
            // Groups filled before the failure keep their entries.
            WinLog.e(e);
        }

    }
}
