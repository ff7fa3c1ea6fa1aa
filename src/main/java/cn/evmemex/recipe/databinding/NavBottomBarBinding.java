/*
 * Binds the nav_bottom_bar layout, whose root is a RelativeLayout rather than a LinearLayout,
 * exposing a LinearLayout bar, a divider View and a ViewPager2. inflate produces the tree and
 * always routes it through bind. bind resolves the three children in a fixed order and refuses to
 * build an instance when any is absent, so callers holding a binding can rely on every field being
 * non-null.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.evmemex.recipe.R;

public final class NavBottomBarBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the supplied root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout navBottomBar;

  @NonNull
  public final View navBottomDevider;

  @NonNull
  public final ViewPager2 navBottomViewpager2;

  private NavBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout navBottomBar, @NonNull View navBottomDevider,
      @NonNull ViewPager2 navBottomViewpager2) {
    this.rootView = rootView;
    this.navBottomBar = navBottomBar;
    this.navBottomDevider = navBottomDevider;
    this.navBottomViewpager2 = navBottomViewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attaching, so the parent's layout params apply while the add
    // stays under this method's control.
    View root = inflater.inflate(R.layout.nav_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBottomBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nav_bottom_bar;
      LinearLayout navBottomBar = ViewBindings.findChildViewById(rootView, R.id.nav_bottom_bar);
      if (navBottomBar == null) {
        break missingId;
      }

      id = R.id.nav_bottom_devider;
      View navBottomDevider = ViewBindings.findChildViewById(rootView, R.id.nav_bottom_devider);
      if (navBottomDevider == null) {
        break missingId;
      }

      // This is the last lookup. If only this one fails, the two views found before it are dropped
      // and the exception names nav_bottom_viewpager2.
      id = R.id.nav_bottom_viewpager2;
      ViewPager2 navBottomViewpager2 = ViewBindings.findChildViewById(rootView,
          R.id.nav_bottom_viewpager2);
      if (navBottomViewpager2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout gets through all the lookups but fails at this cast
      // with ClassCastException.
      return new NavBottomBarBinding((RelativeLayout) rootView, navBottomBar, navBottomDevider,
          navBottomViewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
