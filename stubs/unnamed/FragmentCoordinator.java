/* Stand-in for AndroidX's fragment manager. */
package unnamed;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds fields only, left null until set; AndroidX's FragmentManager creates them and runs
 * transactions.
 */
public final class FragmentCoordinator {
    public List<Object> pendingActions;
    public FragmentRegistry store;
    public InflaterFactory inflaterFactory;
    public BackPressCallback backCallback;
    public AtomicInteger backStackIndex;
    public Map<Object, Object> results;
    public Map<Object, Object> resultListeners;
    public List<Object> attachListeners;
    public ManagerConsumer configurationListener;
    public ManagerConsumer trimMemoryListener;
    public ManagerConsumer multiWindowListener;
    public ManagerConsumer pipListener;
    public MenuProviderHook menuProvider;
    public int currentState;
    public DefaultFactory fragmentFactory;
    public ArrayDeque<Object> launchedFragments;
    public ManagerRunnable executeCommit;
}
