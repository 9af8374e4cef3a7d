/*
 * Binds the adapter_system_class_min_item row, a RelativeLayout root with fourteen required
 * children: a CircleImageView, a lock ImageView and three star ImageViews, two
 * RoundCornerProgressBar instances, two text views, a LinearLayout and four plain Views. bind
 * resolves them by their snake_case ids in a fixed order and constructs the binding only after
 * every lookup succeeds, so each public field is non-null for the life of the object. The inflate
 * overloads inflate the row unattached, add it to the parent only on request, and then call bind.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norrizo.R;
import com.norrizo.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SystemClassMinItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  /**
   * Typed only as View, so bind accepts whatever widget class the layout uses for line_bottom; the
   * same holds for lineTop, viewImaBg and viewPoint.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final RoundCornerProgressBar progress2;

  @NonNull
  public final TextView tvAction;

  /**
   * Typed as AppCompatTextView, so the layout's tv_content element must be that class or a
   * subclass; otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final View viewImaBg;

  @NonNull
  public final View viewPoint;

  private SystemClassMinItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView ivLock, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull LinearLayout llLine,
      @NonNull RoundCornerProgressBar progress, @NonNull RoundCornerProgressBar progress2,
      @NonNull TextView tvAction, @NonNull AppCompatTextView tvContent, @NonNull View viewImaBg,
      @NonNull View viewPoint) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivLock = ivLock;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.llLine = llLine;
    this.progress = progress;
    this.progress2 = progress2;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.viewImaBg = viewImaBg;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemClassMinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemClassMinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_system_class_min_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemClassMinItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    // Field names are camelCase forms of snake_case ids, for example iv_star_1 becomes ivStar1. A
    // failed lookup leaves id at the snake_case id, so the message shows the layout's id name, not
    // the field name.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // All three stars are required views; a layout without iv_star_3 throws even though the
      // first two bind.
      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      // progress and progress2 share a type, so only their ids keep them apart; swapping the ids
      // in the layout would bind each one to the other field with no error.
      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress2;
      RoundCornerProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_ima_bg;
      View viewImaBg = ViewBindings.findChildViewById(rootView, id);
      if (viewImaBg == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all fourteen lookups, so a wrong root
      // type shows up last, after every child was found.
      return new SystemClassMinItemBinding((RelativeLayout) rootView, avatar, ivLock, ivStar1,
          ivStar2, ivStar3, lineBottom, lineTop, llLine, progress, progress2, tvAction, tvContent,
          viewImaBg, viewPoint);
    }
    // Example: if view_point alone is absent, thirteen lookups succeed, id holds R.id.view_point,
    // and the thrown message ends with id/view_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
