/* Stand-in for Kotlin's synchronized lazy value. */
package unnamed;

public final class SyncLazy {
    public Object initializer;
    public Object value;
    public Object lock;
}
