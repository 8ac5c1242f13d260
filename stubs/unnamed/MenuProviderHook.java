/* Stand-in for AndroidX's fragment-manager menu provider. */
package unnamed;

public final class MenuProviderHook {
    public FragmentCoordinator manager;
}
