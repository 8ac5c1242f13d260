/* Stand-in for AndroidX's fully-drawn listener list. */
package unnamed;

import java.util.List;

public final class DrawnListeners {
    public Object lock;
    public List<Object> callbacks;
}
