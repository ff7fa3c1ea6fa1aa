/*
 * Gives typed access to the adapter_carte_step_tem layout: an ImageView and two TextViews under a
 * RelativeLayout root. Both inflate overloads end in bind, which finds the three views by id in a
 * fixed order. bind builds the binding only once all three are present, and otherwise throws with
 * the resource name of the missing id.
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

public final class AdapterCarteStepTemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImgUrl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOrderNum;

  private AdapterCarteStepTemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImgUrl, @NonNull TextView tvContent, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.ivImgUrl = ivImgUrl;
    this.tvContent = tvContent;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCarteStepTemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCarteStepTemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the new root, not parent; the addView below
    // runs only if attachToParent is set.
    View root = inflater.inflate(R.layout.adapter_carte_step_tem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCarteStepTemBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id still set; e.g. without tv_orderNum, the first two lookups
    // succeed and the exception names R.id.tv_orderNum.
    missingId: {
      id = R.id.iv_imgUrl;
      ImageView ivImgUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivImgUrl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_orderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      return new AdapterCarteStepTemBinding((RelativeLayout) rootView, ivImgUrl, tvContent,
          tvOrderNum);
    }
    // getResourceName converts the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
