/*
 * Wraps ints and strings in single quotes for building SQL, doubling any quotes inside strings.
 */
package zct.hsgd.windownload.utils.helper;

/**
 * 将String和int拼接为Sql字符串
 */
public class SqlString {

    public static String appendInt(int x){
        return "'"+x+"'";
    }

    /**
     * A null string becomes the literal text 'null'.
     */
    public static String appendString(String x){
        // 转义单引号, 防止拼接出的Sql被注入
        String escaped = x == null ? null : x.replace("'", "''");
        return "'"+escaped+"'";
    }
}
