/*
 * Gives typed access to the views of the activity_issue_submit layout: a RelativeLayout root plus
 * six children, among them an EditText, a RecyclerView and two TextViews. inflate builds the tree
 * detached and passes its root to bind, and bind can also take a root inflated elsewhere. bind
 * resolves each child by id in a fixed order and throws on the first one absent, so a returned
 * binding holds no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ActivityIssueSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final EditText contentView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView toolBarTitle;

  private ActivityIssueSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentImageView, @NonNull EditText contentView,
      @NonNull ImageView iconBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView submit, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.contentImageView = contentImageView;
    this.contentView = contentView;
    this.iconBack = iconBack;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, which bind
    // requires; addView then attaches it only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_issue_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueSubmitBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.contentImageView;
      ImageView contentImageView = ViewBindings.findChildViewById(rootView, id);
      if (contentImageView == null) {
        break missingId;
      }

      id = R.id.contentView;
      EditText contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both submit and toolBarTitle are absent, only
      // submit is reported.
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed, so a layout with
      // another root type fails here with ClassCastException instead of the missing-view message.
      return new ActivityIssueSubmitBinding((RelativeLayout) rootView, contentImageView,
          contentView, iconBack, recyclerView, submit, toolBarTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
