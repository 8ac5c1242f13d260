/* Stand-in for AndroidX's LifecycleRegistry: it starts INITIALIZED and keeps its observers. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleTracker {
    public LifecycleStage state = LifecycleStage.INITIALIZED;
    private final List<Object> observers = new ArrayList<>();

    public LifecycleTracker(Object owner) {
    }

    public void addObserver(Object observer) {
        observers.add(observer);
    }
}
