/*
 * Builds the activity_card screen binding. Both inflate overloads inflate the layout without
 * attaching and hand the root to bind. bind resolves cardContent, cardSubmit and the toolbar
 * include in that order and wraps the include by calling ToolbarBinding.bind on the found view.
 * Any missing view stops the lookup and raises NullPointerException naming that id.
 */
package app.binding;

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

import com.norrizo.R;

/**
 * Binding for activity_card. tooBarLayout is an included layout, exposed as its own
 * ToolbarBinding rather than as a raw view.
 */
public final class CardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cardContent;

  @NonNull
  public final TextView cardSubmit;

  @NonNull
  public final ToolbarBinding tooBarLayout;

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here even when a parent is given, so inflate returns the layout root rather
    // than the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CardBinding(@NonNull LinearLayout rootView, @NonNull EditText cardContent,
      @NonNull TextView cardSubmit, @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardSubmit = cardSubmit;
    this.tooBarLayout = tooBarLayout;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The id variable always holds the id being looked up, so after a break it names the first
    // absent view. For example, a missing cardSubmit yields a message ending in the resource name
    // for cardSubmit.
    missingId: {
      id = R.id.cardContent;
      EditText cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cardSubmit;
      TextView cardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cardSubmit == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The included root is passed on as found, and resolving its children is left to
      // ToolbarBinding.bind, outside this labelled block.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CardBinding((LinearLayout) rootView, cardContent, cardSubmit, binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
