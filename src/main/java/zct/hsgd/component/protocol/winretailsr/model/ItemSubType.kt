/*
 * Adapts a subtype name/value pair to WinComIml: subTypeValue serves as the id, subTypeName as the
 * name, and checked backs selection.
 */
package zct.hsgd.component.protocol.winretailsr.model

import zct.hsgd.widget.WinComIml

/**
 * checked is a constructor property, so toggling selection changes equals and hashCode.
 */
data class ItemSubType(val subTypeName: String, val subTypeValue: String, var checked: Boolean = false) : WinComIml {
    override fun getId(): String {
        return subTypeValue
    }

    override fun getName(): String {
        return subTypeName
    }

    override fun isIsSelected(): Boolean {
        return checked
    }

    override fun setIsSelected(isSelected: Boolean) {
        checked = isSelected
    }

    override fun getExt(): String {
        return ""
    }

    override fun setExt(extra: String?) {}
}
