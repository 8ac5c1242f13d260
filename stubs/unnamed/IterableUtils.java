/* Stand-in for Kotlin's collection helpers. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IterableUtils {
    /** A null separator or prefix takes its default, ", " and none. */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, int defaults) {
        List<String> parts = new ArrayList<>();
        items.forEach(item -> parts.add(String.valueOf(item)));
        return (prefix == null ? "" : prefix) + String.join(separator == null ? ", " : separator, parts);
    }

    public static <T> List<T> toList(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        items.forEach(list::add);
        return list;
    }
}
