/*
 * Holds the attribute lists returned for the first, second and third category levels, each as
 * ProdAttributeModel entries.
 */
package zct.hsgd.component.protocol.selfsale.model

class AttributeModel (
    val firstCategoryAttributeList : List<ProdAttributeModel>,
    val secondCategoryAttributeList : List<ProdAttributeModel>,
    val thirdtCategoryAttributeList : List<ProdAttributeModel>,
)
