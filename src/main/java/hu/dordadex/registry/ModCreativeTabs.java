/*
 * Registers one creative mode tab whose title comes from the translation key
 * "itemGroup.dordadex.main", whose icon is built from G3_TAB_ICON, and whose contents come from a
 * lambda that hands 174 ModBlocks entries to output one call at a time. The icon and contents
 * lambdas are stored by the builder and run later, when the game asks for them, so each ModBlocks
 * get() happens after block registration and not while this class loads. Adding a block to the tab
 * means adding one more call inside the lambda, in the group where it should appear.
 */
package hu.dordadex.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {

    private ModCreativeTabs() {
    }

    /**
     * The tab register uses a Registries key rather than a ForgeRegistries constant but the same
     * "dordadex" namespace as the other registers, so the tab's id is dordadex:main.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "dordadex");

    // Egyetlen tab — minden blokk ebbe kerül. A fül ikonja a G3_TAB_ICON, ami maga nem
    // szerepel a listában.
    public static final RegistryObject<CreativeModeTab> MAIN_TAB =
            CREATIVE_MODE_TABS.register("main", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.dordadex.main"))
                    .m_257737_(() -> new ItemStack(ModBlocks.G3_TAB_ICON.get()))
                    .m_257501_((parameters, output) -> {
                        // Eszközök és speciális blokkok
                        output.m_246326_(ModBlocks.WRENCH.get());
                        // The tool group opens the list with five entries; the order of these
                        // calls is the order in which the items are handed to output, so moving a
                        // line moves that item within the tab.
                        output.m_246326_(ModBlocks.CRACK_APPLICATOR.get());
                        output.m_246326_(ModBlocks.MOSS_APPLICATOR.get());
                        output.m_246326_(ModBlocks.DECOR_BASE.get());
                        output.m_246326_(ModBlocks.BLOCK_CUTTER.get());
                        // Factory
                        output.m_246326_(ModBlocks.FACTORY_BLOCK.get());
                        // The factory group holds fourteen entries: the plain, red and blue
                        // variants, then the numbered ones from 1 to 11.
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_RED.get());
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_BLUE.get());
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_1.get());
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_2.get());
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_3.get());
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_4.get());
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_5.get());
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_6.get());
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_7.get());
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_8.get());
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_9.get());
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_10.get());
                        output.m_246326_(ModBlocks.FACTORY_BLOCK_11.get());
                        // Steel
                        output.m_246326_(ModBlocks.STEEL_BLOCK_0.get());
                        // STEEL_BLOCK_0 through STEEL_BLOCK_25 give 26 consecutive entries; a new
                        // numbered variant placed after the highest number keeps the run unbroken.
                        output.m_246326_(ModBlocks.STEEL_BLOCK_1.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_2.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_3.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_4.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_5.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_6.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_7.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_8.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_9.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_10.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_11.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_12.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_13.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_14.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_15.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_16.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_17.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_18.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_19.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_20.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_21.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_22.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_23.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_24.get());
                        output.m_246326_(ModBlocks.STEEL_BLOCK_25.get());
                        // Tech
                        output.m_246326_(ModBlocks.TECH_BLOCK_0.get());
                        // TECH_BLOCK_0 through TECH_BLOCK_20 add 21 entries, which brings the
                        // running total to 66 after the tool, factory and steel groups (5 + 14 +
                        // 26 + 21).
                        output.m_246326_(ModBlocks.TECH_BLOCK_1.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_2.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_3.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_4.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_5.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_6.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_7.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_8.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_9.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_10.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_11.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_12.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_13.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_14.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_15.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_16.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_17.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_18.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_19.get());
                        output.m_246326_(ModBlocks.TECH_BLOCK_20.get());
                        // Road + vasrácsok
                        output.m_246326_(ModBlocks.ROAD.get());
                        // Five entries: the two road blocks, then three fence and bar blocks.
                        output.m_246326_(ModBlocks.ROADLINE.get());
                        output.m_246326_(ModBlocks.IRON_FENCE.get());
                        output.m_246326_(ModBlocks.RUSTED_BARS.get());
                        output.m_246326_(ModBlocks.RUSTED_FENCE.get());
                        // Glass + container
                        output.m_246326_(ModBlocks.GLASSWALL1.get());
                        // After the three glass walls come the six blocks that own block entities
                        // in ModBlockEntities: METAL_BARREL, then the five crate and box blocks
                        // that share the CRATE block entity type.
                        output.m_246326_(ModBlocks.GLASSWALL2.get());
                        output.m_246326_(ModBlocks.GLASSWALL3.get());
                        output.m_246326_(ModBlocks.METAL_BARREL.get());
                        output.m_246326_(ModBlocks.CRATE.get());
                        output.m_246326_(ModBlocks.CRATE_1.get());
                        output.m_246326_(ModBlocks.CRATE_2.get());
                        output.m_246326_(ModBlocks.BOX.get());
                        output.m_246326_(ModBlocks.BOX_1.get());
                        // Stone
                        output.m_246326_(ModBlocks.STONE_BLOCK_0.get());
                        // STONE_BLOCK_0 to STONE_BLOCK_28 form the largest numbered group with 29
                        // entries; the total reaches 109 at its end (66 + 5 + 9 + 29).
                        output.m_246326_(ModBlocks.STONE_BLOCK_1.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_2.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_3.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_4.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_5.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_6.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_7.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_8.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_9.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_10.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_11.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_12.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_13.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_14.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_15.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_16.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_17.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_18.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_19.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_20.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_21.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_22.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_23.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_24.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_25.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_26.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_27.get());
                        output.m_246326_(ModBlocks.STONE_BLOCK_28.get());
                        // Walldecor
                        output.m_246326_(ModBlocks.WALLDECOR_1.get());
                        // Eighteen entries: numbers 1, 2 and 3 are each followed by a variant with
                        // a doubled suffix such as WALLDECOR_1_1, while numbers 4 to 15 have no
                        // such variant.
                        output.m_246326_(ModBlocks.WALLDECOR_1_1.get());
                        output.m_246326_(ModBlocks.WALLDECOR_2.get());
                        output.m_246326_(ModBlocks.WALLDECOR_2_2.get());
                        output.m_246326_(ModBlocks.WALLDECOR_3.get());
                        output.m_246326_(ModBlocks.WALLDECOR_3_3.get());
                        output.m_246326_(ModBlocks.WALLDECOR_4.get());
                        output.m_246326_(ModBlocks.WALLDECOR_5.get());
                        output.m_246326_(ModBlocks.WALLDECOR_6.get());
                        output.m_246326_(ModBlocks.WALLDECOR_7.get());
                        output.m_246326_(ModBlocks.WALLDECOR_8.get());
                        output.m_246326_(ModBlocks.WALLDECOR_9.get());
                        output.m_246326_(ModBlocks.WALLDECOR_10.get());
                        output.m_246326_(ModBlocks.WALLDECOR_11.get());
                        output.m_246326_(ModBlocks.WALLDECOR_12.get());
                        output.m_246326_(ModBlocks.WALLDECOR_13.get());
                        output.m_246326_(ModBlocks.WALLDECOR_14.get());
                        output.m_246326_(ModBlocks.WALLDECOR_15.get());
                        // Steel geo
                        output.m_246326_(ModBlocks.STEEL_LADDER.get());
                        // Of these four, the stair and both plates are among the blocks given to
                        // the GEO_MODEL block entity type; STEEL_LADDER, which opens the group, is
                        // not.
                        output.m_246326_(ModBlocks.STEEL_STAIR_1.get());
                        output.m_246326_(ModBlocks.STEEL_PLATE_DOWN.get());
                        output.m_246326_(ModBlocks.STEEL_PLATE_UP.get());
                        // Csövek + vasfal
                        output.m_246326_(ModBlocks.PIPE_SHORT.get());
                        // The nine light pipe shapes run short, long, elbow, tee, cross, valve,
                        // cap, support, broken, and the nine dark ones that follow repeat that
                        // order, which is also their order in the GEO_MODEL block list.
                        output.m_246326_(ModBlocks.PIPE_LONG.get());
                        output.m_246326_(ModBlocks.PIPE_ELBOW.get());
                        output.m_246326_(ModBlocks.PIPE_TEE.get());
                        output.m_246326_(ModBlocks.PIPE_CROSS.get());
                        output.m_246326_(ModBlocks.PIPE_VALVE.get());
                        output.m_246326_(ModBlocks.PIPE_CAP.get());
                        output.m_246326_(ModBlocks.PIPE_SUPPORT.get());
                        output.m_246326_(ModBlocks.PIPE_BROKEN.get());
                        output.m_246326_(ModBlocks.PIPE_DARK_SHORT.get());
                        output.m_246326_(ModBlocks.PIPE_DARK_LONG.get());
                        output.m_246326_(ModBlocks.PIPE_DARK_ELBOW.get());
                        output.m_246326_(ModBlocks.PIPE_DARK_TEE.get());
                        output.m_246326_(ModBlocks.PIPE_DARK_CROSS.get());
                        output.m_246326_(ModBlocks.PIPE_DARK_VALVE.get());
                        output.m_246326_(ModBlocks.PIPE_DARK_CAP.get());
                        output.m_246326_(ModBlocks.PIPE_DARK_SUPPORT.get());
                        output.m_246326_(ModBlocks.PIPE_DARK_BROKEN.get());
                        // IRON_WALL closes the group and, like the pipes, belongs to the GEO_MODEL
                        // type; the count stands at 150 here (109 + 18 + 4 + 19).
                        output.m_246326_(ModBlocks.IRON_WALL.get());
                        // Lumen
                        output.m_246326_(ModBlocks.LUMEN.get());
                        // LUMEN is followed by LUMEN_1 to LUMEN_14, fifteen entries in all.
                        output.m_246326_(ModBlocks.LUMEN_1.get());
                        output.m_246326_(ModBlocks.LUMEN_2.get());
                        output.m_246326_(ModBlocks.LUMEN_3.get());
                        output.m_246326_(ModBlocks.LUMEN_4.get());
                        output.m_246326_(ModBlocks.LUMEN_5.get());
                        output.m_246326_(ModBlocks.LUMEN_6.get());
                        output.m_246326_(ModBlocks.LUMEN_7.get());
                        output.m_246326_(ModBlocks.LUMEN_8.get());
                        output.m_246326_(ModBlocks.LUMEN_9.get());
                        output.m_246326_(ModBlocks.LUMEN_10.get());
                        output.m_246326_(ModBlocks.LUMEN_11.get());
                        output.m_246326_(ModBlocks.LUMEN_12.get());
                        output.m_246326_(ModBlocks.LUMEN_13.get());
                        output.m_246326_(ModBlocks.LUMEN_14.get());
                        // Lumen panels
                        output.m_246326_(ModBlocks.LUMEN_PANEL_1.get());
                        // Seven panel entries numbered 1 to 7, with no unnumbered base block in
                        // front of them.
                        output.m_246326_(ModBlocks.LUMEN_PANEL_2.get());
                        output.m_246326_(ModBlocks.LUMEN_PANEL_3.get());
                        output.m_246326_(ModBlocks.LUMEN_PANEL_4.get());
                        output.m_246326_(ModBlocks.LUMEN_PANEL_5.get());
                        output.m_246326_(ModBlocks.LUMEN_PANEL_6.get());
                        output.m_246326_(ModBlocks.LUMEN_PANEL_7.get());
                        // Glow line + neon sign
                        output.m_246326_(ModBlocks.GLOW_LINE.get());
                        // NEON_SIGN is the last of the 174 entries and the only block in the tab
                        // that carries the NEON_SIGN block entity type.
                        output.m_246326_(ModBlocks.NEON_SIGN.get());
                    })
                    .m_257652_());

    /**
     * Attaches the tab register to the mod bus; without this call the tab is never registered and
     * MAIN_TAB has nothing to return.
     */
    public static void register(IEventBus modBus) {
        CREATIVE_MODE_TABS.register(modBus);
    }
}
