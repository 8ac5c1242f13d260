/* Stand-in for an AndroidX appcompat lambda: the appcompat state provider. */
package unnamed;

public final class CompatLambda implements StateProvider {
    public Object captured;

    public CompatLambda(byte id) {
    }
}
