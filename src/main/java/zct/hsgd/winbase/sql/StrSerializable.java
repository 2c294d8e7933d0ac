/*
 * Contract for objects that write themselves to a string and restore from one.
 */
package zct.hsgd.winbase.sql;

public interface StrSerializable {

    public String toStr();
    public void fromStr(String str);
}
