// Stand-in for protobuf-javalite's MessageInfoFactory (package-private there, renamed into unnamed).
package unnamed;

public interface MessageInfoFactory {
    MessageInfo createMessageInfo(Class messageType);

    boolean supportsMessageType(Class messageType);
}
