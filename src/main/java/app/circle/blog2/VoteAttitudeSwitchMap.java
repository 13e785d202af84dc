/*
 * Maps each VoteAttitudeType ordinal to a case number: AGREE to 1, UNKNOW to 2, DISAGREE to 3; any
 * other constant stays 0 because the array is sized from values().
 */
package app.circle.blog2;

import com.evvomex.net.bean.en.VoteAttitudeType;

public final class VoteAttitudeSwitchMap {
    public static final int[] $SwitchMap$com$evvomex$net$bean$en$VoteAttitudeType = new int[VoteAttitudeType.values().length];

    static {
        $SwitchMap$com$evvomex$net$bean$en$VoteAttitudeType[VoteAttitudeType.AGREE.ordinal()] = 1;
        $SwitchMap$com$evvomex$net$bean$en$VoteAttitudeType[VoteAttitudeType.UNKNOW.ordinal()] = 2;
        $SwitchMap$com$evvomex$net$bean$en$VoteAttitudeType[VoteAttitudeType.DISAGREE.ordinal()] = 3;
    }
}
