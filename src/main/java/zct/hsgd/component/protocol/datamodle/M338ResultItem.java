/*
 * One entry with a single invite_tel string, null until it is assigned.
 */
package zct.hsgd.component.protocol.datamodle;

public class M338ResultItem {
    public String invite_tel;
}
