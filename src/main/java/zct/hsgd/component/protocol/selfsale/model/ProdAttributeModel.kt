/*
 * Describes one category attribute, with its name, unit, value type and level, and keeps its
 * selectable options as OptionList entries.
 */
package zct.hsgd.component.protocol.selfsale.model

class ProdAttributeModel(
    val attributeId:Int,
    val attributeLevel:Int,
    val attributeName:String,
    val attributeValueType:Int,
    val attributeUnit: String,
    val isRequired:Int,
    val isMulti:Int,
    val categoryCode:String,
    val optionVOList:List<OptionList>)
