/*
 * Binds the f_vocabulary_combination layout to a holder for its FrameLayout root and six children:
 * three TextViews, two RecyclerViews and a custom WordAnalysisLayout. inflate builds the view tree
 * and hands it to bind, which looks up each child in a fixed order and either builds the holder or
 * throws at the first one missing. The private constructor means instances come only from bind,
 * with every child reference set.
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

public final class VocabularyCombinationBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot returns that type rather than a LinearLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView comActionView;

  /**
   * Two separate RecyclerViews, each found by its own id; the holder only stores them and sets up
   * neither.
   */
  @NonNull
  public final RecyclerView comOptionsRecyclerView;

  @NonNull
  public final RecyclerView comSubjectRecyclerView;

  @NonNull
  public final TextView comTranslationView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WordAnalysisLayout wordAnalysisLayout;

  @NonNull
  public static VocabularyCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves the new view detached so parent only shapes the layout params; it is attached
    // below only on request, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.f_vocabulary_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private VocabularyCombinationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView comActionView, @NonNull RecyclerView comOptionsRecyclerView,
      @NonNull RecyclerView comSubjectRecyclerView, @NonNull TextView comTranslationView,
      @NonNull TextView titleView, @NonNull WordAnalysisLayout wordAnalysisLayout) {
    this.rootView = rootView;
    this.comActionView = comActionView;
    this.comOptionsRecyclerView = comOptionsRecyclerView;
    this.comSubjectRecyclerView = comSubjectRecyclerView;
    this.comTranslationView = comTranslationView;
    this.titleView = titleView;
    this.wordAnalysisLayout = wordAnalysisLayout;
  }

  @NonNull
  public static VocabularyCombinationBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the child whose lookup returned null.
    int id;
    // Leaving the block means a required child view is missing.
    missingId: {
      id = R.id.comActionView;
      // The generic lookup is cast to each local's declared type, so a view with the right id but
      // the wrong class throws ClassCastException instead of breaking.
      TextView comActionView = ViewBindings.findChildViewById(rootView, id);
      if (comActionView == null) {
        break missingId;
      }

      // The two RecyclerViews are looked up in the order options then subject; if both are absent,
      // only the options one is reported.
      id = R.id.comOptionsRecyclerView;
      RecyclerView comOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (comOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.comSubjectRecyclerView;
      RecyclerView comSubjectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (comSubjectRecyclerView == null) {
        break missingId;
      }

      id = R.id.comTranslationView;
      TextView comTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (comTranslationView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wordAnalysisLayout;
      // The last lookup; it runs only when the five before it all succeeded.
      WordAnalysisLayout wordAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordAnalysisLayout == null) {
        break missingId;
      }

      // All six children exist here; casting the root to FrameLayout throws if the layout root is
      // another type.
      return new VocabularyCombinationBinding((FrameLayout) rootView, comActionView,
          comOptionsRecyclerView, comSubjectRecyclerView, comTranslationView, titleView,
          wordAnalysisLayout);
    }
    // Example: with titleView absent but the earlier four present, id is R.id.titleView, and its
    // full resource name ends the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
