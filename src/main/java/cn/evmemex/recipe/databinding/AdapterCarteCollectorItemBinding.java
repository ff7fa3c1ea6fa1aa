/*
 * Gives typed access to the adapter_carte_collector_item layout, whose RelativeLayout root holds
 * two ImageViews, a LinearLayout and two TextViews. The inflate overloads build the tree and hand
 * it to bind. bind resolves the five children by id and only then constructs the binding, so every
 * public field is non-null. The binding keeps no state beyond these view references.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class AdapterCarteCollectorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYl;

  /**
   * Private constructor; bind is its only caller and has already null-checked every argument.
   */
  private AdapterCarteCollectorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPic, @NonNull ImageView ivSelect, @NonNull LinearLayout llContent,
      @NonNull TextView tvName, @NonNull TextView tvYl) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
    this.llContent = llContent;
    this.tvName = tvName;
    this.tvYl = tvYl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCarteCollectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCarteCollectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // still returning the item root rather than parent.
    View root = inflater.inflate(R.layout.adapter_carte_collector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCarteCollectorItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id names
    // that view, e.g. R.id.ll_content if that container is absent.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_yl;
      TextView tvYl = ViewBindings.findChildViewById(rootView, id);
      if (tvYl == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast expects a RelativeLayout root.
      return new AdapterCarteCollectorItemBinding((RelativeLayout) rootView, ivPic, ivSelect,
          llContent, tvName, tvYl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
