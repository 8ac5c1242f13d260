/* Stand-in for an AndroidX activity lambda: a context-available listener. */
package unnamed;

public final class ContextListener {
    public Object captured;

    public ContextListener(byte id) {
    }
}
