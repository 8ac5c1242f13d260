/* The search text filters the list as it is typed. */
package unnamed;

import android.widget.SearchView;

import fr.telvatia.locationindicatorwhitelist.MainActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public MainActivity activity;

    @Override
    public boolean onQueryTextChange(String query) {
        activity.searchQuery = query;
        activity.refreshList();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
