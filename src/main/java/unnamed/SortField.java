/* The further sort keys: 0 the label, 1 the package name. */
package unnamed;

public final class SortField implements Selector {
    private final byte field;

    public SortField(byte field) {
        this.field = field;
    }

    @Override
    public Comparable<?> select(AppEntry app) {
        return field == 0 ? app.label : app.packageName;
    }
}
