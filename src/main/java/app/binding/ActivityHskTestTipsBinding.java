/*
 * Binds the activity_hsk_test_tips layout, whose root is a RelativeLayout, to five typed child
 * views: an AudioTipsLayout, an ImageView, a ListView and two TextViews. Callers either inflate
 * the layout, which then delegates to bind, or call bind on a view tree they already hold. bind
 * looks up each view by id in a fixed order and either returns a fully populated instance or
 * throws NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.playui.AudioTipsLayout;

public final class ActivityHskTestTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioTipsLayout audioLayout;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView startTest;

  @NonNull
  public final TextView toolBarTitle;

  private ActivityHskTestTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioTipsLayout audioLayout, @NonNull ImageView iconBack,
      @NonNull ListView listView, @NonNull TextView startTest, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.iconBack = iconBack;
    this.listView = listView;
    this.startTest = startTest;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHskTestTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHskTestTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. When attachToParent is true, addView
    // attaches the root instead, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hsk_test_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHskTestTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so an id that exists only on the root view
      // itself counts as missing here.
      id = R.id.audioLayout;
      AudioTipsLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.startTest;
      TextView startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here even though every child was found.
      return new ActivityHskTestTipsBinding((RelativeLayout) rootView, audioLayout, iconBack,
          listView, startTest, toolBarTitle);
    }
    // Names the id that was current when the block was left. For example, a layout lacking both
    // startTest and toolBarTitle fails on startTest, and toolBarTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
