/*
 * Holds a shared boxed Boolean constant set to true.
 */
package app.config;

public final class Flags {
    public static final Boolean TRUE_VALUE = Boolean.TRUE;
}
