/* A tap on a row adds its package to, or removes it from, the current indicator's whitelist. */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Set;

import fr.telvatia.locationindicatorwhitelist.MainActivity;

/**
 * Each tap toggles one package in the set stored under the key of the tab shown, so the same app
 * can be whitelisted for one indicator and not for another.
 */
public final class AppClickListener implements AdapterView.OnItemClickListener {
    public ArrayAdapter<?> adapter;
    public SharedPreferences prefs;
    public MainActivity activity;
    public ListView listView;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String packageName = ((AppEntry) adapter.getItem(position)).packageName;
        String key = activity.scope.prefKey;
        // The copy is needed because SharedPreferences forbids changing the set it returns, and
        // the empty default cannot be changed at all.
        Set<String> whitelist = new HashSet<>(SharedUtils.getStringSet(prefs, key));
        // remove returns false when the package was absent, so a first tap on "com.a" adds it and
        // a second removes it.
        if (!whitelist.remove(packageName)) {
            whitelist.add(packageName);
        }
        prefs.edit().putStringSet(key, whitelist).apply();
    }
}
