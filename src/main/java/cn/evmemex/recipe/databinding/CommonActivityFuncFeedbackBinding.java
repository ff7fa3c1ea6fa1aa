/*
 * Gives typed access to the common_activity_func_feedback tree's two EditText fields, its
 * CommonHeader and two text views. Both inflate overloads route to bind, which can also be given a
 * root the caller already holds. bind checks the children in a fixed order and throws as soon as
 * one is absent, so any instance it returns has all five fields set.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;

public final class CommonActivityFuncFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final TextView tvGoFeed;

  @NonNull
  public final TextView tvServer;

  /**
   * Private, so instances exist only after bind has resolved every child.
   */
  private CommonActivityFuncFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContact, @NonNull EditText etSuggestion, @NonNull CommonHeader itToolbar,
      @NonNull TextView tvGoFeed, @NonNull TextView tvServer) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etSuggestion = etSuggestion;
    this.itToolbar = itToolbar;
    this.tvGoFeed = tvGoFeed;
    this.tvServer = tvServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityFuncFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityFuncFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, attaching happens only through the explicit addView below, never
    // inside the inflater.
    View root = inflater.inflate(R.layout.common_activity_func_feedback, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityFuncFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_contact;
      // The assignment to EditText also checks the type: a view with this ID of another type
      // throws ClassCastException.
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_suggestion;
      EditText etSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.it_toolbar;
      // If the view found under this ID is not a CommonHeader, the same kind of type check fails
      // here.
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itToolbar == null) {
        break missingId;
      }

      id = R.id.tv_go_feed;
      TextView tvGoFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFeed == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root.
      return new CommonActivityFuncFeedbackBinding((LinearLayout) rootView, etContact, etSuggestion,
          itToolbar, tvGoFeed, tvServer);
    }
    // The block returns on success, so reaching here means a break set id to a missing child. If
    // both et_contact and tv_server are absent, only et_contact is reported, because lookups stop
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
