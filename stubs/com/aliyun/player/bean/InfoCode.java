// Stand-in for the Aliyun player SDK (com.aliyun.player, not served by the registry): what an InfoBean reports.
package com.aliyun.player.bean;

public enum InfoCode {
    /**
     * The SDK has more codes than these two, such as LoopingStart and AutoPlayStart.
     */
    CurrentPosition,
    BufferedPosition
}
