/*
 * Holds two shared integer constants for use elsewhere.
 */
package app.config;

public class Defaults {
    public static final int ZERO =0;
    public static final int DEFAULT_SIZE=12;
}
