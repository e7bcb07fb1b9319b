// Stand-in for the Helpshift SDK's platform services (renamed into unnamed, not served): only the members the
// fragments use: the key-value storage and the user manager.
package unnamed;

public class HelpshiftPlatform {
    public KeyValueStore storage;
    public AnonUserManager userManager;
}
