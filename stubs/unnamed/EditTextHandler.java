// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: acts on an edited text view.
package unnamed;

import android.view.View;

public interface EditTextHandler {
    void handleEditText(View view);
}
