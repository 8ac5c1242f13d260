/* Stand-in for AndroidX's context-aware helper. */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHelper {
    public CopyOnWriteArraySet<Object> listeners;
}
