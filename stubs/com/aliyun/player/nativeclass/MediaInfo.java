// Stand-in for the Aliyun player SDK (com.aliyun.player, not served by the registry): facts about the prepared medium.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private int duration;

    /** Milliseconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
