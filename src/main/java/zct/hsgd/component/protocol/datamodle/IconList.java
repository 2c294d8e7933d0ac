/*
 * Serializable holder for a large and a small icon string.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

/**
 * 菜单列表模型
 */
public class IconList implements Serializable {
    public String large_icon;
    public String small_icon;
}
