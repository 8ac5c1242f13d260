/* Stand-in for AndroidX's ViewBindings. */
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    /**
     * Unlike AndroidX, which searches only the root's children, this stub can return the root
     * itself.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
