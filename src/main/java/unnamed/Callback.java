/*
 * Merged callbacks: 1 is App.listener for the activity it captures, reloading the whitelist on the
 * UI thread when a service binds or dies; 2 is the sort key that puts the packages of the set it
 * captures first.
 */
package unnamed;

import java.util.Set;

import fr.telvatia.locationindicatorwhitelist.MainActivity;

public final class Callback implements Selector {
    public Object captured;

    public Callback(byte id) {
    }

    public void onServiceBound(RemoteService service) {
        MainActivity activity = (MainActivity) captured;
        activity.runOnUiThread(() -> activity.loadWhitelist(service));
    }

    @Override
    public Comparable<?> select(AppEntry app) {
        return !((Set<?>) captured).contains(app.packageName);
    }
}
