/*
 * Turns an adapter_icon_hot_item view tree into an object with typed fields for its picture and
 * its two text views. Callers either inflate the layout here or pass an existing root to bind.
 * Every path ends in bind, which resolves the children in a fixed order and throws on the first
 * one that is missing.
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

public final class AdapterIconHotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  /**
   * Kept private so the fields are set only after bind has found every child.
   */
  private AdapterIconHotItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvName, @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIconHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root sits outside any
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIconHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. The parent only lends layout parameters, and attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.adapter_icon_hot_item, parent, false);
    // If attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIconHotItemBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new AdapterIconHotItemBinding((LinearLayout) rootView, ivPic, tvName, tvSubName);
    }
    // The block above exits normally only by returning, so this point means some lookup failed. If
    // only tv_sub_name is absent, id is R.id.tv_sub_name and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
