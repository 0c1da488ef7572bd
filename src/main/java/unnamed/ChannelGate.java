package unnamed;

import com.branevan.game.base.util.WakePageUtil;

/** The gate in front of the wake-page channel: open when the wake-page SDK is in the build. */
public final class ChannelGate {
    private ChannelGate() {
    }

    public static boolean isReady() {
        return WakePageUtil.INSTANCE.hasWakeSdk();
    }
}
