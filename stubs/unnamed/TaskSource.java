// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase: tasks of an installation or time source (id, token, task).
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    Task getTask();

    Task getToken();

    Task getId();

    Task primaryTask();

    Task secondaryTask();
}
