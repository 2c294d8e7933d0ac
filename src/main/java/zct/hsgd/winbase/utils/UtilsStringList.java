/*
 * Tests whether two string lists share any element.
 */
package zct.hsgd.winbase.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 字符串列表工具
 */
public class UtilsStringList {

    /**
     * 两个列表是否至少有一个相同的字符串（区分大小写）；任一列表为 null 或为空时返回 false。
     */
    public static boolean haveSameString(List<String> first, List<String> second) {
        if (first == null || second == null || first.isEmpty() || second.isEmpty()) {
            return false;
        }
        // Hashing the first list makes the check linear instead of comparing every pair. Null
        // entries in the second list are skipped, so they never count as a match.
        Set<String> set = new HashSet<String>(first);
        for (String str : second) {
            if (str != null && set.contains(str)) {
                return true;
            }
        }
        return false;
    }
}
