// Stand-in for AlertView's OnItemClickListener (com.bigkoo.alertview), written from this app's
// callers.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    /**
     * @param o        the AlertView
     * @param position the button: destructive then other buttons count from 0, and the cancel
     *                 button is AlertView.CANCELPOSITION
     */
    void onItemClick(Object o, int position);
}
