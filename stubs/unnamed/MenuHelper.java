/* Stand-in for AndroidX's menu-host helper. */
package unnamed;

public final class MenuHelper {
    public final ActivityRunnable invalidator;

    public MenuHelper(ActivityRunnable invalidator) {
        this.invalidator = invalidator;
    }
}
