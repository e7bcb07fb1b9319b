/*
 * Three-valued setting; declaration order fixes the ordinals at 0, 1 and 2.
 */
package unnamed;

public enum StrictnessMode {
    LENIENT,
    LEGACY_STRICT,
    STRICT,
}
