/* Stand-in for an AndroidX activity lambda: a lifecycle observer. */
package unnamed;

public final class LifecycleLambda {
    public Object captured;

    public LifecycleLambda(byte id) {
    }
}
