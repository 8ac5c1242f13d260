/* Stand-in for an AndroidX activity lambda: a configuration or intent listener. */
package unnamed;

public final class ActivityConsumer {
    public Object captured;

    public ActivityConsumer(byte id) {
    }
}
