/* Compares app entries by each selector in turn; the first difference wins. */
package unnamed;

import java.util.Comparator;

public final class MultiComparator implements Comparator<Object> {
    public Selector[] selectors;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int compare(Object first, Object second) {
        for (Selector selector : selectors) {
            Comparable value = selector.select((AppEntry) first);
            int difference = value.compareTo(selector.select((AppEntry) second));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }
}
