/*
 * Binds the common_dialog_disagree_policy layout: a LinearLayout root with a title, content text,
 * cancel and ok text views, and an it_double container. inflate creates the views and passes the
 * root to bind. bind looks up the five ids in sequence and constructs the binding only if every
 * one is found; otherwise it throws a NullPointerException naming the first missing id. All view
 * fields are final and assigned once in the private constructor.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class CommonDialogDisagreePolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed LinearLayout. If the layout gives it_double a different view class, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout itDouble;

  private CommonDialogDisagreePolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle, @NonNull LinearLayout itDouble) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.itDouble = itDouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogDisagreePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params and the root stays detached.
   */
  @NonNull
  public static CommonDialogDisagreePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_disagree_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogDisagreePolicyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id at that point identifies the absent view. If
    // dialog_content is missing, for example, dialog_title and it_double are never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.it_double;
      LinearLayout itDouble = ViewBindings.findChildViewById(rootView, id);
      if (itDouble == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails here.
      return new CommonDialogDisagreePolicyBinding((LinearLayout) rootView, btnCancel, btnOk,
          dialogContent, dialogTitle, itDouble);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
