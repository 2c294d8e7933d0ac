/*
 * Subclass that inherits all hosting behavior from WinResFragmentActivity unchanged.
 */
package zct.hsgd.component.common;

public class WinResFragmentActivity1 extends WinResFragmentActivity {

}
