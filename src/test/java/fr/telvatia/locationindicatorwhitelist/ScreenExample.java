package fr.telvatia.locationindicatorwhitelist;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppEntry;
import unnamed.RemoteService;
import unnamed.ServiceRegistry;

/** The start command: Robolectric hosts the app; -Dapps=package:Label,... are the phone's installed apps. */
@RunWith(RobolectricTestRunner.class)
public class ScreenExample {
    @Test
    public void show() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (String app : System.getProperty("apps", "").split(",")) {
            if (app.isEmpty()) continue;
            String[] parts = app.split(":", 2);
            PackageInfo info = new PackageInfo();
            info.packageName = parts[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = parts[0];
            info.applicationInfo.nonLocalizedLabel = parts.length > 1 ? parts[1] : parts[0];
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        ServiceRegistry.bind(new RemoteService(context));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int waited = 0; activity.apps == null && waited < 500; waited++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        TabLayout tabs = activity.findViewById(R.id.indicator_tabs);
        StringBuilder screen = new StringBuilder();
        for (int i = 0; i < tabs.d.getChildCount(); i++) {
            TextView tab = (TextView) tabs.d.getChildAt(i);
            screen.append(tab.isSelected() ? "[" + tab.getText() + "] " : " " + tab.getText() + "  ");
        }
        ListView list = activity.findViewById(R.id.packages_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            AppEntry entry = (AppEntry) list.getItemAtPosition(i);
            screen.append('\n').append(list.isItemChecked(i) ? "[x] " : "[ ] ")
                    .append(entry.label).append("  ").append(entry.packageName);
        }
        System.out.println(screen);
    }
}
