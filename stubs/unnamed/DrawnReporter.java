/* Stand-in for AndroidX's fully-drawn reporter. */
package unnamed;

public final class DrawnReporter {
    public Object activity;
    public long deadline;
    public boolean drawScheduled;
}
