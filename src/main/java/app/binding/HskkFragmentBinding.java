/*
 * Binds the f_hskk layout, whose root is a NestedScrollView, to sixteen typed fields covering the
 * level selector, the exam and special lists with their titles, the tips area, the start and main
 * layouts, and an unread marker. Creation always goes through bind, reached directly or from
 * either inflate overload; bind resolves each ID under the root, throws on the first one missing,
 * and only then calls the private constructor. The object holds view references and no other
 * state, so the fields reflect whatever the views show at the time they are read.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.hskk.view.HSKKLevelLayout;

public final class HskkFragmentBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView so getRoot returns it without a cast; bind performs that cast
     * once.
     */
    private final NestedScrollView rootView;

    public final TextView examMoreView;

    public final RecyclerView examRecyclerView;

    public final LinearLayout examTitleView;

    /**
     * A custom layout type from the app's hskk view package; the binding only stores the instance
     * found under hskkLevelLayout and calls nothing on it.
     */
    public final HSKKLevelLayout hskkLevelLayout;

    public final ImageView hskkLevelSelectIconView;

    public final LinearLayout hskkLevelSelectLayout;

    public final TextView hskkLevelSelectTextView;

    public final LinearLayout hskkMainLayout;

    public final LinearLayout hskkStartLayout;

    public final ImageView hskkTipsView;

    public final FrameLayout specialHistoryView;

    /**
     * Two RecyclerViews are held separately, examRecyclerView and this one, and each needs its own
     * adapter set by the caller; the binding sets none.
     */
    public final RecyclerView specialRecyclerView;

    public final TextView specialTitleView;

    public final TextView tipsContentView;

    public final TextView tipsTitleView;

    /**
     * Declared as plain View, so callers get no narrower type; bind still requires it to exist.
     */
    public final View unReadView;

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is returned
     * unattached.
     */
    public static HskkFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and attaches by hand, so a non-null parent shapes the root's
     * layout params either way while attachToParent alone decides whether addView runs; a null
     * parent with true throws at addView.
     */
    public static HskkFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.f_hskk, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Private and purely assigning; the argument order must match the call at the end of bind,
     * where several neighbours share a type, such as two RecyclerViews, four LinearLayouts and
     * five TextViews, so a swap would compile yet bind the wrong view.
     */
    private HskkFragmentBinding(NestedScrollView rootView, TextView examMoreView, RecyclerView examRecyclerView,
            LinearLayout examTitleView, HSKKLevelLayout hskkLevelLayout, ImageView hskkLevelSelectIconView,
            LinearLayout hskkLevelSelectLayout, TextView hskkLevelSelectTextView, LinearLayout hskkMainLayout,
            LinearLayout hskkStartLayout, ImageView hskkTipsView, FrameLayout specialHistoryView,
            RecyclerView specialRecyclerView, TextView specialTitleView, TextView tipsContentView,
            TextView tipsTitleView, View unReadView) {
        this.rootView = rootView;
        this.examMoreView = examMoreView;
        this.examRecyclerView = examRecyclerView;
        this.examTitleView = examTitleView;
        this.hskkLevelLayout = hskkLevelLayout;
        this.hskkLevelSelectIconView = hskkLevelSelectIconView;
        this.hskkLevelSelectLayout = hskkLevelSelectLayout;
        this.hskkLevelSelectTextView = hskkLevelSelectTextView;
        this.hskkMainLayout = hskkMainLayout;
        this.hskkStartLayout = hskkStartLayout;
        this.hskkTipsView = hskkTipsView;
        this.specialHistoryView = specialHistoryView;
        this.specialRecyclerView = specialRecyclerView;
        this.specialTitleView = specialTitleView;
        this.tipsContentView = tipsContentView;
        this.tipsTitleView = tipsTitleView;
        this.unReadView = unReadView;
    }

    /**
     * findChildViewById searches below rootView by ID, so each lookup succeeds only if the layout
     * declares that ID somewhere under the root. The sixteen checks run in the alphabetical field
     * order shown, and the first absent ID stops the method with a NullPointerException whose
     * message appends the ID's resource name from getResourceName; a layout lacking only
     * unReadView fails after fifteen successful lookups.
     */
    public static HskkFragmentBinding bind(View rootView) {
        // Reused across every check so the shared failure branch reports whichever ID was being
        // looked up at that moment.
        String missingId;
        int id;
        id = R.id.examMoreView;
        TextView examMoreView = ViewBindings.findChildViewById(rootView, id);
        if (examMoreView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.examRecyclerView;
        RecyclerView examRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (examRecyclerView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.examTitleView;
        LinearLayout examTitleView = ViewBindings.findChildViewById(rootView, id);
        if (examTitleView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.hskkLevelLayout;
        // The generic findChildViewById takes its type from the assignment, so a view with this ID
        // but of another class fails with ClassCastException here rather than with the
        // missing-view exception.
        HSKKLevelLayout hskkLevelLayout = ViewBindings.findChildViewById(rootView, id);
        if (hskkLevelLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.hskkLevelSelectIconView;
        ImageView hskkLevelSelectIconView = ViewBindings.findChildViewById(rootView, id);
        if (hskkLevelSelectIconView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.hskkLevelSelectLayout;
        LinearLayout hskkLevelSelectLayout = ViewBindings.findChildViewById(rootView, id);
        if (hskkLevelSelectLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.hskkLevelSelectTextView;
        TextView hskkLevelSelectTextView = ViewBindings.findChildViewById(rootView, id);
        if (hskkLevelSelectTextView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.hskkMainLayout;
        LinearLayout hskkMainLayout = ViewBindings.findChildViewById(rootView, id);
        if (hskkMainLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.hskkStartLayout;
        LinearLayout hskkStartLayout = ViewBindings.findChildViewById(rootView, id);
        if (hskkStartLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.hskkTipsView;
        ImageView hskkTipsView = ViewBindings.findChildViewById(rootView, id);
        if (hskkTipsView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.specialHistoryView;
        FrameLayout specialHistoryView = ViewBindings.findChildViewById(rootView, id);
        if (specialHistoryView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.specialRecyclerView;
        RecyclerView specialRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (specialRecyclerView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.specialTitleView;
        TextView specialTitleView = ViewBindings.findChildViewById(rootView, id);
        if (specialTitleView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tipsContentView;
        TextView tipsContentView = ViewBindings.findChildViewById(rootView, id);
        if (tipsContentView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tipsTitleView;
        TextView tipsTitleView = ViewBindings.findChildViewById(rootView, id);
        if (tipsTitleView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.unReadView;
        // Typed as View, so any view class carrying this ID is accepted.
        View unReadView = ViewBindings.findChildViewById(rootView, id);
        if (unReadView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Only reached when all sixteen lookups succeeded; the cast to NestedScrollView throws
        // ClassCastException if rootView has another type.
        return new HskkFragmentBinding((NestedScrollView) rootView, examMoreView, examRecyclerView, examTitleView, hskkLevelLayout, hskkLevelSelectIconView, hskkLevelSelectLayout, hskkLevelSelectTextView, hskkMainLayout, hskkStartLayout, hskkTipsView, specialHistoryView, specialRecyclerView, specialTitleView, tipsContentView, tipsTitleView, unReadView);
    }
}
