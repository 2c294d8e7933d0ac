// Stand-in for the NetEase IM SDK's internal word list (nimlib b.b): the words of one thesaurus type.
package com.netease.nimlib.b;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.util.ArrayList;
import java.util.List;

public class b {

    private final int mType;
    private final List<d.a> mWords;

    public b(int type, List<d.a> words) {
        mType = type;
        mWords = new ArrayList<>(words);
    }

    public int getType() {
        return mType;
    }

    /**
     * Checks content against the words in order. A word whose operate is 2 or 3 ends the check with
     * that operate and the content as it stands; words with operate 1 are replaced by replaced. Null
     * when nothing hit, otherwise operate 1 with the replaced text.
     */
    public LocalAntiSpamResult a(String content, String replaced) {
        if (content == null || content.length() == 0) {
            return null;
        }
        String text = content;
        boolean replacedAny = false;
        for (d.a word : mWords) {
            if (!word.hits(text)) {
                continue;
            }
            if (word.operate() == 2 || word.operate() == 3) {
                return new LocalAntiSpamResult(word.operate(), text);
            }
            text = word.replace(text, replaced);
            replacedAny = true;
        }
        return replacedAny ? new LocalAntiSpamResult(1, text) : null;
    }
}
