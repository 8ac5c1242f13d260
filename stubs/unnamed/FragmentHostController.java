/* Stand-in for AndroidX's fragment controller. */
package unnamed;

public final class FragmentHostController {
    public FragmentHost host;
}
