/*
 * Joins a list of strings into one comma-separated string without spaces.
 */
package zct.hsgd.winwebaction.webaction.utils

import java.util.ArrayList

import kotlin.collections.joinToString

class ArrayUtils {

    fun joinArray(arrayList:ArrayList<String>):String{
       // For example, ["a", "b"] becomes "a,b".
       return arrayList.joinToString(separator = ",")
    }
}
