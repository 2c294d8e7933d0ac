/*
 * Holds a route scheme string and three provider module names as plain string constants shared by
 * callers.
 */
package zct.hsgd.winbase.constant;

/**
 *
 * @ClassName: ArouterProviderConstant
 * @Description: 路由provider 常量
 *
 */
public class ArouterProviderConstant {

    public final static String SCHEME = "hxd";

    // win
    public final static String MODULE_WIN_GUI = "winguiprovider";


    // bluetooth
    public final static String MODULE_BLUETOOTH = "bluetoothprovider";

    // map
    public final static String MODULE_MAP = "mapprovider";
}
