/* Stand-in for an AndroidX lifecycle lambda: the saved-state handles observer. */
package unnamed;

public final class ObserverCallback {
    public Object captured;

    public ObserverCallback(byte id) {
    }
}
