/*
 * Binds a loading layout: a LinearLayout root, also exposed as llLoading, with a ProgressBar and a
 * TextView inside it. Both inflate overloads end in bind, which looks up the two children by id
 * and throws a NullPointerException naming the first one it cannot find.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class CommonLytLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same view as rootView, so changes made through llLoading and through getRoot() act
   * on one object.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView tvLoadDialog;

  private CommonLytLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar pbLoad, @NonNull TextView tvLoadDialog) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.pbLoad = pbLoad;
    this.tvLoadDialog = tvLoadDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLytLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLytLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root; attaching happens only in the
    // addView step.
    View root = inflater.inflate(R.layout.common_lyt_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLytLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup for the root: it is cast directly, and a root that is not a
      // LinearLayout throws ClassCastException before pb_load is searched for.
      LinearLayout llLoading = (LinearLayout) rootView;
      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.tv_load_dialog;
      TextView tvLoadDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadDialog == null) {
        break missingId;
      }

      return new CommonLytLoadingBinding((LinearLayout) rootView, llLoading, pbLoad, tvLoadDialog);
    }
    // If pb_load is absent, id still equals R.id.pb_load here, and tv_load_dialog is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
