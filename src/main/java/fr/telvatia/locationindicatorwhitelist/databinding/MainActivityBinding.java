/*
 * Wraps the inflated main activity layout, giving typed access to its root ConstraintLayout and
 * its package list view. The inflate methods build the view tree, optionally attach it to a
 * parent, then pass it to bind. bind looks up the list by ID and throws if it is absent, so a
 * binding never holds a null list.
 */
package fr.telvatia.locationindicatorwhitelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telvatia.locationindicatorwhitelist.R;

/**
 * Inflate Binding Class File.
 */
public final class MainActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ListView packagesListView;

  private MainActivityBinding(
      final ConstraintLayout rootView,
      final ListView packagesListView) {
    this.rootView = rootView;
    this.packagesListView = packagesListView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainActivityBinding inflate(final LayoutInflater inflater) {
    return MainActivityBinding.inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; with attaching, the parent
    // would come back instead. The parent is still used for layout parameters.
    final View rootView = inflater.inflate(fr.telvatia.locationindicatorwhitelist.R.layout.main_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(rootView);
    }
    return MainActivityBinding.bind(rootView);
  }

  public static MainActivityBinding bind(final View rootView) {
    final int missingId;
    // A missing view breaks out of this labeled block with its ID; on success the method returns
    // from inside it.
    missingId: {
      final ListView packagesListView;
      packagesListView = ViewBindings.findChildViewById(rootView, fr.telvatia.locationindicatorwhitelist.R.id.packages_list_view);
      if (packagesListView == null) {
        missingId = fr.telvatia.locationindicatorwhitelist.R.id.packages_list_view;
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout.
      return new MainActivityBinding((ConstraintLayout) rootView, packagesListView);
    }
    final String resourceName = rootView.getResources().getResourceName(missingId);
    // The message gives the full resource name, such as
    // "fr.telvatia.locationindicatorwhitelist:id/packages_list_view".
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
