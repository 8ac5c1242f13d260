/* Stand-in for AndroidX's fragment host callbacks. */
package unnamed;

import android.os.Handler;

public final class FragmentHost {
    public Object activity;
    public Object context;
    public Handler handler;
    public FragmentCoordinator fragmentManager;
}
