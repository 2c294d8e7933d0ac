/*
 * Pairs a title string with a code string, both read-only.
 */
package zct.hsgd.component.protocol.nimzb

public class  TypeModel (
           val title:String,
           val code:String
)
