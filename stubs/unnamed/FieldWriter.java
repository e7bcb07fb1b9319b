// Stand-in for protobuf-javalite's Writer (renamed into unnamed): no members are called.
package unnamed;

public interface FieldWriter {
}
