/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.adapter;

import android.view.View;

/** The adapter calls initView once after construction, then initValue on every bind. */
public abstract class AbstractViewHolder {
    public AbstractViewHolder(View view) {
    }

    public abstract void initView(View view);

    public abstract void initValue(int position);
}
