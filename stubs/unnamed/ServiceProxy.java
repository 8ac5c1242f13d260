/* Stand-in for the framework service's binder proxy: die() ends the framework's side. */
package unnamed;

import android.os.Binder;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceProxy {
    private final List<IBinder.DeathRecipient> recipients = new CopyOnWriteArrayList<>();
    public final IBinder binder = new Binder() {
        @Override
        public void linkToDeath(IBinder.DeathRecipient recipient, int flags) {
            recipients.add(recipient);
        }
    };

    public void die() {
        for (IBinder.DeathRecipient recipient : recipients) {
            recipient.binderDied();
        }
    }
}
