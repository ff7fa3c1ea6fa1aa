/*
 * Wraps one inflated adapter_icon_carte_all_item view tree in an object that holds typed
 * references to its image, name text and background view. Both inflate overloads feed into bind,
 * and callers holding an already inflated root can call bind directly. bind checks each required
 * child by ID and stops at the first one it cannot find.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class AdapterIconCarteAllItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vvBg;

  /**
   * Private, so every instance comes out of bind after all three lookups have succeeded.
   */
  private AdapterIconCarteAllItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPic, @NonNull TextView tvName, @NonNull View vvBg) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.vvBg = vvBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIconCarteAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's layout_ attributes and attaches the
    // root nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIconCarteAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching. Attaching then
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_icon_carte_all_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIconCarteAllItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vv_bg;
      View vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException on this
      // cast.
      return new AdapterIconCarteAllItemBinding((RelativeLayout) rootView, ivPic, tvName, vvBg);
    }
    // Reached only through a break, so id holds the first ID not found. For example, with iv_pic
    // present and tv_name absent, the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
