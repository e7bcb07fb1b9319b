// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Datadog: the batch folders by tracking consent (pending, granted).
package unnamed;

public enum ConsentFolders {
    PENDING("pending"),
    GRANTED("granted");

    public final String folder;

    ConsentFolders(String folder) {
        this.folder = folder;
    }

    /** A folder name of this consent: the folder name, optionally followed by "-v<n>". */
    public boolean matches(String folderName) {
        return folderName.equals(folder) || folderName.startsWith(folder + "-v");
    }
}
