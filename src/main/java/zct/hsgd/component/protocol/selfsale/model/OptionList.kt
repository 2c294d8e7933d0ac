/*
 * Wraps one attribute option, given by name and numeric id, so it can be used where WeelIml or
 * ICheck is expected.
 */
package zct.hsgd.component.protocol.selfsale.model

import zct.hsgd.widget.WeelIml
import zct.hsgd.winbase.impl.ICheck

class OptionList(val optionName :String,val optionId :Int):WeelIml, ICheck {
    lateinit var ss: String
    /**
     * This single flag backs both isIsSelected/setIsSelected and getCheckState/setCheckState. A
     * change made through either interface is seen by the other, and it starts false.
     */
    private var state :Boolean= false
    override fun getName(): String {
        return optionName
    }


    override fun isIsSelected(): Boolean {
        return state
    }

    override fun setIsSelected(isSelected: Boolean) {
        state=isSelected

    }

    /**
     * Code and id both return optionId as text; for example, optionId 12 gives "12".
     */
    override fun getCode(): String {
        return "$optionId"
    }

    override fun getId(): String {
        return "$optionId"
    }

    override fun getCheckState(): Boolean {
        return state
    }

    override fun setCheckState(bo: Boolean) {
        state=bo
    }


}
