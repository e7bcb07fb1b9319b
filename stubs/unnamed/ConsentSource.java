// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Where a consent setting came from; code is the character written for it in a consent string.
package unnamed;

public enum ConsentSource {
    UNSET('U'),
    API('A'),
    MANIFEST('M'),
    INITIALIZATION('I'),
    TCF('T');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
