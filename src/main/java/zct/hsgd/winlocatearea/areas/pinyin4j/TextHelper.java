/*
 * Splits a pinyin string into its last character, the tone number, and everything before it; for
 * "ma3" that gives "3" and "ma".
 */
package zct.hsgd.winlocatearea.areas.pinyin4j;

class TextHelper {
    
    static String extractToneNumber(String pinyinString) {
        return pinyinString.substring(pinyinString.length() - 1);
    }
    
    static String extractPinyinString(String pinyinString) {
        return pinyinString.substring(0, pinyinString.length() - 1);
    }
}
