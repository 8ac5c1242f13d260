/* The keyboard shows while the search box has the focus, and hides when it leaves. */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.telvatia.locationindicatorwhitelist.MainActivity;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public MainActivity activity;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager inputMethods = activity.getSystemService(InputMethodManager.class);
        if (hasFocus) {
            inputMethods.showSoftInput(view.findFocus(), 0);
        } else {
            inputMethods.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
