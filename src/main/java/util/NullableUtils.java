/*
 * Compares two Integers by value, counting two nulls as equal.
 */
package util;

public class NullableUtils {
    public static boolean equalsNullable(Integer first, Integer second) {
        return (first == null && second == null) || (first != null && first.equals(second));
    }
}
