/* Stand-in for AndroidX's SavedStateHandlesProvider. */
package unnamed;

public final class SavedStateHandles implements StateProvider {
    public SavedStateController controller;
    public SyncLazy lazyState;
}
