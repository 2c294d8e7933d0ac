/*
 * Wraps a list of M339ResultItem that starts empty rather than null.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;

public class M339Result {
    public ArrayList<M339ResultItem> records = new ArrayList<>();
}
