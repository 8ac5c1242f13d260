/* Stand-in for an AndroidX fragment-manager lambda: a configuration, memory, window or picture-in-picture listener. */
package unnamed;

public final class ManagerConsumer {
    public Object captured;

    public ManagerConsumer(byte id) {
    }
}
