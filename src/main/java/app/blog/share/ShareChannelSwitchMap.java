package app.blog.share;

import i.m.b.share.ShareHelper.ShareTarget;

/**
 * Maps ShareTarget ordinals to case numbers from 1 to 5. The array is sized from values(), so a
 * channel not listed here maps to 0.
 */
public final class ShareChannelSwitchMap {
    public static final int[] $SwitchMap$app$feature$common$share$channel$ShareChannel = new int[ShareTarget.values().length];

    static {
        $SwitchMap$app$feature$common$share$channel$ShareChannel[ShareTarget.WXSceneSession.ordinal()] = 1;
        $SwitchMap$app$feature$common$share$channel$ShareChannel[ShareTarget.WXSceneTimeline.ordinal()] = 2;
        $SwitchMap$app$feature$common$share$channel$ShareChannel[ShareTarget.WEIBOShare.ordinal()] = 3;
        $SwitchMap$app$feature$common$share$channel$ShareChannel[ShareTarget.Copy.ordinal()] = 4;
        $SwitchMap$app$feature$common$share$channel$ShareChannel[ShareTarget.MORE.ordinal()] = 5;
    }
}
