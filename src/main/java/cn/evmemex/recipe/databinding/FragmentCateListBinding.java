/*
 * Gives typed access to the category list layout: a RelativeLayout root with one RecyclerView.
 * Each inflate overload inflates the layout and hands it to bind, which either wraps the root with
 * the RecyclerView it found or throws naming the rcv_cate id.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class FragmentCateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvCate;

  private FragmentCateListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvCate) {
    this.rootView = rootView;
    this.rcvCate = rcvCate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only, and attaching happens below. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCateListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcv_cate;
      RecyclerView rcvCate = ViewBindings.findChildViewById(rootView, id);
      if (rcvCate == null) {
        break missingId;
      }

      // Reached only once rcv_cate was found, so rcvCate is never null here. The cast fails if the
      // root is not a RelativeLayout.
      return new FragmentCateListBinding((RelativeLayout) rootView, rcvCate);
    }
    // With a single lookup, id here is always R.id.rcv_cate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
