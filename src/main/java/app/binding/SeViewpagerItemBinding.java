/*
 * Typed access to the adapter_se_viewpager item layout. inflate builds it, and bind resolves
 * eleven child views by id under a LinearLayout root: four text views, three image views, three
 * LinearLayouts and a ScrollTextView. Lookups run in field order and stop at the first absent id,
 * which is reported through a NullPointerException. On success every field is non-null for the
 * life of the binding. Callers reach the views through the public fields and the tree through
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.ScrollTextView;

public final class SeViewpagerItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView avatar;

  public final ImageView cert;

  public final LinearLayout certLayout;

  public final ScrollTextView content;

  public final LinearLayout contentLayout;

  public final TextView hskLevel;

  public final TextView hskScore;

  public final TextView job;

  public final LinearLayout levelLayout;

  public final TextView name;

  public final ImageView vipTag;

  private SeViewpagerItemBinding(LinearLayout rootView, ImageView avatar,
      ImageView cert, LinearLayout certLayout, ScrollTextView content,
      LinearLayout contentLayout, TextView hskLevel, TextView hskScore,
      TextView job, LinearLayout levelLayout, TextView name,
      ImageView vipTag) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cert = cert;
    this.certLayout = certLayout;
    this.content = content;
    this.contentLayout = contentLayout;
    this.hskLevel = hskLevel;
    this.hskScore = hskScore;
    this.job = job;
    this.levelLayout = levelLayout;
    this.name = name;
    this.vipTag = vipTag;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SeViewpagerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the root is added to it by hand
   * after inflation. With false, the caller owns attaching the returned root.
   */
  public static SeViewpagerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_se_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SeViewpagerItemBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cert;
      ImageView cert = ViewBindings.findChildViewById(rootView, id);
      if (cert == null) {
        break missingId;
      }

      id = R.id.certLayout;
      LinearLayout certLayout = ViewBindings.findChildViewById(rootView, id);
      if (certLayout == null) {
        break missingId;
      }

      id = R.id.content;
      // ScrollTextView is a custom view, and the generic lookup is cast to it on assignment. A
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      ScrollTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hskLevel;
      TextView hskLevel = ViewBindings.findChildViewById(rootView, id);
      if (hskLevel == null) {
        break missingId;
      }

      id = R.id.hskScore;
      TextView hskScore = ViewBindings.findChildViewById(rootView, id);
      if (hskScore == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      // Lookup is by resource id, not by position. The order of these checks only decides which
      // missing id is reported first when several are absent.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vipTag;
      ImageView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, matching the declared
      // root field.
      return new SeViewpagerItemBinding((LinearLayout) rootView, avatar, cert, certLayout, content,
          contentLayout, hskLevel, hskScore, job, levelLayout, name, vipTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
