/*
 * Treats null and "" alike, since both yield def, while " " is returned unchanged.
 */
package util

fun String?.orDefault(def: String): String = if (isNullOrEmpty()) def else this
