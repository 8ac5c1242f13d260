/*
 * Merged activity lambdas: 1 loads the installed apps off the UI thread, then hands them to the
 * activity on it; 2 (the saved-state initializer) and 3 (the state registry's attach hook) have
 * nothing to do here.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import fr.telvatia.locationindicatorwhitelist.MainActivity;

public final class ActivityLambda implements Runnable {
    private final byte id;
    public Object captured;

    public ActivityLambda(byte id) {
        this.id = id;
    }

    @Override
    public void run() {
        if (id != 1) {
            return;
        }
        MainActivity activity = (MainActivity) captured;
        PackageManager packageManager = activity.getPackageManager();
        ArrayList<AppEntry> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            apps.add(new AppEntry(info.loadLabel(packageManager).toString(), info.packageName));
        }
        activity.runOnUiThread(() -> {
            activity.apps = apps;
            activity.refreshList();
        });
    }
}
