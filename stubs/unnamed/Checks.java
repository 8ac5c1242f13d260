/* Stand-in for Kotlin's intrinsics checks. */
package unnamed;

import java.util.Objects;

public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
