/*
 * Receives remote services that reached the registry cache before the application existed. Under
 * the cache lock it registers itself as the registry listener, then, for each cached service,
 * links a death handler to its binder, publishes the service in the static field and notifies the
 * static listener if one is set. A failing service is logged and dropped, and the cache is emptied
 * afterwards. A service that binds or dies later reaches the same fields through the two listener
 * methods.
 */
package fr.telvatia.locationindicatorwhitelist;

import android.app.Application;
import android.util.Log;

import java.util.Iterator;

import unnamed.Callback;
import unnamed.DeathHandler;
import unnamed.RemoteService;
import unnamed.ServiceProxy;
import unnamed.ServiceRegistry;

public final class App extends Application implements ServiceRegistry.Listener {
    public static volatile RemoteService service;
    public static volatile Callback listener;

    @Override
    public final void onCreate() {
        super.onCreate();
        synchronized (ServiceRegistry.cache) {
            ServiceRegistry.listener = this;
            // Bind the services that connected before the application was created.
            if (!ServiceRegistry.cache.isEmpty()) {
                for (Iterator<RemoteService> it = ServiceRegistry.cache.iterator(); it.hasNext(); ) {
                    try {
                        RemoteService service = it.next();
                        DeathHandler deathHandler = new DeathHandler((byte) 0);
                        deathHandler.captured = service;
                        ((ServiceProxy) service.api).binder.linkToDeath(deathHandler, 0);
                        // Each service that gets here overwrites the previous one, so with several
                        // cached services the last one to reach this line is kept.
                        App.service = service;
                        Callback listener = App.listener;
                        if (listener != null) {
                            listener.onServiceBound(service);
                        }
                    } catch (Throwable t) {
                        Log.e("XposedServiceHelper", "registerListener", t);
                        it.remove();
                    }
                }
                ServiceRegistry.cache.clear();
            }
        }
    }

    @Override
    public final void onServiceBound(RemoteService service) {
        App.service = service;
        Callback listener = App.listener;
        if (listener != null) {
            listener.onServiceBound(service);
        }
    }

    @Override
    public final void onServiceDied(RemoteService service) {
        onServiceBound(null);
    }
}
