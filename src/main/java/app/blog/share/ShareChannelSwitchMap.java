package app.blog.share;

import app.feature.common.share.channel.ShareChannel;

/**
 * Maps ShareChannel ordinals to case numbers from 1 to 5. The array is sized from values(), so a
 * channel not listed here maps to 0.
 */
public final class ShareChannelSwitchMap {
    public static final int[] $SwitchMap$app$feature$common$share$channel$ShareChannel = new int[ShareChannel.values().length];

    static {
        $SwitchMap$app$feature$common$share$channel$ShareChannel[ShareChannel.WXSceneSession.ordinal()] = 1;
        $SwitchMap$app$feature$common$share$channel$ShareChannel[ShareChannel.WXSceneTimeline.ordinal()] = 2;
        $SwitchMap$app$feature$common$share$channel$ShareChannel[ShareChannel.WEIBOShare.ordinal()] = 3;
        $SwitchMap$app$feature$common$share$channel$ShareChannel[ShareChannel.Copy.ordinal()] = 4;
        $SwitchMap$app$feature$common$share$channel$ShareChannel[ShareChannel.MORE.ordinal()] = 5;
    }
}
