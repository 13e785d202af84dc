// Stand-in for the Aliyun player SDK (com.aliyun.player, not served by the registry): a player of URL sources.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
}
