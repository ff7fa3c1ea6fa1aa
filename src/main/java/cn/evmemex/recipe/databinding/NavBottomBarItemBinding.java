/*
 * Binds the nav_bottom_bar_item layout, a LinearLayout with an ImageView icon and a TextView
 * title. Besides the root field, it exposes the root a second time as navBottomItemRoot, which
 * bind takes from the root itself rather than by a search. inflate builds the tree and hands it to
 * bind, which fails with an exception naming the first missing child.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class NavBottomBarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navBottomIcon;

  /**
   * Same object as rootView; both fields point at the root view.
   */
  @NonNull
  public final LinearLayout navBottomItemRoot;

  @NonNull
  public final TextView navBottomTitle;

  private NavBottomBarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView navBottomIcon,
      @NonNull LinearLayout navBottomItemRoot, @NonNull TextView navBottomTitle) {
    this.rootView = rootView;
    this.navBottomIcon = navBottomIcon;
    this.navBottomItemRoot = navBottomItemRoot;
    this.navBottomTitle = navBottomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBottomBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBottomBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_bottom_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBottomBarItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nav_bottom_icon;
      ImageView navBottomIcon = ViewBindings.findChildViewById(rootView, R.id.nav_bottom_icon);
      if (navBottomIcon == null) {
        break missingId;
      }

      // Filled by casting the root itself instead of searching, so this step never breaks out of
      // the block. A root that is not a LinearLayout throws ClassCastException here, after the
      // icon lookup but before the title lookup.
      LinearLayout navBottomItemRoot = (LinearLayout) rootView;

      id = R.id.nav_bottom_title;
      TextView navBottomTitle = ViewBindings.findChildViewById(rootView, R.id.nav_bottom_title);
      if (navBottomTitle == null) {
        break missingId;
      }

      return new NavBottomBarItemBinding((LinearLayout) rootView, navBottomIcon, navBottomItemRoot,
          navBottomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
