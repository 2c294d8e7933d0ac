/*
 * Carries one duration value, held as a string, not a number.
 */
package zct.hsgd.component.protocol.nimzb

public class EndLiveBean(val duration: String)
