/* One sort key of an app entry. */
package unnamed;

public interface Selector {
    Comparable<?> select(AppEntry app);
}
