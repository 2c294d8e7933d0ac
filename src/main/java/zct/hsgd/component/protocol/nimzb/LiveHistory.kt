/*
 * Wraps a list of ItemHistory entries and inherits BaseListPojo's members.
 */
package zct.hsgd.component.protocol.nimzb

import zct.hsgd.component.protocol.huitv.model.BaseListPojo

class LiveHistory(
        val data: List<ItemHistory>
) : BaseListPojo()
