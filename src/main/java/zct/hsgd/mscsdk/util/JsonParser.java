/*
 * Joins the recognised words of a speech-dictation JSON result into one string.
 */
package zct.hsgd.mscsdk.util;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 解析讯飞听写返回的 json 结果。
 */
public class JsonParser {

    /**
     * 听写结果形如 {"ws":[{"cw":[{"w":"今天"}]},{"cw":[{"w":"天气"}]}]}：
     * 取每个词的第一个候选词依次拼接，得到 "今天天气"。解析失败时返回已拼出的部分（可能为 ""）。
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        if (json == null) {
            // Null input returns "" without parsing.
            return "";
        }
        try {
            JSONObject joResult = new JSONObject(json);
            JSONArray words = joResult.optJSONArray("ws");
            if (words == null) {
                // A result without a "ws" array yields "".
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).optJSONArray("cw");
                if (items == null || items.length() == 0) {
                    // Words without candidates are skipped, not treated as errors.
                    continue;
                }
                // optString gives "" when "w" is missing, so such a word adds nothing.
                ret.append(items.getJSONObject(0).optString("w"));
            }
        } catch (Exception e) {
            // A parse error is logged, and the words joined so far are still returned.
            WinLog.e(e);
        }
        return ret.toString();
    }
}
