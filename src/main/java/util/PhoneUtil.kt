/*
 * Accepts only 11-digit numbers that start with 1 followed by 3–9, such as 13800000002, and
 * substitutes a default for null or empty text.
 */
package util

object PhoneUtil {

    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    fun isValid(phone: String?): Boolean = phone != null && MOBILE.matches(phone)

    fun formatText(text: String?, def: String): String = text.orDefault(def)

    fun pickName(name: String?, def: String): String? = name.orDefault(def)
}
