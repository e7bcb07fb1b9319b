// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: the user data kept on the device.
package unnamed;

public class LocalUserDataSource extends UserDataSource {
}
