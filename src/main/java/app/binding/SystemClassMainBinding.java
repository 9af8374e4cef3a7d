/*
 * Binds the activity_system_class_main layout, rooted in a RelativeLayout, to fourteen typed
 * children: image buttons, text views, a seek bar, a refresh container, a scroll view and a
 * VineView. inflate creates the tree from that layout and calls bind. bind fetches each child by
 * id in a fixed order and builds the instance only when every lookup succeeds. The fields are
 * final and public, so callers change the views themselves but never which views are bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.systemclass.view.VineView;

public final class SystemClassMainBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. It is typed as RelativeLayout to
   * match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconBook;

  @NonNull
  public final LinearLayout imageViewLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView reviewView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView startNowView;

  @NonNull
  public final ImageView switchView;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView unitMessageView;

  @NonNull
  public final VineView vineView;

  /**
   * The constructor takes all fourteen children plus the root. Only bind calls it, and only after
   * every lookup has succeeded.
   */
  private SystemClassMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView iconBack,
      @NonNull ImageView iconBook, @NonNull LinearLayout imageViewLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView reviewView,
      @NonNull NestedScrollView scrollView, @NonNull SeekBar seekBar,
      @NonNull ImageView startNowView, @NonNull ImageView switchView,
      @NonNull LinearLayout toolBar, @NonNull TextView topTitle,
      @NonNull TextView unitMessageView, @NonNull VineView vineView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconBack = iconBack;
    this.iconBook = iconBook;
    this.imageViewLayout = imageViewLayout;
    this.refreshLayout = refreshLayout;
    this.reviewView = reviewView;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.startNowView = startNowView;
    this.switchView = switchView;
    this.toolBar = toolBar;
    this.topTitle = topTitle;
    this.unitMessageView = unitMessageView;
    this.vineView = vineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root captured at bind time, so every call gives the same instance.
    return rootView;
  }

  @NonNull
  public static SystemClassMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemClassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, with attachToRoot false. The
    // addView below attaches the root and requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_system_class_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemClassMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its id.
    int id;
    // Lookups follow the order below, from contentLayout to vineView. For a tree lacking both
    // seekBar and vineView, id is R.id.seekBar at the break, so seekBar is reported and vineView
    // is never searched.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches the root's descendants, not the root itself, so a match may lie
      // at any depth below it.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconBook;
      ImageView iconBook = ViewBindings.findChildViewById(rootView, id);
      if (iconBook == null) {
        break missingId;
      }

      id = R.id.imageViewLayout;
      LinearLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reviewView;
      ImageView reviewView = ViewBindings.findChildViewById(rootView, id);
      if (reviewView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startNowView;
      ImageView startNowView = ViewBindings.findChildViewById(rootView, id);
      if (startNowView == null) {
        break missingId;
      }

      id = R.id.switchView;
      ImageView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.unitMessageView;
      TextView unitMessageView = ViewBindings.findChildViewById(rootView, id);
      if (unitMessageView == null) {
        break missingId;
      }

      id = R.id.vineView;
      // This is the last lookup; reaching the constructor means all fourteen children were found.
      VineView vineView = ViewBindings.findChildViewById(rootView, id);
      if (vineView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A layout whose top element has another type
      // throws ClassCastException here instead of reaching the constructor.
      return new SystemClassMainBinding((RelativeLayout) rootView, contentLayout, iconBack,
          iconBook, imageViewLayout, refreshLayout, reviewView, scrollView, seekBar, startNowView,
          switchView, toolBar, topTitle, unitMessageView, vineView);
    }
    // getResourceName turns the failing integer id into package:id/name form, for example ending
    // in :id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
