package hu.dordadex;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import standin.Launcher;

/** Base of the tests: all share one started host; each test leaves the server player empty-handed, facing south. */
public abstract class HostTest {
    @BeforeAll
    static void startHost() throws Exception {
        Launcher.start();
    }

    @AfterEach
    void resetServerPlayerHand() {
        Launcher.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        Launcher.serverPlayer.setRot(0, 0);
    }
}
