/* Stand-in for AndroidX's ViewBinding. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
