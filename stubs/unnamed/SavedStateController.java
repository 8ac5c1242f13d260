/* Stand-in for AndroidX's SavedStateRegistryController: registers providers in the registry it captures. */
package unnamed;

public final class SavedStateController {
    public Object captured;
    public SavedStateController inner;

    public SavedStateController(byte id) {
    }

    public void registerProvider(String key, StateProvider provider) {
        StateRegistry registry = (StateRegistry) captured;
        synchronized (registry.lock) {
            if (registry.providers.putIfAbsent(key, provider) != null) {
                throw new IllegalArgumentException("A provider is already registered under " + key);
            }
        }
    }
}
