// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class MetadataEntry {
    public MetadataEntry(java.lang.String arg0, java.lang.String arg1) {
    }
    public java.lang.Object name;
    public java.lang.Object value;
}
