/*
 * Subclass of WinResFragmentActivity with no behavior of its own.
 */
package zct.hsgd.component.common;

public class WinResFragmentActivity6 extends WinResFragmentActivity {
}
