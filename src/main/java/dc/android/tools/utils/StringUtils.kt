/*
 * Java-callable check that text is null or has no characters.
 */
package dc.android.tools.utils

object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()
}
