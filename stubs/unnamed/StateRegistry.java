/* Stand-in for AndroidX's SavedStateRegistry: providers by key, and the hook run on attach. */
package unnamed;

import java.util.Map;

public final class StateRegistry {
    public Object owner;
    public ActivityLambda onAttach;
    public Object lock;
    public Map<String, StateProvider> providers;
    public boolean allowSaving;

    public void attach() {
        onAttach.run();
    }
}
