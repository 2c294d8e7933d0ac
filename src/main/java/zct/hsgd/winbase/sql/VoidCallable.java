/*
 * A no-result callback whose call method may throw anything.
 */
package zct.hsgd.winbase.sql;

public interface VoidCallable {
	public void call() throws Exception;
}
