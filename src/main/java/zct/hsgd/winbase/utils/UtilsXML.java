/*
 * Walks only the direct children of a DOM element and matches them by node name. One method
 * collects every match in document order, and the other returns the first match or null.
 */
package zct.hsgd.winbase.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class UtilsXML {
    public static List<Node> getChildren(Element parent, String localName) {
        List<Node> result = new ArrayList<Node>();
        Node one = parent.getFirstChild();
        while (one != null) {
            if (TextUtils.equals(one.getNodeName(), localName)) {
                result.add(one);
            }
            one = one.getNextSibling();
        }
        return result;
    }

    public static Element getFirstChild(Element parent, String localName) {
        Node one = parent.getFirstChild();
        while (one != null) {
            if (TextUtils.equals(one.getNodeName(), localName)) {
                // The match is cast to Element, so the name given must belong to an element node.
                return (Element)one;
            }
            one = one.getNextSibling();
        }
        return null;
    }
}
