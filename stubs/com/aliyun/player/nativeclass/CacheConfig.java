// Stand-in for the Aliyun player SDK (com.aliyun.player, not served by the registry): the player's cache settings.
// The stand-in player keeps them; it fetches nothing, so it caches nothing.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    /** Longest medium to cache, in seconds. */
    public long mMaxDurationS;
    public int mMaxSizeMB;
}
