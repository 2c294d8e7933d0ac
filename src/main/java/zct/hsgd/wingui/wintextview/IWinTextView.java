/*
 * Declares an empty interface with no methods, a type tag for text views.
 */
package zct.hsgd.wingui.wintextview;

public interface IWinTextView {}
