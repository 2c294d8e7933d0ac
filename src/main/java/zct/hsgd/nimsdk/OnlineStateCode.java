package zct.hsgd.nimsdk;

/**
 * What an account's online-state event says about it.
 */
public enum OnlineStateCode {
    Online(0),
    Busy(1),
    Leave(2),
    Offline(3);

    private final int mValue;

    OnlineStateCode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * The code of value, Offline for a value no code has.
     */
    public static OnlineStateCode getOnlineStateCode(int value) {
        for (OnlineStateCode code : values()) {
            if (code.mValue == value) {
                return code;
            }
        }
        return Offline;
    }
}
