/* Stand-in for AndroidX's fragment-manager back-press callback. */
package unnamed;

import java.util.List;

public final class BackPressCallback {
    public FragmentCoordinator manager;
    public boolean enabled;
    public List<Object> cancellables;
}
