/* Stand-in for AndroidX's fragment-activity context-available listener. */
package unnamed;

public final class ContextAvailableHook {
    public Object activity;
}
