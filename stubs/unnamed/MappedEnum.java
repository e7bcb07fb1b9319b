// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Only its three ordinals are used.
package unnamed;

public enum MappedEnum {
    FIRST,
    SECOND,
    THIRD
}
