/*
 * Pairs a datasrc string with its list of BannerItem entries.
 */
package zct.hsgd.component.protocol.winretailpack

data class CommonBanner(val datasrc:String, val attrVOList:List<BannerItem>)
