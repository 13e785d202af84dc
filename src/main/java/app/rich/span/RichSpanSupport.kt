/*
 * Interface that extends RichSpan and declares no members of its own.
 */
package app.rich.span

import app.rich.RichSpan

interface RichSpanSupport : RichSpan
