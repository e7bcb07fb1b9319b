// Stand-in for protobuf-javalite's MessageInfo (package-private there, renamed into unnamed): no members are called.
package unnamed;

public interface MessageInfo {
}
