/*
 * Holds three integer constants as public static fields.
 */
package app.pay;

public class ConfigConstants {

    public static final int VALUE_ONE = 8, VALUE_TWO = 21, VALUE_THREE = 38;

}
