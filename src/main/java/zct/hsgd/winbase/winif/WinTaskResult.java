/*
 * Task result type whose finish and abort hooks have empty bodies.
 */
package zct.hsgd.winbase.winif;

public class WinTaskResult<T> {

	public void finish() {

	}
	
	public void abort() {

	}
}
