/*
 * Hides a child whose class simple name is MenuView as soon as it is added, then clears the
 * hierarchy listener on v so later children go unwatched.
 */
package com.evvomex.reader

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class MenuHideListener(private val v: View) : ViewGroup.OnHierarchyChangeListener {
	override fun onChildViewAdded(parent: View, child: View) {
		if (child.javaClass.simpleName == "MenuView") {
			child.visibility = View.GONE
			(v as FrameLayout).setOnHierarchyChangeListener(null)
		}
	}

	override fun onChildViewRemoved(parent: View, child: View) {}
}
