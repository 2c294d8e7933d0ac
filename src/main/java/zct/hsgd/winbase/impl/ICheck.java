/*
 * Contract for a named, coded item whose checked flag can be read and changed.
 */
package zct.hsgd.winbase.impl;

public interface ICheck {

    String getName();

    String getCode();

    boolean getCheckState();

    void setCheckState(boolean checkState);

}
