/*
 * Lets a player toggle crack overlays on full-cube blocks and choose one of 14 crack styles, which
 * are stored on the item stack itself. A shift-use, on a block or in the air, only advances the
 * style through cycleVariant. A plain use on a supported block runs on the server: it asks
 * CrackOverlaySavedData.apply for the new state at that position and sends the result to every
 * player in the level. It then plays a sound, emits a game event and wears the item by one point.
 * The style lives in the stack's tag under VARIANT_TAG, and getVariant resets any out-of-range
 * value to 1 before it is used.
 */
package hu.dordadex.item;

import hu.dordadex.data.CrackOverlaySavedData;
import hu.dordadex.network.ModNetwork;
import hu.dordadex.network.UpdateCrackOverlayPacket;
import hu.dordadex.world.OverlaySurfaceRules;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class CrackApplicatorItem extends Item {

    /**
     * Tag key for the chosen style; getVariant and cycleVariant keep its value within
     * 1..MAX_VARIANT.
     */
    private static final String VARIANT_TAG = "CrackVariant";
    /**
     * Number of styles: the counter wraps from this value back to 1, and VARIANT_NAMES holds one
     * label per style.
     */
    private static final int MAX_VARIANT = 14;
    private static final int ENCHANTMENT_VALUE = 14;
    /**
     * MAX_VARIANT is a compile-time constant, so it is already set when this initializer calls
     * createVariantNames; the array is indexed by style minus one.
     */
    private static final String[] VARIANT_NAMES = createVariantNames();

    public CrackApplicatorItem(Properties properties) {

        super(properties);

    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {

        Level level = context.m_43725_();

        // Shift-use branch: it only changes the style and never edits an overlay, so a sneaking
        // player can cycle styles while aiming at a block. The null check covers uses with no
        // player attached.
        if (context.m_43723_() != null && context.m_43723_().m_36341_()) {

            int variant = cycleVariant(context.m_43722_());

            // Styles are 1-based, so style 3 reads VARIANT_NAMES[2], giving "Crack 3 (3/14)". The
            // message is sent only when f_46443_ is false, so it is shown once.
            if (!level.f_46443_) context.m_43723_().m_5661_(Component.m_237113_("Crack style: " + VARIANT_NAMES[variant - 1] + " (" + variant + "/" + MAX_VARIANT + ")"), true);

            return InteractionResult.m_19078_(level.f_46443_);

        }

        BlockPos clickedPos = context.m_8083_();
        BlockState clickedState = level.m_8055_(clickedPos);

        // Positions whose state passes m_60795_ return PASS with no message.
        if (clickedState.m_60795_()) return InteractionResult.PASS;

        // An unsupported surface returns FAIL with a hint, unlike the silent PASS above.
        if (!OverlaySurfaceRules.supportsOverlay(clickedState, level, clickedPos)) {

            if (!level.f_46443_ && context.m_43723_() != null) context.m_43723_().m_5661_(Component.m_237113_("Overlays require a full cube block."), true);

            return InteractionResult.FAIL;

        }

        // Only the server side touches saved data and network; the other side skips this block and
        // reaches the same return below.
        if (level instanceof ServerLevel serverLevel) {

            int selectedVariant = getVariant(context.m_43722_());
            CrackOverlaySavedData savedData = CrackOverlaySavedData.get(serverLevel);
            // apply decides the outcome from what is already stored at clickedPos. That result,
            // not the selected style, is broadcast and sets the pitch: above 0 plays at 0.85,
            // otherwise at 1.1.
            int resultingVariant = savedData.apply(clickedPos, selectedVariant);
            UpdateCrackOverlayPacket payload = new UpdateCrackOverlayPacket(clickedPos, resultingVariant);

            // One send per player in this level, so every client there receives the new value for
            // clickedPos.
            for (ServerPlayer player : serverLevel.m_6907_()) ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), payload);

            level.m_5594_(null, clickedPos, SoundType.f_56742_.m_56775_(), SoundSource.BLOCKS, 0.8F, resultingVariant > 0 ? 0.85F : 1.1F);
            level.m_142346_(context.m_43723_(), GameEvent.f_157792_, clickedPos);
            // Wear comes last, after the broadcast, sound and event.
            damageApplicator(context);

        }

        return InteractionResult.m_19078_(level.f_46443_);

    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {

        ItemStack stack = player.m_21120_(hand);

        // A plain use in the air passes without changing anything; only a shift-use cycles the
        // style.
        if (!player.m_36341_()) return InteractionResultHolder.m_19098_(stack);

        int variant = cycleVariant(stack);

        if (!level.f_46443_) player.m_5661_(Component.m_237113_("Crack style: " + VARIANT_NAMES[variant - 1] + " (" + variant + "/" + MAX_VARIANT + ")"), true);

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);

    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {

        // Reading the style can write 1 into the tag when it is missing or out of range, so
        // building the tooltip may modify the stack.
        int variant = getVariant(stack);

        tooltipComponents.add(Component.m_237113_("Applies or removes crack overlays.").m_130940_(ChatFormatting.GRAY));
        tooltipComponents.add(Component.m_237113_("Right-click block: apply/remove.").m_130940_(ChatFormatting.DARK_GRAY));
        tooltipComponents.add(Component.m_237113_("Full cube blocks only.").m_130940_(ChatFormatting.DARK_GRAY));
        tooltipComponents.add(Component.m_237113_("Shift + right-click: change style.").m_130940_(ChatFormatting.DARK_GRAY));
        tooltipComponents.add(Component.m_237113_("Style: " + VARIANT_NAMES[variant - 1] + " (" + variant + "/" + MAX_VARIANT + ")").m_130940_(ChatFormatting.GRAY));
        tooltipComponents.add(Component.m_237113_("Durability: 500 uses. Unbreaking and Mending work.").m_130940_(ChatFormatting.DARK_GRAY));

    }

    @Override
    public boolean m_8120_(ItemStack stack) {

        // True only for a stack of exactly one item.
        return stack.m_41613_() == 1;

    }

    @Override
    public int m_6473_() {

        return ENCHANTMENT_VALUE;

    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {

        // Accepts the two named Enchantments constants at the table, plus anything the parent
        // method allows.
        return enchantment == Enchantments.f_44986_ || enchantment == Enchantments.f_44962_ || super.canApplyAtEnchantingTable(stack, enchantment);

    }

    private static void damageApplicator(UseOnContext context) {

        // Costs one point, and only when the user is a ServerPlayer; the lambda hands the hand
        // from m_43724_ to m_21190_.
        if (context.m_43723_() instanceof ServerPlayer serverPlayer) context.m_43722_().m_41622_(1, serverPlayer, p -> p.m_21190_(context.m_43724_()));

    }

    private static int cycleVariant(ItemStack stack) {

        // Example: stored 14 becomes 15 and wraps to 1, while stored 5 becomes 6. The new value is
        // written back before it is returned.
        int variant = getVariant(stack) + 1;
        if (variant > MAX_VARIANT) variant = 1;

        stack.m_41784_().m_128405_(VARIANT_TAG, variant);

        return variant;

    }

    private static int getVariant(ItemStack stack) {

        // A missing key reads as 0, which falls below 1, so it is replaced by style 1 and stored.
        int variant = stack.m_41784_().m_128451_(VARIANT_TAG);
        if (variant < 1 || variant > MAX_VARIANT) {

            variant = 1;
            stack.m_41784_().m_128405_(VARIANT_TAG, variant);

        }

        return variant;

    }

    private static String[] createVariantNames() {

        String[] names = new String[MAX_VARIANT];

        // Produces the labels "Crack 1" through "Crack 14".
        for (int i = 0; i < MAX_VARIANT; i++) names[i] = "Crack " + (i + 1);

        return names;

    }

}
