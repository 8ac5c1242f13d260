/* Stand-in for an AndroidX activity lambda: the activity-result or lifecycle state provider. */
package unnamed;

public final class StateSaver implements StateProvider {
    public Object captured;

    public StateSaver(byte id) {
    }
}
