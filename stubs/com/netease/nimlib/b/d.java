// Stand-in for the NetEase IM SDK's internal thesaurus entry (nimlib b.d): one "thesaurus" item of the local anti-spam file.
package com.netease.nimlib.b;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * One item of the file's "thesaurus" array, e.g.
 * {"type": 1, "operate": 1, "keys": [{"key": "1[3-9]\\d{9}", "match": 2}, {"key": "电话"}]}.
 * type picks the word list (1 phone, 2 QQ, 3 WeChat); operate says what a hit does (1 replace the
 * word, 2 don't send, 3 let the server hold the message); a key's match is 1 for plain text
 * (default) or 2 for a regular expression, and a key may carry its own operate. The item's keys are
 * added to the list of its type when it is read.
 */
public class d {

    private final int mType;

    public d(JSONObject item, List<a> phoneList, List<a> qqList, List<a> weChatList) {
        mType = item.optInt("type", 0);
        int operate = item.optInt("operate", 1);
        List<a> target = mType == 1 ? phoneList : mType == 2 ? qqList : mType == 3 ? weChatList : null;
        JSONArray keys = item.optJSONArray("keys");
        if (target == null || keys == null) {
            return;
        }
        for (int i = 0; i < keys.length(); i++) {
            JSONObject key = keys.optJSONObject(i);
            String word = key != null ? key.optString("key", null) : keys.optString(i, null);
            if (word == null || word.length() == 0) {
                continue;
            }
            int match = key != null ? key.optInt("match", 1) : 1;
            int keyOperate = key != null ? key.optInt("operate", operate) : operate;
            a entry = a.create(word, match, keyOperate);
            if (entry != null) {
                target.add(entry);
            }
        }
    }

    /** the item's type: 1 phone, 2 QQ, 3 WeChat, 0 when the item gave none */
    public int a() {
        return mType;
    }

    /** One word of a thesaurus: plain text or a compiled regular expression, and what a hit does. */
    public static class a {

        private final String mWord;
        private final Pattern mPattern;
        private final int mOperate;

        private a(String word, Pattern pattern, int operate) {
            mWord = word;
            mPattern = pattern;
            mOperate = operate;
        }

        /** null for a regular expression that doesn't compile */
        static a create(String word, int match, int operate) {
            if (match == 2) {
                try {
                    return new a(null, Pattern.compile(word), operate);
                } catch (PatternSyntaxException e) {
                    return null;
                }
            }
            return new a(word, null, operate);
        }

        boolean hits(String content) {
            return mPattern != null ? mPattern.matcher(content).find() : content.contains(mWord);
        }

        String replace(String content, String replaced) {
            String by = replaced == null ? "" : replaced;
            return mPattern != null ? mPattern.matcher(content).replaceAll(java.util.regex.Matcher.quoteReplacement(by))
                    : content.replace(mWord, by);
        }

        int operate() {
            return mOperate;
        }
    }
}
