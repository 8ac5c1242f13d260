/* Stand-in for AndroidX's fragment factory. */
package unnamed;

public final class DefaultFactory {
    public FragmentCoordinator manager;
}
