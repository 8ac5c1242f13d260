/* Stand-in for AndroidX's fragment store. */
package unnamed;

import java.util.List;
import java.util.Map;

public final class FragmentRegistry {
    public List<Object> added;
    public Map<Object, Object> active;
    public Map<Object, Object> savedStates;
}
