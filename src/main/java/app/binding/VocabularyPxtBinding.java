/*
 * Binds a FrameLayout-rooted tree to five children, two TextViews, two RecyclerViews and a
 * WordAnalysisLayout, all held in public final fields. The inflate overloads hand the inflated
 * root to bind, which looks children up in field order and constructs the holder only once every
 * one is found. The first missing child's id is turned into a resource name and thrown in a
 * NullPointerException, so ids after it go unchecked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.core.view.WordAnalysisLayout;

public final class VocabularyPxtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pxtActionView;

  @NonNull
  public final RecyclerView pxtOptionsRecyclerView;

  @NonNull
  public final RecyclerView pxtSubjectRecyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WordAnalysisLayout wordAnalysisLayout;

  private VocabularyPxtBinding(@NonNull FrameLayout rootView, @NonNull TextView pxtActionView,
      @NonNull RecyclerView pxtOptionsRecyclerView, @NonNull RecyclerView pxtSubjectRecyclerView,
      @NonNull TextView titleView, @NonNull WordAnalysisLayout wordAnalysisLayout) {
    this.rootView = rootView;
    this.pxtActionView = pxtActionView;
    this.pxtOptionsRecyclerView = pxtOptionsRecyclerView;
    this.pxtSubjectRecyclerView = pxtSubjectRecyclerView;
    this.titleView = titleView;
    this.wordAnalysisLayout = wordAnalysisLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyPxtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyPxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root, which bind searches; attaching with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.f_vocabulary_pxt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyPxtBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.pxtActionView;
      TextView pxtActionView = ViewBindings.findChildViewById(rootView, id);
      if (pxtActionView == null) {
        break missingId;
      }

      id = R.id.pxtOptionsRecyclerView;
      // The two RecyclerView ids are checked separately, and a view of another class under either
      // id throws ClassCastException on assignment.
      RecyclerView pxtOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pxtOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pxtSubjectRecyclerView;
      RecyclerView pxtSubjectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pxtSubjectRecyclerView == null) {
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

      // The cast throws ClassCastException if the root is not a FrameLayout, tying this class to
      // the layout's root type.
      return new VocabularyPxtBinding((FrameLayout) rootView, pxtActionView, pxtOptionsRecyclerView,
          pxtSubjectRecyclerView, titleView, wordAnalysisLayout);
    }
    // If only wordAnalysisLayout is missing, id still holds its id here, since the four earlier
    // lookups succeeded and the last assignment was not overwritten.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
