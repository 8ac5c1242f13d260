/* Stand-in for AndroidX's SavedStateRegistry.SavedStateProvider. */
package unnamed;

public interface StateProvider {
}
