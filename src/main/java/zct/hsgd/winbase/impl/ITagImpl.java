/*
 * Contract for a tag that exposes an id and a display name.
 */
package zct.hsgd.winbase.impl;

public interface ITagImpl {
    String getTagId();

    String getName();
}
