/*
 * Immutable holder of three village strings plus a list of VillageItem entries.
 */
package zct.hsgd.component.protocol.winretailsr.model

data class SrVillageModel(
        val village: String,
        val villageActive: String,
        val villageUnActive: String,
        val villageVOList: List<VillageItem>
)
