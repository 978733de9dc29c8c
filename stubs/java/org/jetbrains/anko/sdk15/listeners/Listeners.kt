// Stand-in for Anko's sdk15 listeners (org.jetbrains.anko.sdk15.listeners), written from this
// app's callers: View.onClick.
package org.jetbrains.anko.sdk15.listeners

import android.view.View

fun View.onClick(l: (v: View?) -> Unit) = setOnClickListener { l(it) }
