/* Stand-in for Kotlin's string helpers. */
package unnamed;

public final class StringUtils {
    public static boolean contains(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }
}
