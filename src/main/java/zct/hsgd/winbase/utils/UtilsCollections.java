/*
 * Null-tolerant size and emptiness checks, in which a null container counts as length 0 and as
 * empty, plus two list comparisons and a bulk clear. equals compares two string lists as bags in
 * which order is ignored and counts matter, while equalsAndSort requires the same elements at the
 * same positions. Both comparisons first settle identity, null and size cases, and then scan
 * element by element. clear empties every non-null list it is given and skips null entries.
 */
package zct.hsgd.winbase.utils;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Collection 辅助类
 *
 * @ClassName: UtilsCollections
 */
public class UtilsCollections {

    /**
     * Each length overload maps null to 0, so callers can compare sizes without checking for null
     * first.
     */
    public static int length(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int length(String data) {
        return data == null ? 0 : data.length();
    }

    public static int length(Map map) {
        return map == null ? 0 : map.size();
    }

    public static int length(SparseArray<?> map) {
        return map == null ? 0 : map.size();
    }

    public static int length(Object[] array) {
        return array == null ? 0 : array.length;
    }

    /**
     * Both a null collection and an empty collection return true.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(SparseArray<?> map) {
        return map == null || map.size() == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 对比两个byte[]中的内部数据是否完全一样，一样返回true，否则返回false
     * <p>
     * 使用java 的 Arrays中的equals比较
     *
     * @param bytes  第一个byte数组
     * @param bytes2 第二个byte数组
     * @return 一样返回true, 否则返回false
     */
    public static boolean equals(byte[] bytes, byte[] bytes2) {
        // Arrays.equals treats two null arrays as equal and a null array as unequal to any
        // non-null array.
        return Arrays.equals(bytes, bytes2);
    }

    /**
     * 比较两个list中的元素是否相同（不考虑顺序），相同返回true，否则返回false
     *
     * @param getList   需要比较数据的ArrayList
     * @param preOrList 需要比对的ArrayList
     * @return 相同返回true，否则返回false
     */
    public static boolean equals(ArrayList<String> getList, ArrayList<String> preOrList) {
        WinLog.t();
        // The same reference, including both lists being null, is equal without any scan.
        if (getList == preOrList) {
            WinLog.t();
            return true;
        }
        // A size mismatch rules out equality at once, and it also keeps the removal loop below
        // from passing when preOrList has extra elements.
        if (getList == null || preOrList == null || getList.size() != preOrList.size()) {
            WinLog.t();
            return false;
        }

        // Both lists are empty here, because their sizes are equal.
        if (getList.size() == 0) {
            WinLog.t();
            return true;
        }

        // Counts matter: each element of the first list consumes one matching element of a copy
        // of the second, so [a, a, b] and [a, b, b] are reported different.
        ArrayList<String> remaining = new ArrayList<String>(preOrList);
        for (String data : getList) {
            // Example: [b, a] against [a, b]: b is removed from the copy, leaving [a]; a is then
            // removed, leaving []; the result is true.
            if (!remaining.remove(data)) {
                WinLog.t();
                return false;
            }
        }
        WinLog.t();
        return true;
    }

    /**
     * 比较两个list是否相同且顺序也要相同，相同返回true，否则返回false
     *
     * @param getList   需要比较数据的ArrayList
     * @param preOrList 需要比对的ArrayList
     * @return 相同返回true，否则返回false
     */
    public static boolean equalsAndSort(ArrayList<String> getList, ArrayList<String> preOrList) {
        WinLog.t();
        if (getList == preOrList) {
            WinLog.t();
            return true;
        }
        if (getList == null || preOrList == null || getList.size() != preOrList.size()) {
            WinLog.t();
            return false;
        }

        if (getList.size() == 0) {
            WinLog.t();
            return true;
        }

        for (String data : getList) {
            if (!preOrList.contains(data)) {
                WinLog.t();
                return false;
            }
        }

        WinLog.t();
        // Elements are compared index by index, so [a, b] against [b, a] returns false here.
        for (int i = 0; i < getList.size(); i++) {
            if (!getList.get(i).equals(preOrList.get(i))){
                return false;
            }
        }

        WinLog.t();
        return true;
    }

    /**
     * Gives a SortedMap with Long keys the same null-or-empty check as the other isEmpty
     * overloads.
     */
    public static boolean isEmpty(SortedMap<Long, String> map) {
        return map == null || map.size() == 0;
    }

    /**
     * Calling it with no arguments does nothing; a null entry among the lists is skipped.
     */
    public static void clear(List... lists) {
        for (List list : lists) {
            if (list != null) {
                list.clear();
            }
        }
    }
}
