/*
 * Binds the activity_medal_info layout, a RelativeLayout root, to fourteen children: image, text,
 * layout, list and scroll views plus an included toolbar. inflate and bind share one path: the
 * tree is built or supplied, then bind finds each child under the root in a fixed order. The
 * binding is constructed only if all fourteen children are present. The toolbar include is looked
 * up as a plain View and then bound through ToolbarClearStatusBarBinding, so that class resolves
 * its inner views. On the first absent ID, bind throws with that ID's resource name, and no
 * binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class MedalInfoBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView effectContent;

  @NonNull
  public final LinearLayout effectLayout;

  @NonNull
  public final TextView effectTitle;

  @NonNull
  public final TextView howContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView timeContent;

  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  @NonNull
  public final LinearLayout topAlpha;

  @NonNull
  public final RelativeLayout topLayout;

  private MedalInfoBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull LinearLayout courseLayout, @NonNull RecyclerView courseRecyclerView,
      @NonNull TextView courseTitle, @NonNull TextView effectContent,
      @NonNull LinearLayout effectLayout, @NonNull TextView effectTitle,
      @NonNull TextView howContent, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView timeContent,
      @NonNull ToolbarClearStatusBarBinding tooBarLayout, @NonNull LinearLayout topAlpha,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.courseLayout = courseLayout;
    this.courseRecyclerView = courseRecyclerView;
    this.courseTitle = courseTitle;
    this.effectContent = effectContent;
    this.effectLayout = effectLayout;
    this.effectTitle = effectTitle;
    this.howContent = howContent;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.timeContent = timeContent;
    this.tooBarLayout = tooBarLayout;
    this.topAlpha = topAlpha;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: a null parent and no attaching, so the root gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the layout root itself is returned. Attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_medal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalInfoBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the child that was
    // not found. The order below decides which ID is reported when several are absent.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.courseLayout;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.courseRecyclerView;
      RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      id = R.id.courseTitle;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.effectContent;
      TextView effectContent = ViewBindings.findChildViewById(rootView, id);
      if (effectContent == null) {
        break missingId;
      }

      id = R.id.effectLayout;
      LinearLayout effectLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectLayout == null) {
        break missingId;
      }

      id = R.id.effectTitle;
      TextView effectTitle = ViewBindings.findChildViewById(rootView, id);
      if (effectTitle == null) {
        break missingId;
      }

      id = R.id.howContent;
      TextView howContent = ViewBindings.findChildViewById(rootView, id);
      if (howContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The generic lookup is cast to NestedScrollView on assignment. A view with this ID of
      // another type, such as a plain ScrollView, fails with a ClassCastException instead of the
      // missing-view error.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timeContent;
      TextView timeContent = ViewBindings.findChildViewById(rootView, id);
      if (timeContent == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Anything thrown by the nested bind is not caught here and skips the remaining lookups for
      // topAlpha and topLayout.
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      id = R.id.topAlpha;
      LinearLayout topAlpha = ViewBindings.findChildViewById(rootView, id);
      if (topAlpha == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The nested toolbar binding is passed in
      // place of the raw include view.
      return new MedalInfoBinding2((RelativeLayout) rootView, bgImage, courseLayout,
          courseRecyclerView, courseTitle, effectContent, effectLayout, effectTitle, howContent,
          recyclerView, scrollView, timeContent, binding_tooBarLayout, topAlpha, topLayout);
    }
    // The message carries the full package:type/entry name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
