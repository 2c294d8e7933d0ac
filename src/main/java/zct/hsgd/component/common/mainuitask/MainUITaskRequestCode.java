/*
 * Hands out distinct request codes by post-incrementing one static counter that starts at 12345.
 * Static initializers run in source order, so REQUEST_QUESTION is 12345, REQUEST_SATISFACTION is
 * 12346, and so on.
 */
package zct.hsgd.component.common.mainuitask;

public class MainUITaskRequestCode {
    /**
     * Public and not final. Inserting or reordering a constant below shifts the value of every
     * constant that follows it.
     */
    static public int requestcode = 12345;

    static public final int REQUEST_QUESTION = requestcode++;
    static public final int REQUEST_SATISFACTION = requestcode++;
    static public final int REQUEST_SIGNIN = requestcode++;
    static public final int REQUEST_NotificationPermission = requestcode++;
    static public final int REQUEST_LIVEIDFROMURLSCHEME = requestcode++;
    static public final int REQUEST_ADVERTIMG = requestcode++;
    static public final int REQUEST_ADVERTTV = requestcode++;
    static public final int REQUEST_PAGEORDERINFO = requestcode++;
    static public final int REQUEST_JUMPPAGEBYINTENT = requestcode++;
    static public final int REQUEST_FIRSTREGISTERLOGIN = requestcode++;
    static public final int REQUEST_contractRenewal = requestcode++;
    static public final int REQUEST_wallet = requestcode++;
    static public final int REQUEST_treecode = requestcode++;
    static public final int REQUEST_openyeepay = requestcode++;
    /**
     * The fifteenth constant, so it gets 12359, and the counter is left at 12360.
     */
    static public final int REQUEST_RATE_TIP = requestcode++;
}
