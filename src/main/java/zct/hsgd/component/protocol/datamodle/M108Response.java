/*
 * Declares an empty response type with no fields or methods.
 */
package zct.hsgd.component.protocol.datamodle;

public class M108Response {
}
