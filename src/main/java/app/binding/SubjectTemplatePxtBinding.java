/*
 * Binds the subject_template_pxt layout: a ScrollView root holding a submit text view, a content
 * LinearLayout, a MyGridView, a MyListView and an included analysis layout. bind looks these up in
 * a fixed order and builds the nested AnalysisLayoutBinding as soon as its root is found. It fails
 * on the first missing ID with a NullPointerException naming it. The root itself is exposed twice,
 * as rootView and as pxtScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyGridView;
import com.norrizo.view.MyListView;

public final class SubjectTemplatePxtBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView itemsPXTSubmit;

    /**
     * Nested binding for the included analysis layout. Its own views are resolved by
     * AnalysisLayoutBinding.bind.
     */
    @NonNull
    public final AnalysisLayoutBinding layoutAnalysisLayout;

    @NonNull
    public final LinearLayout pxtContentLayout;

    @NonNull
    public final MyGridView pxtGridView;

    @NonNull
    public final MyListView pxtListView;

    /**
     * Always the same ScrollView instance as rootView; it is never looked up by ID.
     */
    @NonNull
    public final ScrollView pxtScrollView;

    private SubjectTemplatePxtBinding(@NonNull ScrollView rootView,
            @NonNull TextView itemsPXTSubmit,
            @NonNull AnalysisLayoutBinding layoutAnalysisLayout,
            @NonNull LinearLayout pxtContentLayout, @NonNull MyGridView pxtGridView,
            @NonNull MyListView pxtListView, @NonNull ScrollView pxtScrollView) {
        this.rootView = rootView;
        this.itemsPXTSubmit = itemsPXTSubmit;
        this.layoutAnalysisLayout = layoutAnalysisLayout;
        this.pxtContentLayout = pxtContentLayout;
        this.pxtGridView = pxtGridView;
        this.pxtListView = pxtListView;
        this.pxtScrollView = pxtScrollView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubjectTemplatePxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubjectTemplatePxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout parameters here. When attachToParent is true the root
        // is added next, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.subject_template_pxt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubjectTemplatePxtBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.itemsPXTSubmit;
            TextView itemsPXTSubmit = ViewBindings.findChildViewById(rootView, id);
            if (itemsPXTSubmit == null) {
                break missingId;
            }

            id = R.id.layoutAnalysisLayout;
            // Looked up as a plain View because it is handed whole to AnalysisLayoutBinding.bind.
            View layoutAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
            if (layoutAnalysisLayout == null) {
                break missingId;
            }
            // The nested bind runs before pxtContentLayout, pxtGridView and pxtListView are
            // checked, so any exception it throws comes first and those lookups never run. If a
            // later lookup fails, the nested binding just built is discarded.
            AnalysisLayoutBinding binding_layoutAnalysisLayout = AnalysisLayoutBinding.bind(layoutAnalysisLayout);

            id = R.id.pxtContentLayout;
            LinearLayout pxtContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (pxtContentLayout == null) {
                break missingId;
            }

            id = R.id.pxtGridView;
            MyGridView pxtGridView = ViewBindings.findChildViewById(rootView, id);
            if (pxtGridView == null) {
                break missingId;
            }

            id = R.id.pxtListView;
            MyListView pxtListView = ViewBindings.findChildViewById(rootView, id);
            if (pxtListView == null) {
                break missingId;
            }

            // findChildViewById never matches the view it searches from, so the root is taken by a
            // cast. A root that is not a ScrollView throws ClassCastException here.
            ScrollView pxtScrollView = (ScrollView) rootView;

            // The same root is cast twice, giving rootView and pxtScrollView; callers may use
            // either to reach the ScrollView.
            return new SubjectTemplatePxtBinding((ScrollView) rootView, itemsPXTSubmit,
                    binding_layoutAnalysisLayout, pxtContentLayout, pxtGridView, pxtListView,
                    pxtScrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
