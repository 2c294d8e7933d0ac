package zct.hsgd.nimsdk;

/**
 * Network of an online client, as its online-state event reports it.
 */
public enum NetStateCode {
    Unkown(0),
    Wifi(1),
    WWAN(2),
    _2G(3),
    _3G(4),
    _4G(5);

    private final int mValue;

    NetStateCode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * The code of value, Unkown for a value no code has.
     */
    public static NetStateCode getNetStateCode(int value) {
        for (NetStateCode code : values()) {
            if (code.mValue == value) {
                return code;
            }
        }
        return Unkown;
    }
}
