/*
 * Stand-in for the module-service library's service helper, with the module framework's side of it:
 * a service that connects before a listener is set waits in the cache; later ones go straight to it.
 */
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class ServiceRegistry {
    public static final List<RemoteService> cache = new ArrayList<>();
    public static volatile Listener listener;

    public interface Listener {
        void onServiceBound(RemoteService service);

        void onServiceDied(RemoteService service);
    }

    /** The framework connects a service to this app. */
    public static void bind(RemoteService service) throws RemoteException {
        Listener current;
        synchronized (cache) {
            current = listener;
            if (current == null) {
                cache.add(service);
                return;
            }
        }
        DeathHandler deathHandler = new DeathHandler((byte) 0);
        deathHandler.captured = service;
        ((ServiceProxy) service.api).binder.linkToDeath(deathHandler, 0);
        current.onServiceBound(service);
    }
}
