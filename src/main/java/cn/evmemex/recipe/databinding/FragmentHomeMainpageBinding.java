/*
 * Binds the home main page: a LinearLayout root with a FrameLayout, a TextView called isEmpty, a
 * CommonHeader, a RecyclerView, another TextView and an XBanner. Both inflate overloads inflate
 * fragment_home_mainpage and hand the root to bind. bind looks up the six ids in turn and either
 * returns a binding with all six set or throws naming the first id it could not find.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;

import com.stx.xhb.xbanner.XBanner;

public final class FragmentHomeMainpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSearch;

  /**
   * A TextView, not a flag: the name comes from the is_empty id, and nothing here shows or hides
   * it.
   */
  @NonNull
  public final TextView isEmpty;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final RecyclerView rcvFunc1;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final XBanner xbanner;

  private FragmentHomeMainpageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSearch, @NonNull TextView isEmpty, @NonNull CommonHeader itToolbar,
      @NonNull RecyclerView rcvFunc1, @NonNull TextView tvSearch, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.isEmpty = isEmpty;
    this.itToolbar = itToolbar;
    this.rcvFunc1 = rcvFunc1;
    this.tvSearch = tvSearch;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainpageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the LinearLayout root and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does. With attachToParent true, a null parent
    // throws there.
    View root = inflater.inflate(R.layout.fragment_home_mainpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainpageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.is_empty;
      TextView isEmpty = ViewBindings.findChildViewById(rootView, id);
      if (isEmpty == null) {
        break missingId;
      }

      id = R.id.it_toolbar;
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itToolbar == null) {
        break missingId;
      }

      id = R.id.rcv_func1;
      RecyclerView rcvFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (rcvFunc1 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.xbanner;
      // The generic lookup is cast by this assignment, so a view of a different type under the
      // xbanner id throws ClassCastException rather than returning null.
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast fails if the root is not a
      // LinearLayout.
      return new FragmentHomeMainpageBinding((LinearLayout) rootView, flSearch, isEmpty, itToolbar,
          rcvFunc1, tvSearch, xbanner);
    }
    // For example, if only xbanner is missing, every earlier lookup has passed, so id is
    // R.id.xbanner and the message ends in ":id/xbanner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
