/*
 * Checked exception that carries only a message string.
 */
package zct.hsgd.winbase.db;

public class NotExistInDBException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotExistInDBException(String msg){
		super(msg);
	}
	
}
