/* Stand-in for AndroidX's fragment layout-inflater factory. */
package unnamed;

public final class InflaterFactory {
    public FragmentCoordinator manager;
}
