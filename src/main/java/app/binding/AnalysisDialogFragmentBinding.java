/*
 * Wraps the dialog_fragment_analysis layout and keeps typed references to its header, note-entry
 * and pager views, so callers can reach them without repeated lookups. Callers get an instance
 * through inflate, which creates the view tree and hands it to bind, or through bind directly when
 * the tree already exists. bind resolves each required child once, in a fixed order. It then
 * either builds the object or throws, naming the first child it could not find. All references are
 * final, so they stay tied to the one tree bound at creation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnalysisDialogFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. bind casts the given root to
   * RelativeLayout, so any other root type fails with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final TextView btnRight;

  public final TextView duration;

  public final RelativeLayout headerLayout;

  public final ImageView iconBackAnalysis;

  public final TextView maxNum;

  public final EditText noteContent;

  public final RelativeLayout noteLayout;

  public final TextView practiceTitle;

  public final TextView submitNote;

  public final ViewPager2 viewPager;

  /**
   * Private so that every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private AnalysisDialogFragmentBinding(RelativeLayout rootView,
      TextView btnRight, TextView duration,
      RelativeLayout headerLayout, ImageView iconBackAnalysis,
      TextView maxNum, EditText noteContent,
      RelativeLayout noteLayout, TextView practiceTitle,
      TextView submitNote, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.duration = duration;
    this.headerLayout = headerLayout;
    this.iconBackAnalysis = iconBackAnalysis;
    this.maxNum = maxNum;
    this.noteContent = noteContent;
    this.noteLayout = noteLayout;
    this.practiceTitle = practiceTitle;
    this.submitNote = submitNote;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AnalysisDialogFragmentBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attaching, so no parent builds layout params for the root.
    return inflate(inflater, null, false);
  }

  public static AnalysisDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true, then adds the root by hand.
    // parent still supplies layout params, and it must be non-null when attachToParent is true or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnalysisDialogFragmentBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each check reassigns id before its lookup. If both btnRight and duration are absent, the
      // message names btnRight and the later ids are never tried.
      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconBackAnalysis;
      ImageView iconBackAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (iconBackAnalysis == null) {
        break missingId;
      }

      id = R.id.maxNum;
      TextView maxNum = ViewBindings.findChildViewById(rootView, id);
      if (maxNum == null) {
        break missingId;
      }

      id = R.id.noteContent;
      EditText noteContent = ViewBindings.findChildViewById(rootView, id);
      if (noteContent == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      RelativeLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.practiceTitle;
      TextView practiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitle == null) {
        break missingId;
      }

      id = R.id.submitNote;
      TextView submitNote = ViewBindings.findChildViewById(rootView, id);
      if (submitNote == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AnalysisDialogFragmentBinding((RelativeLayout) rootView, btnRight, duration,
          headerLayout, iconBackAnalysis, maxNum, noteContent, noteLayout, practiceTitle,
          submitNote, viewPager);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
