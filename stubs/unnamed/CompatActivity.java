/* Stand-in for AndroidX's ComponentActivity and FragmentActivity: the fields their constructors fill. */
package unnamed;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

public class CompatActivity extends Activity {
    public LifecycleTracker coreLifecycle;
    public ContextHelper contextHelper;
    public MenuHelper menuHelper;
    public LifecycleTracker lifecycle;
    public SavedStateController stateController;
    public Object viewModels;
    public DrawnReporter drawnReporter;
    public DrawnListeners drawnListeners;
    public ResultRegistry resultRegistry;
    public CopyOnWriteArrayList<Object> configListeners;
    public CopyOnWriteArrayList<Object> trimListeners;
    public CopyOnWriteArrayList<Object> intentListeners;
    public CopyOnWriteArrayList<Object> modeListeners;
    public CopyOnWriteArrayList<Object> pipListeners;
    public boolean dispatchingMode;
    public boolean dispatchingPip;
    public FragmentHostController fragments;
    public LifecycleTracker fragmentLifecycle;
    public boolean stopped;

    /**
     * This only adds the listener, whereas AndroidX also calls it at once when the context is
     * already available.
     */
    public void addContextListener(Object listener) {
        contextHelper.listeners.add(listener);
    }
}
