/*
 * Common contract for a leveled item exposing an int level, a code and a name.
 */
package zct.hsgd.winbase.impl;

public interface IKindLeverBase {

	public int getLevel();

	public String getLeverCode();

	public String getLeverName();

}
