/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.doc;

import com.gensee.pdu.IGSDocView;

public interface OnDocViewEventListener {
    boolean onSingleClicked(IGSDocView docView);
    boolean onDoubleClicked(IGSDocView docView);
    boolean onEndHDirection(IGSDocView docView, int page, int step);
}
