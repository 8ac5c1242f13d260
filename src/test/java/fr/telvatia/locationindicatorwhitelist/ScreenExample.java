/*
 * Runs as a test to print a text picture of the screen. It binds a service, installs the apps
 * given in the apps system property through MainActivityTest.start, then prints the tab row with
 * the selected tab in brackets, then each list row with its check mark, label and package.
 */
package fr.telvatia.locationindicatorwhitelist;

import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppEntry;
import unnamed.RemoteService;
import unnamed.ServiceRegistry;

/** The start command: Robolectric hosts the app; -Dapps=package:Label,... (a label for each) are the phone's installed apps. */
@RunWith(RobolectricTestRunner.class)
public class ScreenExample {
    @Test
    public void show() throws Exception {
        ServiceRegistry.bind(new RemoteService(RuntimeEnvironment.getApplication()));
        String apps = System.getProperty("apps", "");
        // Splitting on commas and colons turns "com.a:Alpha,com.b:Beta" into the package and label
        // pairs start expects. An empty property is caught first because "".split gives one empty
        // string, an odd count.
        MainActivity activity = MainActivityTest.start(apps.isEmpty() ? new String[0] : apps.split("[,:]"));

        TabLayout tabs = activity.findViewById(R.id.indicator_tabs);
        StringBuilder screen = new StringBuilder();
        for (int i = 0; i < tabs.slidingTabIndicator.getChildCount(); i++) {
            TextView tab = (TextView) tabs.slidingTabIndicator.getChildAt(i);
            // A selected tab prints as "[Location] " and an unselected one as " Location  ", so
            // both take the same width.
            screen.append(tab.isSelected() ? "[" + tab.getText() + "] " : " " + tab.getText() + "  ");
        }
        ListView list = activity.findViewById(R.id.packages_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            AppEntry entry = (AppEntry) list.getItemAtPosition(i);
            screen.append('\n').append(list.isItemChecked(i) ? "[x] " : "[ ] ")
                    .append(entry.label).append("  ").append(entry.packageName);
        }
        // Unlike MainActivityTest.rows, this includes the test app's own package.
        System.out.println(screen);
    }
}
