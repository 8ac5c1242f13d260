/* Stand-in for AndroidX's view compat for window insets. */
package unnamed;

import android.view.View;

public final class ViewInsets {
    public static void setInsetsListener(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
