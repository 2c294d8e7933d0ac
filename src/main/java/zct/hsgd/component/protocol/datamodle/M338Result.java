/*
 * Holds a list of M338ResultItem that is empty, not null, when created.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;

public class M338Result {
    public ArrayList<M338ResultItem> friends = new ArrayList<>();
}
