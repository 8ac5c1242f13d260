/* Stand-in for AndroidX's activity-result registry. */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Holds fields only, null until set, while AndroidX's registry creates them itself.
 */
public final class ResultRegistry {
    public Map<Object, Object> requestCodes;
    public Map<Object, Object> keys;
    public Map<Object, Object> lifecycleContainers;
    public List<Object> launchedKeys;
    public Map<Object, Object> callbacks;
    public Map<Object, Object> parsedResults;
    public Bundle pendingResults;
}
