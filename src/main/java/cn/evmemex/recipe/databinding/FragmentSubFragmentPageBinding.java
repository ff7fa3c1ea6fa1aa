/*
 * Wraps the fragment_sub_fragment_page layout, whose root is a LinearLayout, and exposes its one
 * required child as a typed field. Callers either inflate, which builds the layout and then
 * delegates to bind, or call bind on a root they already have. bind throws when the empty_root
 * child is absent, so every instance holds a non-null view.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class FragmentSubFragmentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding that CommonLytEmptyBinding.bind builds from the empty_root view found under the
   * root.
   */
  @NonNull
  public final CommonLytEmptyBinding emptyRoot;

  private FragmentSubFragmentPageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonLytEmptyBinding emptyRoot) {
    this.rootView = rootView;
    this.emptyRoot = emptyRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubFragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubFragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attaching, so the parent can supply layout params for the root
    // while attaching is done on the next lines; that step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubFragmentPageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_root;
      View emptyRoot = ViewBindings.findChildViewById(rootView, R.id.empty_root);
      if (emptyRoot == null) {
        break missingId;
      }
      CommonLytEmptyBinding binding_emptyRoot = CommonLytEmptyBinding.bind(emptyRoot);

      return new FragmentSubFragmentPageBinding((LinearLayout) rootView, binding_emptyRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
