/*
 * Binds a RelativeLayout-rooted view tree to seven typed child views that callers read through
 * public final fields instead of repeated lookups. Either inflate overload feeds the inflated root
 * into bind, which looks up each child in a fixed order and builds the holder only once all seven
 * are found. The first lookup that returns null stops the chain, and its id is turned into a
 * resource name for the NullPointerException message. Instances come only from bind, so every
 * field is non-null for the life of the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class BaseTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout analysisContent;

  @NonNull
  public final LinearLayout analysisContentGuideLayout;

  @NonNull
  public final LinearLayout analysisContentGuideView;

  @NonNull
  public final LinearLayout bottomAiBtnLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView exerciseAiView;

  @NonNull
  public final TextView nextBtn;

  private BaseTopicBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout analysisContent,
      @NonNull LinearLayout analysisContentGuideLayout,
      @NonNull LinearLayout analysisContentGuideView, @NonNull LinearLayout bottomAiBtnLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageView exerciseAiView,
      @NonNull TextView nextBtn) {
    this.rootView = rootView;
    this.analysisContent = analysisContent;
    this.analysisContentGuideLayout = analysisContentGuideLayout;
    this.analysisContentGuideView = analysisContentGuideView;
    this.bottomAiBtnLayout = bottomAiBtnLayout;
    this.contentLayout = contentLayout;
    this.exerciseAiView = exerciseAiView;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the inflated root rather than
    // parent, which is what bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.f_base_topic, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopicBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.analysisContent;
      // findChildViewById searches only below rootView, so an id on rootView itself is never
      // matched, and a found view of the wrong class throws ClassCastException at this assignment.
      FrameLayout analysisContent = ViewBindings.findChildViewById(rootView, id);
      if (analysisContent == null) {
        break missingId;
      }

      id = R.id.analysisContentGuideLayout;
      LinearLayout analysisContentGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisContentGuideLayout == null) {
        break missingId;
      }

      id = R.id.analysisContentGuideView;
      LinearLayout analysisContentGuideView = ViewBindings.findChildViewById(rootView, id);
      if (analysisContentGuideView == null) {
        break missingId;
      }

      id = R.id.bottomAiBtnLayout;
      LinearLayout bottomAiBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAiBtnLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exerciseAiView;
      ImageView exerciseAiView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAiView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a RelativeLayout, so the
      // layout's root type and this class must change together.
      return new BaseTopicBinding((RelativeLayout) rootView, analysisContent,
          analysisContentGuideLayout, analysisContentGuideView, bottomAiBtnLayout, contentLayout,
          exerciseAiView, nextBtn);
    }
    // id still holds the id of the lookup that failed, since every earlier assignment was
    // overwritten before the break; getResourceName turns it into a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
