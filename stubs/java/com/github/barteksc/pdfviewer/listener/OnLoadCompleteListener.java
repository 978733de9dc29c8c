// Stand-in for the barteksc PDF viewer's OnLoadCompleteListener (com.github.barteksc.pdfviewer),
// written from this app's callers.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
