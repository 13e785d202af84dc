/*
 * Describes one course section and tracks viewing progress: savedTime keeps the latest position,
 * and studyTime keeps the furthest position within the duration.
 */
package com.evvomex.net.bean.college

import app.common.DateFormatter

data class Section(
    val courseId: String = "",
    val cover: String = "",
    val duration: Int = 0,
    val id: String = "",
    val intro: String = "",
    val name: String = "",
    var savedTime: Int = 0,
    val state: String = "",
    val status: String = "",
    private val trial: Int? = null,
    val video: String = "",
    var studyTime: Int = 0,
    val isTitle: Int? = null,
    private var latest: Int? = null,
) {

    fun durationStr(): String = DateFormatter.formatDuration(duration.toLong())
    fun trial() = trial == 1


    /**
     * Integer division truncates, so a studyTime of 45 against a duration of 60 gives "75%".
     */
    fun progress() = "${studyTime * 100 / duration}%"
    fun updateSavedTime(savedTime: Int) {
        // savedTime is always stored; for example, rewinding to 10 after reaching 40 leaves
        // studyTime at 40.
        this.savedTime = savedTime
        // Study time only moves forward and never past the duration
        if (studyTime + 1 <= savedTime && duration >= savedTime) {
            this.studyTime = savedTime
        }
    }

    fun latest() = latest == 1

    fun setLatest(latest: Boolean) {
        this.latest = if (latest) 1 else 0
    }
}
