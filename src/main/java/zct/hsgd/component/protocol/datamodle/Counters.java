/*
 * Immutable pair of a counter's id and name, set once in the constructor and never changed.
 */
package zct.hsgd.component.protocol.datamodle;

/**
 * BA所属柜台: 柜台ID和柜台名称.
 */
public class Counters {

    private String counterID;
    private String counterName;

    public Counters(String counterID, String counterName) {
        this.counterID = counterID;
        this.counterName = counterName;
    }

    public String getCounterID() {
        return counterID;
    }

    public String getCounterName() {
        return counterName;
    }
}
