/*
 * Robolectric tests drive MainActivity the way a user would. start installs fake packages through
 * the shadow PackageManager, builds the activity and waits for its background app load; rows,
 * searchView and tap read and act on the screen. Each test binds a RemoteService through
 * ServiceRegistry, before or after start, or binds none, then checks which views are shown, the
 * row order, check marks, stored sets, tab switching and search. forgetService resets the static
 * service state after every test.
 */
package fr.telvatia.locationindicatorwhitelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppEntry;
import unnamed.RemoteService;
import unnamed.ServiceProxy;
import unnamed.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RemoteService service = new RemoteService(context);
    /**
     * The tests seed and read the whitelist sets here under each indicator's key, such as
     * "location".
     */
    private final SharedPreferences prefs = context.getSharedPreferences("whitelist", Context.MODE_PRIVATE);

    @After
    public void forgetService() {
        // App.service and the registry cache are static, so a service bound in one test would
        // otherwise still be there in the next.
        App.service = null;
        ServiceRegistry.cache.clear();
    }

    /** Installs each package and label pair, starts the screen and waits for its app list. */
    static MainActivity start(String... apps) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Arguments come in package and label pairs: ("com.b", "Beta") installs com.b labeled
        // Beta, and an odd count throws at apps[i + 1].
        for (int i = 0; i < apps.length; i += 2) {
            PackageInfo info = new PackageInfo();
            info.packageName = apps[i];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = apps[i];
            // loadLabel returns nonLocalizedLabel when it is set, so this becomes the row's label.
            info.applicationInfo.nonLocalizedLabel = apps[i + 1];
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app list is loaded off the UI thread and handed back through runOnUiThread, so each
        // round sleeps 10 ms of real time for the worker and then runs the main looper. After 500
        // rounds, about 5 s, it gives up and returns the activity with apps still null.
        for (int waited = 0; activity.apps == null && waited < 500; waited++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return activity;
    }

    private static List<String> rows(MainActivity activity) {
        ListView list = activity.findViewById(R.id.packages_list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            String packageName = ((AppEntry) list.getItemAtPosition(i)).packageName;
            // The test app's own package is installed too and shows in the list, so it is left out
            // of the expected rows.
            if (!packageName.equals(activity.getPackageName())) {
                rows.add((list.isItemChecked(i) ? "[x] " : "[ ] ") + packageName);
            }
        }
        return rows;
    }

    private static SearchView searchView(MainActivity activity) {
        // The framework action bar is a Toolbar found by its resource name in the android package;
        // the search item is its action view.
        int actionBar = activity.getResources().getIdentifier("action_bar", "id", "android");
        Toolbar toolbar = activity.findViewById(actionBar);
        return (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
    }

    private static void tap(MainActivity activity, String packageName) {
        ListView list = activity.findViewById(R.id.packages_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if (((AppEntry) list.getItemAtPosition(i)).packageName.equals(packageName)) {
                // performItemClick runs the list's click handling as a real tap would.
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
    }

    private static void assertAvailable(MainActivity activity, boolean available) {
        // The unavailable message must be shown exactly when the tabs and the list are hidden.
        assertEquals(available ? View.GONE : View.VISIBLE, activity.findViewById(R.id.service_unavailable).getVisibility());
        assertEquals(available ? View.VISIBLE : View.GONE, activity.findViewById(R.id.indicator_tabs).getVisibility());
        assertEquals(available ? View.VISIBLE : View.GONE, activity.findViewById(R.id.packages_list_view).getVisibility());
    }

    @Test
    public void withoutServiceShowsUnavailableTabsAndSearch() throws Exception {
        MainActivity activity = start();
        assertAvailable(activity, false);
        TabLayout tabs = activity.findViewById(R.id.indicator_tabs);
        // There is one tab for each IndicatorType, and Location, the first, starts selected.
        assertEquals(3, tabs.tabs.size());
        assertEquals("Location", ((TextView) tabs.slidingTabIndicator.getChildAt(0)).getText().toString());
        assertTrue(tabs.slidingTabIndicator.getChildAt(0).isSelected());
        assertTrue(searchView(activity).isIconified());
    }

    @Test
    public void serviceCachedBeforeAppCreateIsBound() throws Exception {
        // A service bound before any listener is set waits in the cache, and App.onCreate must
        // take it from there and leave the cache empty.
        ServiceRegistry.cache.add(service);
        ((App) context).onCreate();
        assertSame(service, App.service);
        assertTrue(ServiceRegistry.cache.isEmpty());
        assertAvailable(start(), true);
    }

    @Test
    public void serviceBindingLateThenDying() throws Exception {
        MainActivity activity = start();
        ServiceRegistry.bind(service);
        // Running the main looper lets anything the bind posted to the main thread finish before
        // the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertAvailable(activity, true);

        ((ServiceProxy) service.api).die();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(App.service);
        assertAvailable(activity, false);
    }

    @Test
    public void whitelistedFirstThenByLabelThenPackage() throws Exception {
        // The set is seeded before start so the first load already reads it.
        prefs.edit().putStringSet("location", Set.of("com.z")).apply();
        ServiceRegistry.bind(service);
        MainActivity activity = start("com.b", "Beta", "com.z", "Zulu", "com.a2", "Alpha", "com.a1", "Alpha");
        // com.z comes first because whitelisted entries sort first. The rest go by label: Alpha,
        // Alpha, Beta. The two Alphas tie, so the package decides, and com.a1 comes before com.a2.
        assertEquals(List.of("[x] com.z", "[ ] com.a1", "[ ] com.a2", "[ ] com.b"), rows(activity));
    }

    @Test
    public void tapChecksAndStoresThenUnchecksAndRemoves() throws Exception {
        ServiceRegistry.bind(service);
        MainActivity activity = start("com.a", "Alpha");
        tap(activity, "com.a");
        assertEquals(Set.of("com.a"), prefs.getStringSet("location", null));
        assertEquals(List.of("[x] com.a"), rows(activity));
        tap(activity, "com.a");
        // After the second tap the key holds an empty set rather than being removed.
        assertEquals(Set.of(), prefs.getStringSet("location", null));
        assertEquals(List.of("[ ] com.a"), rows(activity));
    }

    @Test
    public void tabsSwitchTheWhitelist() throws Exception {
        prefs.edit().putStringSet("location", Set.of("com.a")).putStringSet("camera", Set.of("com.b")).apply();
        ServiceRegistry.bind(service);
        MainActivity activity = start("com.a", "Alpha", "com.b", "Beta");
        TabLayout tabs = activity.findViewById(R.id.indicator_tabs);
        // Clicking the second tab view selects CAMERA, so the rows now follow the camera set, with
        // com.b checked and first.
        tabs.slidingTabIndicator.getChildAt(1).performClick();
        assertEquals(List.of("[x] com.b", "[ ] com.a"), rows(activity));

        tap(activity, "com.a");
        // The tap while the camera tab is shown changes only the camera set; the location set
        // keeps just com.a.
        assertEquals(Set.of("com.a", "com.b"), prefs.getStringSet("camera", null));
        assertEquals(Set.of("com.a"), prefs.getStringSet("location", null));
    }

    @Test
    public void searchMatchesLabelOrPackageInAnyCase() throws Exception {
        prefs.edit().putStringSet("location", Set.of("org.maps")).apply();
        ServiceRegistry.bind(service);
        MainActivity activity = start("org.maps", "Maps", "com.cam", "Camera", "com.mail", "Post");
        SearchView search = searchView(activity);

        // The search ignores case. "MA" matches the label Maps and the package com.mail but
        // neither Camera nor com.cam, and the whitelisted org.maps stays first.
        search.setQuery("MA", false);
        assertEquals(List.of("[x] org.maps", "[ ] com.mail"), rows(activity));
        search.setQuery("CAM", false);
        assertEquals(List.of("[ ] com.cam"), rows(activity));
        // An empty query shows every row again: org.maps first as whitelisted, then Camera before
        // Post by label.
        search.setQuery("", false);
        assertEquals(List.of("[x] org.maps", "[ ] com.cam", "[ ] com.mail"), rows(activity));
    }
}
