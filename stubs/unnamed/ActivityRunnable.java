/* Stand-in for an AndroidX activity lambda: the menu invalidator. */
package unnamed;

public final class ActivityRunnable {
    public Object captured;

    public ActivityRunnable(byte id) {
    }
}
