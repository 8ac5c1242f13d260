/*
 * Shows a checkable list of app entries for one indicator type at a time, backed by a
 * SharedPreferences string set that the remote service supplies. The constructor wires the
 * activity infrastructure by hand: lifecycle trackers, saved-state providers, result registry,
 * fragment host and listener lists. onCreate builds one tab per indicator type and starts a worker
 * thread. onStart registers a callback in App and loads the whitelist; onStop removes it.
 * loadWhitelist caches the preferences and calls refreshList, which filters by the search query,
 * sorts, fills the list and hands clicks to a listener holding the same preferences.
 */
package fr.telvatia.locationindicatorwhitelist;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.ActivityConsumer;
import unnamed.ActivityLambda;
import unnamed.ActivityRunnable;
import unnamed.AppClickListener;
import unnamed.AppEntry;
import unnamed.BackPressCallback;
import unnamed.Callback;
import unnamed.CompatActivity;
import unnamed.CompatLambda;
import unnamed.ContextAvailableHook;
import unnamed.ContextHelper;
import unnamed.ContextListener;
import unnamed.DefaultFactory;
import unnamed.DrawnListeners;
import unnamed.DrawnReporter;
import unnamed.FragmentCoordinator;
import unnamed.FragmentHost;
import unnamed.FragmentHostController;
import unnamed.FragmentRegistry;
import unnamed.IndicatorType;
import unnamed.InflaterFactory;
import unnamed.InsetsListener;
import unnamed.LifecycleLambda;
import unnamed.LifecycleStage;
import unnamed.LifecycleTracker;
import unnamed.ManagerConsumer;
import unnamed.ManagerRunnable;
import unnamed.MenuHelper;
import unnamed.MenuProviderHook;
import unnamed.MultiComparator;
import unnamed.ObserverCallback;
import unnamed.PreferencesFactory;
import unnamed.RemoteService;
import unnamed.ResultRegistry;
import unnamed.SavedStateController;
import unnamed.SavedStateHandles;
import unnamed.SearchFocusListener;
import unnamed.SearchQueryListener;
import unnamed.Selector;
import unnamed.SharedUtils;
import unnamed.SortField;
import unnamed.StateProvider;
import unnamed.StateRegistry;
import unnamed.StateSaver;
import unnamed.SyncLazy;
import unnamed.TabSelectedListener;
import unnamed.ViewInsets;

public final class MainActivity extends CompatActivity {
    /**
     * Simple class name, used as the log tag in refreshList.
     */
    public static final String tag = Reflection.getOrCreateKotlinClass(MainActivity.class).getSimpleName();
    /**
     * Indicator whose whitelist is shown; it starts as LOCATION, and its prefKey names the string
     * set read in refreshList.
     */
    public IndicatorType scope;
    /**
     * Search text, set to "" in the constructor so refreshList can lowercase it without a null
     * check; empty means no filtering.
     */
    public String searchQuery;
    /**
     * Stays null until filled from outside this class; refreshList returns early while it is null.
     */
    public ArrayList<AppEntry> apps;
    /**
     * Null while no service is bound; refreshList then shows the unavailable view and hides the
     * tabs and list.
     */
    public SharedPreferences whitelistPrefs;

    /**
     * The order of steps matters: the registry is attached, and the lifecycle must still be
     * INITIALIZED or CREATED, before providers are looked up and registered on the inner
     * controller.
     */
    public MainActivity() {
        coreLifecycle = new LifecycleTracker(this);

        ContextHelper contextHelper = new ContextHelper();
        contextHelper.listeners = new CopyOnWriteArraySet<>();
        this.contextHelper = contextHelper;

        ActivityRunnable menuInvalidator = new ActivityRunnable((byte) 1);
        menuInvalidator.captured = this;
        menuHelper = new MenuHelper(menuInvalidator);

        LifecycleTracker lifecycle = new LifecycleTracker(this);
        this.lifecycle = lifecycle;

        ActivityLambda attachLambda = new ActivityLambda((byte) 3);
        attachLambda.captured = this;
        // Providers live in a LinkedHashMap, so they keep their registration order.
        StateRegistry registry = new StateRegistry();
        registry.owner = this;
        registry.onAttach = attachLambda;
        registry.lock = new SharedUtils((byte) 22);
        registry.providers = new LinkedHashMap<>();
        registry.allowSaving = true;
        // The outer and inner controllers both capture the same registry; the providers below are
        // registered through the inner one.
        SavedStateController controller = new SavedStateController((byte) 15);
        controller.captured = registry;
        SavedStateController innerController = new SavedStateController((byte) 14);
        innerController.captured = registry;
        controller.inner = innerController;
        stateController = controller;

        // Holds a handles provider that is already registered under the handles key, if one is
        // found below.
        StateProvider existing = null;
        viewModels = null;

        DrawnReporter drawnReporter = new DrawnReporter();
        drawnReporter.activity = this;
        // The drawn reporter's deadline is 10 seconds after construction, measured in uptime
        // milliseconds.
        drawnReporter.deadline = SystemClock.uptimeMillis() + 10000L;
        drawnReporter.drawScheduled = false;
        this.drawnReporter = drawnReporter;

        DrawnListeners drawnListeners = new DrawnListeners();
        drawnListeners.lock = new Object();
        drawnListeners.callbacks = new ArrayList<>();
        this.drawnListeners = drawnListeners;

        ResultRegistry resultRegistry = new ResultRegistry();
        resultRegistry.requestCodes = new HashMap<>();
        resultRegistry.keys = new HashMap<>();
        resultRegistry.lifecycleContainers = new HashMap<>();
        resultRegistry.launchedKeys = new ArrayList<>();
        resultRegistry.callbacks = new HashMap<>();
        resultRegistry.parsedResults = new HashMap<>();
        resultRegistry.pendingResults = new Bundle();
        this.resultRegistry = resultRegistry;

        // Copy-on-write lists let listeners be added or removed while a dispatch is iterating over
        // them.
        configListeners = new CopyOnWriteArrayList<>();
        trimListeners = new CopyOnWriteArrayList<>();
        intentListeners = new CopyOnWriteArrayList<>();
        modeListeners = new CopyOnWriteArrayList<>();
        pipListeners = new CopyOnWriteArrayList<>();
        dispatchingMode = false;
        dispatchingPip = false;

        // The three lifecycle observers are added in this fixed order, before the registry is
        // attached.
        LifecycleLambda firstObserver = new LifecycleLambda((byte) 0);
        firstObserver.captured = this;
        lifecycle.addObserver(firstObserver);

        LifecycleLambda secondObserver = new LifecycleLambda((byte) 1);
        secondObserver.captured = this;
        lifecycle.addObserver(secondObserver);

        LifecycleLambda thirdObserver = new LifecycleLambda((byte) 2);
        thirdObserver.captured = this;
        lifecycle.addObserver(thirdObserver);

        registry.attach();

        LifecycleStage state = lifecycle.state;
        // If the lifecycle has already moved past CREATED, construction ends with an exception.
        if (state != LifecycleStage.INITIALIZED && state != LifecycleStage.CREATED) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        // Looks for a provider under the handles key while holding the registry lock; values under
        // any other key are discarded, and the first match ends the scan.
        StateRegistry innerRegistry = (StateRegistry) innerController.captured;
        synchronized (innerRegistry.lock) {
            for (Map.Entry<String, StateProvider> entry : innerRegistry.providers.entrySet()) {
                String key = entry.getKey();
                StateProvider value = entry.getValue();
                if (!Intrinsics.areEqual(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    value = null;
                }
                if (value != null) {
                    existing = value;
                    break;
                }
            }
        }

        // Only when no provider exists are handles created: their state is lazy, starting at the
        // UNINITIALIZED sentinel and locking on itself, and a lifecycle observer is added for
        // them.
        if (existing == null) {
            SavedStateHandles handles = new SavedStateHandles();
            handles.controller = innerController;
            ActivityLambda stateLambda = new ActivityLambda((byte) 2);
            stateLambda.captured = this;
            SyncLazy lazyState = new SyncLazy();
            lazyState.initializer = stateLambda;
            lazyState.value = SharedUtils.UNINITIALIZED;
            lazyState.lock = lazyState;
            handles.lazyState = lazyState;
            innerController.registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handles);

            ObserverCallback handlesObserver = new ObserverCallback((byte) 3);
            handlesObserver.captured = handles;
            lifecycle.addObserver(handlesObserver);
        }

        // Each saver goes under its own key (activity-result here, then lifecycle and appcompat
        // below), so registering a second one under the same key is not done.
        StateSaver resultSaver = new StateSaver((byte) 0);
        resultSaver.captured = this;
        innerController.registerProvider("android:support:activity-result", resultSaver);

        ContextListener resultListener = new ContextListener((byte) 0);
        resultListener.captured = this;
        addContextListener(resultListener);

        // The fragment host shares this activity as context and a Handler created on the
        // constructing thread with the coordinator.
        FragmentHost host = new FragmentHost();
        host.activity = this;
        Handler handler = new Handler();
        FragmentCoordinator coordinator = new FragmentCoordinator();
        coordinator.pendingActions = new ArrayList<>();
        FragmentRegistry fragmentRegistry = new FragmentRegistry();
        fragmentRegistry.added = new ArrayList<>();
        fragmentRegistry.active = new HashMap<>();
        fragmentRegistry.savedStates = new HashMap<>();
        coordinator.store = fragmentRegistry;
        InflaterFactory inflaterFactory = new InflaterFactory();
        inflaterFactory.manager = coordinator;
        coordinator.inflaterFactory = inflaterFactory;
        BackPressCallback backCallback = new BackPressCallback();
        backCallback.manager = coordinator;
        backCallback.enabled = false;
        backCallback.cancellables = new CopyOnWriteArrayList<>();
        coordinator.backCallback = backCallback;
        coordinator.backStackIndex = new AtomicInteger();
        coordinator.results = Collections.synchronizedMap(new HashMap<>());
        coordinator.resultListeners = Collections.synchronizedMap(new HashMap<>());
        Collections.synchronizedMap(new HashMap<>());
        coordinator.attachListeners = new CopyOnWriteArrayList<>();
        ManagerConsumer configurationListener = new ManagerConsumer((byte) 0);
        configurationListener.captured = coordinator;
        coordinator.configurationListener = configurationListener;
        ManagerConsumer trimMemoryListener = new ManagerConsumer((byte) 1);
        trimMemoryListener.captured = coordinator;
        coordinator.trimMemoryListener = trimMemoryListener;
        ManagerConsumer multiWindowListener = new ManagerConsumer((byte) 2);
        multiWindowListener.captured = coordinator;
        coordinator.multiWindowListener = multiWindowListener;
        ManagerConsumer pipListener = new ManagerConsumer((byte) 3);
        pipListener.captured = coordinator;
        coordinator.pipListener = pipListener;
        MenuProviderHook menuProvider = new MenuProviderHook();
        menuProvider.manager = coordinator;
        coordinator.menuProvider = menuProvider;
        coordinator.currentState = -1;
        DefaultFactory fragmentFactory = new DefaultFactory();
        fragmentFactory.manager = coordinator;
        coordinator.fragmentFactory = fragmentFactory;
        coordinator.launchedFragments = new ArrayDeque<>();
        // The coordinator keeps a commit runnable that captures the coordinator itself.
        ManagerRunnable executeCommit = new ManagerRunnable((byte) 4);
        executeCommit.captured = coordinator;
        coordinator.executeCommit = executeCommit;
        host.fragmentManager = coordinator;
        host.context = this;
        host.handler = handler;
        FragmentHostController hostController = new FragmentHostController();
        hostController.host = host;
        fragments = hostController;

        this.fragmentLifecycle = new LifecycleTracker(this);

        this.stopped = true;

        StateSaver lifecycleSaver = new StateSaver((byte) 1);
        lifecycleSaver.captured = this;
        innerController.registerProvider("android:support:lifecycle", lifecycleSaver);

        // These listeners go into the lists created earlier in the constructor, one for
        // configuration changes and one for intents.
        ActivityConsumer configListener = new ActivityConsumer((byte) 0);
        configListener.captured = this;
        configListeners.add(configListener);
        ActivityConsumer intentListener = new ActivityConsumer((byte) 1);
        intentListener.captured = this;
        intentListeners.add(intentListener);

        ContextListener fragmentsListener = new ContextListener((byte) 1);
        fragmentsListener.captured = this;
        addContextListener(fragmentsListener);

        CompatLambda compatSaver = new CompatLambda((byte) 0);
        compatSaver.captured = this;
        innerController.registerProvider("androidx:appcompat", compatSaver);

        ContextAvailableHook contextHook = new ContextAvailableHook();
        contextHook.activity = this;
        addContextListener(contextHook);
        // Defaults that refreshList relies on before any search text or tab change arrives.
        searchQuery = "";

        scope = IndicatorType.LOCATION;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);

        View root = findViewById(R.id.root);
        InsetsListener insetsListener = new InsetsListener();
        ViewInsets.setInsetsListener(root, insetsListener);

        final ActivityLambda loader = new ActivityLambda((byte) 1);
        loader.captured = this;
        // The loader runs on a separate thread so onCreate does not block on it; it captures this
        // activity.
        new Thread(loader).start();

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.indicator_tabs);

        // Adds one tab per IndicatorType entry, in ENTRIES order.
        EnumEntries<IndicatorType> entries = IndicatorType.ENTRIES;
        Iterator<IndicatorType> types = entries.iterator();
        while (types.hasNext()) {
            final IndicatorType value = types.next();
            final TabLayout.Tab tab = tabLayout.newTab();
            int titleRes = value.titleRes;
            TabLayout parent = tab.parent;
            // A tab without a parent ends onCreate with an exception, so the remaining
            // tabs are not added.
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            CharSequence text = parent.getResources().getText(titleRes);
            // The content description is set only for non-empty text, while the text is always
            // stored on the tab.
            if (!TextUtils.isEmpty(text)) {
                tab.view.setContentDescription(text);
            }
            tab.text = text;
            TabLayout.TabView tabView = tab.view;
            if (tabView != null) {
                tabView.update();
            }

            // Append the tab and renumber the tabs following it.
            ArrayList<TabLayout.Tab> tabs = tabLayout.tabs;
            // Read before the add, so it is true only for the first tab.
            boolean empty = tabs.isEmpty();
            int size = tabs.size();
            if (tab.parent != tabLayout) {
                throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
            }
            // The tab is appended at index size, so the renumbering loop never runs. For example,
            // with size 2 the tab goes to index 2, count becomes 3, and the loop starting at i = 3
            // stops at once; indicatorPosition is then set to -1.
            tab.position = size;
            tabs.add(size, tab);
            int count = tabs.size();
            int indicatorPosition = -1;
            for (int i = size + 1; i < count; i++) {
                if (tabs.get(i).position == tabLayout.indicatorPosition) {
                    indicatorPosition = i;
                }
                tabs.get(i).position = i;
            }
            tabLayout.indicatorPosition = indicatorPosition;

            TabLayout.TabView itemView = tab.view;
            itemView.setSelected(false);
            itemView.setActivated(false);
            ViewGroup strip = tabLayout.slidingTabIndicator;
            int position = tab.position;
            // In fixed mode with fill gravity each tab gets width 0 and weight 1, which splits the
            // strip evenly; otherwise tabs wrap their content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (tabLayout.mode == TabLayout.MODE_FIXED && tabLayout.tabGravity == TabLayout.GRAVITY_FILL) {
                params.width = 0;
                params.weight = 1.0F;
            } else {
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.weight = 0.0F;
            }
            strip.addView(itemView, position, params);

            // The first tab added is selected.
            if (empty) {
                TabLayout owner = tab.parent;
                if (owner == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                owner.selectTab(tab);
            }
        }

        final TabSelectedListener tabListener = new TabSelectedListener();
        tabListener.activity = this;
        ArrayList<TabLayout.OnTabSelectedListener> selectedListeners = tabLayout.selectedListeners;
        // The listener is added only if it is not already among the selected listeners.
        if (!selectedListeners.contains(tabListener)) {
            selectedListeners.add(tabListener);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);

        final MenuItem searchItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setFocusable(true);
        searchView.setIconifiedByDefault(true);

        final SearchFocusListener focusListener = new SearchFocusListener();
        focusListener.activity = this;
        searchView.setOnQueryTextFocusChangeListener(focusListener);

        final SearchQueryListener queryListener = new SearchQueryListener();
        queryListener.activity = this;
        searchView.setOnQueryTextListener(queryListener);

        searchView.requestFocus();
        searchView.requestFocusFromTouch();

        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Get notified when the service binds, then read the current one.
        Callback callback = new Callback((byte) 1);
        callback.captured = this;
        App.listener = callback;

        loadWhitelist(App.service);
    }

    @Override
    public final void onStop() {
        App.listener = null;

        super.onStop();
    }

    /**
     * Under the service's lock, computeIfAbsent on the service's preference map under the key
     * "whitelist" creates the SharedPreferences once through the factory and returns the same
     * object on later calls. A null service yields null preferences. Either way the result is
     * cached and the list is redrawn.
     */
    public final void loadWhitelist(final RemoteService service) {
        final SharedPreferences whitelist;
        if (service != null) {
            synchronized (service) {
                final var prefs = service.preferences;

                PreferencesFactory factory = new PreferencesFactory();
                factory.service = service;
                whitelist = prefs.computeIfAbsent("whitelist", factory);
            }
        } else {
            whitelist = null;
        }

        whitelistPrefs = whitelist;
        refreshList();
    }

    /**
     * Visibility is updated before the early return, so the unavailable view, tabs and list
     * reflect the service state even while the apps are not loaded yet. With preferences present,
     * only the unavailable view is hidden.
     */
    public final void refreshList() {
        final var prefs = whitelistPrefs;

        final var appsList = (ListView) findViewById(R.id.packages_list_view);

        final var serviceNotAvailable = findViewById(R.id.service_unavailable);
        serviceNotAvailable.setVisibility(prefs == null ? View.VISIBLE : View.GONE);

        final var tabLayout = (TabLayout) findViewById(R.id.indicator_tabs);
        tabLayout.setVisibility(prefs == null ? View.GONE : View.VISIBLE);

        appsList.setVisibility(prefs == null ? View.GONE : View.VISIBLE);

        final var apps = this.apps;

        if (prefs == null || apps == null) {
            return;
        }

        final String prefKey = scope.prefKey;

        // Reads the string set stored under the current scope's key; the package names in it
        // decide the check marks below.
        final var whitelist = SharedUtils.getStringSet(prefs, prefKey);

        Log.d(tag, "whitelist: " + CollectionsKt.joinToString(whitelist, ", ", "", "", -1, "...", null));

        // Locale.ROOT keeps case mapping independent of the device language, for example the
        // Turkish dotted i.
        final String lowercase = searchQuery.toLowerCase(Locale.ROOT);

        final Iterator<AppEntry> iterator = apps.iterator();

        final ArrayList<AppEntry> matches = new ArrayList<>();

        // Keep the apps whose label or package name contains the query.
        while (iterator.hasNext()) {
            final AppEntry app = iterator.next();

            // The label is tested first and the package name only if the label misses, so an app
            // that matches both is added once. For example, the query "map" matches the label
            // "Maps" without the package name being examined.
            if (!lowercase.equals("")) {
                final String label = app.label.toLowerCase(Locale.ROOT);

                if (StringsKt.contains(label, lowercase, false)) {
                    matches.add(app);
                } else {
                    String packageName = app.packageName.toLowerCase(Locale.ROOT);

                    if (StringsKt.contains(packageName, lowercase, false)) {
                        matches.add(app);
                    }
                }
            } else {
                matches.add(app);
            }
        }

        // The comparator holds three selectors; the first captures the whitelist set, and the
        // other two are SortField instances.
        final Callback whitelistedFirst = new Callback((byte) 2);
        whitelistedFirst.captured = whitelist;
        final Selector[] selectors = {whitelistedFirst, new SortField((byte) 0), new SortField((byte) 1)};
        final MultiComparator comparator = new MultiComparator();
        comparator.selectors = selectors;

        final List<AppEntry> sorted;
        // Zero or one entries are copied into a list without sorting; larger lists are sorted as
        // an array with Arrays.sort, which is stable for objects, and then wrapped by
        // Arrays.asList as a fixed-size view.
        if (matches.size() <= 1) {
            sorted = CollectionsKt.toList(matches);
        } else {
            final AppEntry[] array = matches.toArray(new AppEntry[0]);
            if (array.length > 1) {
                Arrays.sort(array, comparator);
            }
            sorted = Arrays.asList(array);
        }

        // A new adapter is built on each refresh, and ArrayAdapter renders each entry through its
        // toString() in a checkable row.
        final var adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_multiple_choice,
                sorted
        );

        appsList.setAdapter(adapter);
        appsList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // Check states are set by position in the sorted list, so each row is checked exactly when
        // its package name is in the whitelist set.
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            final AppEntry item = adapter.getItem(i);

            appsList.setItemChecked(i, whitelist.contains(item.packageName));
        }

        // The click listener gets the same adapter, preferences and list view, so it works on the
        // rows and set shown here.
        final AppClickListener clickListener = new AppClickListener();
        clickListener.adapter = adapter;
        clickListener.prefs = prefs;
        clickListener.activity = this;
        clickListener.listView = appsList;
        appsList.setOnItemClickListener(clickListener);
    }
}
