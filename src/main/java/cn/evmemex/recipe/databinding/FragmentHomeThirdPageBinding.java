/*
 * Binds the third home page: a RelativeLayout root with a RecyclerView, a CommonHeader, a
 * FrameLayout, a TextView, and an empty_root view wrapped in its own CommonLytEmptyBinding. Both
 * inflate overloads call bind. bind first finds empty_root and binds it through
 * CommonLytEmptyBinding.bind. It then looks up the remaining four ids and throws naming the first
 * one missing.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;

public final class FragmentHomeThirdPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding object, not a View. The empty_root view found in bind is what was
   * passed to that binding's own bind.
   */
  @NonNull
  public final CommonLytEmptyBinding emptyRoot;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvGoDel;

  private FragmentHomeThirdPageBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonLytEmptyBinding emptyRoot, @NonNull FrameLayout flBottom,
      @NonNull CommonHeader itToolbar, @NonNull RecyclerView rcvData,
      @NonNull TextView tvGoDel) {
    this.rootView = rootView;
    this.emptyRoot = emptyRoot;
    this.flBottom = flBottom;
    this.itToolbar = itToolbar;
    this.rcvData = rcvData;
    this.tvGoDel = tvGoDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeThirdPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeThirdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The addView below attaches the view,
    // and it throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_home_third_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeThirdPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_root;
      // Found as a plain View because the field is a binding, and the typed wrapper is built on
      // the next step.
      View emptyRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyRoot == null) {
        break missingId;
      }
      // Runs before the other lookups, so anything thrown by the nested bind surfaces before
      // fl_bottom and the rest are checked.
      CommonLytEmptyBinding binding_emptyRoot = CommonLytEmptyBinding.bind(emptyRoot);

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.it_toolbar;
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itToolbar == null) {
        break missingId;
      }

      id = R.id.rcv_data;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.tv_go_del;
      TextView tvGoDel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDel == null) {
        break missingId;
      }

      // Passes the nested binding to the constructor, not the raw empty_root view.
      return new FragmentHomeThirdPageBinding((RelativeLayout) rootView, binding_emptyRoot,
          flBottom, itToolbar, rcvData, tvGoDel);
    }
    // id names the last lookup attempted. For example, if empty_root was found and bound but
    // fl_bottom is absent, the message ends in ":id/fl_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
