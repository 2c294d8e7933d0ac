/*
 * Holds one village row: read-only text fields and a label list, plus checked, the only
 * reassignable field.
 */
package zct.hsgd.component.protocol.winretailsr.model

data class VillageItem(
        val village: String,
        val town: String,
        val villageCode: String,
        val stoneAcitve: String,
        val acitveNum: String,
        val storeNum: String,
        val label: List<String>,
        var checked: Boolean
)
