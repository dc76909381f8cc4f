/*
 * Registers two menu types, crate and block_cutter, under "dordadex" through
 * IForgeMenuType.create, so each menu constructor also receives the extra buffer Forge sends when
 * the menu opens. CrateMenu::new and BlockCutterMenu::new therefore fit Forge's factory taking a
 * window id, an inventory and that buffer, and neither type exists until register is given the mod
 * bus.
 */
package hu.dordadex.registry;

import hu.dordadex.menu.BlockCutterMenu;
import hu.dordadex.menu.CrateMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenuTypes {

    private ModMenuTypes() {
    }

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "dordadex");

    public static final RegistryObject<MenuType<CrateMenu>> CRATE =
            MENU_TYPES.register("crate", () -> IForgeMenuType.create(CrateMenu::new));

    public static final RegistryObject<MenuType<BlockCutterMenu>> BLOCK_CUTTER =
            MENU_TYPES.register("block_cutter", () -> IForgeMenuType.create(BlockCutterMenu::new));

    public static void register(IEventBus modBus) {
        MENU_TYPES.register(modBus);
    }
}
