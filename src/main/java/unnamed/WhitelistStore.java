/* Holder of the shared helpers' instance that refreshList reads the whitelist through. */
package unnamed;

public final class WhitelistStore {
    public static final SharedUtils INSTANCE = new SharedUtils((byte) 1);
}
