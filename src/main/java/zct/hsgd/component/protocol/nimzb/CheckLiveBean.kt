/*
 * Wraps a single read-only list of icon strings.
 */
package zct.hsgd.component.protocol.nimzb

public class CheckLiveBean(val icon: List<String>)
