/*
 * Mutable pair of a text and an image string, both defaulting to empty.
 */
package com.evvomex.rich.wx

data class Expression(var text:String = "",var image:String = "")
