// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// Ktor's content encodings as its Content-Length check tells them apart.
package unnamed;

public enum EncodingType {
    DEFAULT, IDENTITY
}
