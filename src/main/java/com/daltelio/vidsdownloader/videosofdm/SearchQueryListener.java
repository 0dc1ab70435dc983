/*
 * Submit handler for the main screen's search box: it checks the network and the query, hides the
 * background view, starts an asynchronous search with the activity's page limit and field list,
 * then folds the search box away. Text changes while typing are ignored.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.daltelio.vidsdownloader.R;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final dmMainActivity activity;
    final MenuItem menuItem;

    SearchQueryListener(dmMainActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (activity.isOnline()) {
            // A query of only spaces is refused; the check trims, but the search itself receives
            // the untrimmed query.
            if (query.trim().isEmpty()) {
                Toast.makeText(activity, "Enter something to search!!!", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Only an exact match after lowercasing, such as "YouTube", closes the screen; "
            // youtube " with spaces or "youtube music" goes on to a search.
            if (query.toLowerCase().equals("youtube")) {
                Toast.makeText(activity, "You Not Download Youtube Videos!!!", Toast.LENGTH_SHORT).show();
                activity.finish();
                return false;
            }
            activity.findViewById(R.id.mainBG).setVisibility(View.GONE);
            activity.searchVideos(query, activity.pageLimit, activity.requestedFields);
            // Iconifying shrinks the search field, and collapsing the action view then folds the
            // menu item so the results list is in view.
            if (!activity.searchView.isIconified()) {
                activity.searchView.setIconified(true);
            }
            menuItem.collapseActionView();
        } else {
            Toast.makeText(activity, "No Network Connection!!!", Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves the SearchView free to run its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
