/*
 * Binds a list item laid out in a RelativeLayout with a rounded cover image, lock and play icons,
 * a history tag, a demo tag, a title, a back title and two spacer views. bind resolves all nine
 * children in declared order. It throws a NullPointerException naming the first id that is absent.
 * getRoot returns the RelativeLayout itself, and the two inflate overloads differ only in whether
 * a parent takes part.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;
import com.norrizo.view.MyRoundedImageView;

public final class AdapterHomeLiveRecordItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods. Both empty views are still
   * required, and if either is absent the bind fails.
   */
  public final View emptyView1;

  public final View emptyView2;

  public final MyRoundedImageView image;

  public final ImageView imageLock;

  public final ImageView imagePlay;

  public final ImageView ivTagHistory;

  public final TextView tvTagDemo;

  public final TextView tvTitle;

  public final TextView tvTitleBack;

  private AdapterHomeLiveRecordItemBinding(RelativeLayout rootView,
      View emptyView1, View emptyView2, MyRoundedImageView image,
      ImageView imageLock, ImageView imagePlay,
      ImageView ivTagHistory, TextView tvTagDemo, TextView tvTitle,
      TextView tvTitleBack) {
    this.rootView = rootView;
    this.emptyView1 = emptyView1;
    this.emptyView2 = emptyView2;
    this.image = image;
    this.imageLock = imageLock;
    this.imagePlay = imagePlay;
    this.ivTagHistory = ivTagHistory;
    this.tvTagDemo = tvTagDemo;
    this.tvTitle = tvTitle;
    this.tvTitleBack = tvTitleBack;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AdapterHomeLiveRecordItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterHomeLiveRecordItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added with addView only on request. Passing attachToParent
    // as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_home_live_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterHomeLiveRecordItemBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.emptyView1;
      View emptyView1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView1 == null) {
        break missingId;
      }

      id = R.id.emptyView2;
      View emptyView2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView2 == null) {
        break missingId;
      }

      id = R.id.image;
      // The lookup casts to the assigned type, so a view of another class under this id fails here
      // with a ClassCastException.
      MyRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The resource ids from here on use underscores while the fields are camel-cased. An error
      // message reports the underscored resource name, such as image_lock, not the field name.
      id = R.id.image_lock;
      ImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.iv_tag_history;
      ImageView ivTagHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivTagHistory == null) {
        break missingId;
      }

      id = R.id.tv_tag_demo;
      TextView tvTagDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDemo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_back;
      TextView tvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBack == null) {
        break missingId;
      }

      // All nine lookups must succeed before construction. The root cast requires the layout's top
      // element to be a RelativeLayout.
      return new AdapterHomeLiveRecordItemBinding((RelativeLayout) rootView, emptyView1,
          emptyView2, image, imageLock, imagePlay, ivTagHistory, tvTagDemo, tvTitle, tvTitleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
