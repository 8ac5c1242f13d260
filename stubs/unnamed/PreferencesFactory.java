/* Stand-in for the module-service library's remote preferences: the framework keeps each group as Android preferences. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.function.Function;

public final class PreferencesFactory implements Function<String, SharedPreferences> {
    public RemoteService service;

    @Override
    public SharedPreferences apply(String group) {
        return service.storage.getSharedPreferences(group, Context.MODE_PRIVATE);
    }
}
