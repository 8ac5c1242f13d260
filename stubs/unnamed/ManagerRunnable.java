/* Stand-in for an AndroidX fragment-manager lambda: the pending-commit runnable. */
package unnamed;

public final class ManagerRunnable {
    public Object captured;

    public ManagerRunnable(byte id) {
    }
}
