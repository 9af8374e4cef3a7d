/*
 * Binds layout R.layout.f_word_link, whose root is a RelativeLayout, to seven typed views: three
 * RecyclerViews, two TextViews, a LinearLayout and a WordAnalysisLayout. inflate creates the tree
 * and passes it to bind. bind looks up each view in a fixed order and either constructs the
 * binding with all of them or throws at the first absent one. Because the fields are final and set
 * only by the private constructor, a binding stays tied to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norrizo.R;
import com.norrizo.core.view.WordAnalysisLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WordLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerViewResult;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WordAnalysisLayout wordAnalysisLayout;

  private WordLinkBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionView,
      @NonNull LinearLayout answerLayout, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerViewResult,
      @NonNull TextView titleView, @NonNull WordAnalysisLayout wordAnalysisLayout) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.answerLayout = answerLayout;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerViewResult = recyclerViewResult;
    this.titleView = titleView;
    this.wordAnalysisLayout = wordAnalysisLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView does it when requested, so the parent must
    // then be non-null or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.f_word_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerViewResult;
      RecyclerView recyclerViewResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResult == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wordAnalysisLayout;
      WordAnalysisLayout wordAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordAnalysisLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new WordLinkBinding((RelativeLayout) rootView, actionView, answerLayout, recyclerView1,
          recyclerView2, recyclerViewResult, titleView, wordAnalysisLayout);
    }
    // Example: if recyclerView1 is found but recyclerView2 is not, id stays at R.id.recyclerView2.
    // The message names it, and recyclerViewResult, titleView and wordAnalysisLayout are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
