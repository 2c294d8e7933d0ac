/*
 * Holds one banner's details as immutable, non-null strings and ints, and implements Serializable
 * so instances can pass through Java serialization.
 */
package zct.hsgd.component.protocol.winretailpack

import java.io.Serializable

/**
 * The plain imageUrl and treeCode sit beside RightUp and RightDown variants, so one item carries
 * three image and code pairs.
 */
data class BannerItem(val activityName: String,
                      val cardId: Int,
                      val endTime: String,
                      val id: Int,
                      val imageUrl: String,
                      val imageUrlRightDown: String,
                      val imageUrlRightUp: String,
                      val salesAreaCode: String,
                      val startTime: String,
                      val treeCode: String,
                      val treeCodeRightDown: String,
                      val treeCodeRightUp: String,
                      val location: String
) : Serializable {
}
