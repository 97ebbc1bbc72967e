/*
 * Holds the shared money format; with "#.00", 0.5 is written as ".50" and 3 as "3.00".
 */
package constants

import java.text.DecimalFormat

/** The money format the lists use, chosen in the settings and stored under prefKey. */
object ApiUrls {
    const val prefKey = "decimal_format"
    const val defaultFormat = "#.00"
    var decimalFormat = DecimalFormat(defaultFormat)
}
