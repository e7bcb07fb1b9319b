// Stand-in for kotlin.collections.ArrayDeque (renamed into unnamed): a plain array deque.
package unnamed;

import java.util.ArrayDeque;

public final class TaskDeque extends ArrayDeque {
}
