/*
 * Orders rich spans by start offset, highest first, by negating from.
 */
package com.evvomex.rich.richtext

import app.rich.RichSpan

class ReverseRangeComparator(): Comparator<RichSpan> {
	override fun compare(t: RichSpan, t1: RichSpan): Int {
		return compareValues(-t.from, -t1.from)
	}
}
