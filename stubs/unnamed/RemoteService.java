/* Stand-in for the module-service library's service handle; the framework keeps its preferences in storage. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class RemoteService {
    public final Object api = new ServiceProxy();
    public final Map<String, SharedPreferences> preferences = new HashMap<>();
    public final Context storage;

    public RemoteService(Context storage) {
        this.storage = storage;
    }
}
