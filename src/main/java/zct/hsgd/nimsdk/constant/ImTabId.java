/*
 * Integer IDs for IM tabs, where INVALID (-1) falls outside the 0 to 2 range of real tabs.
 */
package zct.hsgd.nimsdk.constant;

public class ImTabId {
    public static final int INVALID = -1;
    public static final int SESSION = 0;
    public static final int SYSTEM_MSG = 1;
    public static final int IM_FRIEND_STATE = 2;
}
