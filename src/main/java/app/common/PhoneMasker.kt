/*
 * Masks phone numbers before reporting and matches texts against a regular expression. matches
 * compiles the pattern on each call and needs the whole text to match. A malformed pattern throws
 * when it is compiled.
 */
package app.common

/**
 * Hides the middle of a phone number before it is reported, and checks a text against a pattern.
 */
object PhoneMasker {

    /**
     * Keeps the first 3 and last 4 digits: 13812345678 gives 138****5678. A number of 7 characters
     * or fewer has no middle to hide and is returned as it is.
     */
    fun mask(phone: String): String {
        if (phone.length <= 7) return phone
        // For 8 characters, "12345678" keeps "123" and "5678" with one star between: "123*5678".
        // The count of stars is always the length minus 7.
        return phone.substring(0, 3) + "*".repeat(phone.length - 7) + phone.substring(phone.length - 4)
    }

    /**
     * True when the whole text matches the regular expression.
     */
    fun matches(text: CharSequence, regex: String): Boolean = Regex(regex).matches(text)
}
