/*
 * Second-tier item type; it adds nothing to the base level, code and name contract.
 */
package zct.hsgd.winbase.impl;

public interface IKindLeverTwo extends IKindLeverBase{
}
