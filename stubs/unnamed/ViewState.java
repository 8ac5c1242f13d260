/* Stand-in for AndroidX's view-compat state. */
package unnamed;

import java.util.WeakHashMap;

public final class ViewState {
    public static final WeakHashMap<Object, Object> map = new WeakHashMap<>();
}
