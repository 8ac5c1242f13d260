/* Stand-in for the module-service library's death recipient: tells the registry's listener. */
package unnamed;

import android.os.IBinder;

public final class DeathHandler implements IBinder.DeathRecipient {
    public Object captured;

    public DeathHandler(byte id) {
    }

    @Override
    public void binderDied() {
        ServiceRegistry.Listener listener = ServiceRegistry.listener;
        if (listener != null) {
            listener.onServiceDied((RemoteService) captured);
        }
    }
}
