/*
 * Holds typed references to the seven views of the f_vocabulary_main layout under a RelativeLayout
 * root: a MyGridView, a LinearLayout, a ScrollView and four TextViews. Both inflate methods end in
 * bind, which checks every ID in a fixed order and stops at the first one missing. Because the
 * constructor is private and bind calls it only after all lookups succeed, a built instance has
 * all seven fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrizo.R;
import com.norrizo.view.MyGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VocabularyMainBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout to match the cast in bind.
     */
    private final RelativeLayout rootView;

    public final MyGridView gridView;

    public final LinearLayout highFrequencyView;

    public final ScrollView scrollView;

    public final TextView startTest;

    public final TextView vocabularyCollect;

    public final TextView vocabularyStar;

    public final TextView vocabularyTitle;

    public static VocabularyMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root is created without container layout parameters and left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static VocabularyMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters during inflation, but the root is attached only by the
        // addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.f_vocabulary_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private VocabularyMainBinding(RelativeLayout rootView, MyGridView gridView,
            LinearLayout highFrequencyView, ScrollView scrollView, TextView startTest,
            TextView vocabularyCollect, TextView vocabularyStar, TextView vocabularyTitle) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.highFrequencyView = highFrequencyView;
        this.scrollView = scrollView;
        this.startTest = startTest;
        this.vocabularyCollect = vocabularyCollect;
        this.vocabularyStar = vocabularyStar;
        this.vocabularyTitle = vocabularyTitle;
    }

    public static VocabularyMainBinding bind(View rootView) {
        int id;
        // Lookups run in declaration order from gridView to vocabularyTitle, and a break leaves id
        // on the first one that came back null; e.g. it is R.id.scrollView when gridView and
        // highFrequencyView exist but the ScrollView does not.
        missingId: {
            id = R.id.gridView;
            MyGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.highFrequencyView;
            LinearLayout highFrequencyView = ViewBindings.findChildViewById(rootView, id);
            if (highFrequencyView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.startTest;
            TextView startTest = ViewBindings.findChildViewById(rootView, id);
            if (startTest == null) {
                break missingId;
            }

            id = R.id.vocabularyCollect;
            TextView vocabularyCollect = ViewBindings.findChildViewById(rootView, id);
            if (vocabularyCollect == null) {
                break missingId;
            }

            id = R.id.vocabularyStar;
            TextView vocabularyStar = ViewBindings.findChildViewById(rootView, id);
            if (vocabularyStar == null) {
                break missingId;
            }

            id = R.id.vocabularyTitle;
            TextView vocabularyTitle = ViewBindings.findChildViewById(rootView, id);
            if (vocabularyTitle == null) {
                break missingId;
            }

            // Reached only when all seven views were found; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new VocabularyMainBinding((RelativeLayout) rootView, gridView, highFrequencyView, scrollView,
                    startTest, vocabularyCollect, vocabularyStar, vocabularyTitle);
        }
        // Builds the exception text from the resource name of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
