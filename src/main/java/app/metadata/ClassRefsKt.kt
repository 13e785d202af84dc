/*
 * Top-level references to Kotlin's Metadata annotation class and a shared lock.
 */
package app.metadata

import kotlin.Metadata

val metadataClass: Class<Metadata> = Metadata::class.java

val lock: Any = Any()
