/*
 * Opens a classpath resource, looked up relative to this class's package, as a buffered input
 * stream.
 */
package zct.hsgd.winlocatearea.areas.pinyin4j;

import java.io.BufferedInputStream;

class ResourceHelper {
    
    static BufferedInputStream getResourceInputStream(String resource) {
        return new BufferedInputStream(ResourceHelper.class.getResourceAsStream(resource));
    }
}
