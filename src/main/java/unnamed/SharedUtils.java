/*
 * Merged shared helpers: an instance serves as a lock or as the UNINITIALIZED mark of a lazy value;
 * getStringSet reads a whitelist.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

public final class SharedUtils {
    public static final SharedUtils UNINITIALIZED = new SharedUtils((byte) 0);

    public SharedUtils(byte id) {
    }

    /** The string set stored under the key, empty when there is none. */
    public static Set<String> getStringSet(SharedPreferences prefs, String key) {
        return prefs.getStringSet(key, Collections.emptySet());
    }
}
