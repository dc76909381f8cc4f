/*
 * Lets a player toggle moss overlays on full-cube blocks and choose one of 12 moss styles, which
 * are stored in the item stack's tag. A shift-use, on a block or in the air, only advances the
 * style. A plain use on a supported block runs on the server: it asks MossOverlaySavedData.apply
 * for the new value at that position and sends it to every player in the level as an
 * UpdateMossOverlayPacket. It then plays a sound, emits a game event and damages the item by one.
 * getVariant resets any stored style outside 1..MAX_VARIANT to 1 before it is used.
 */
package hu.dordadex.item;

import hu.dordadex.data.MossOverlaySavedData;
import hu.dordadex.network.ModNetwork;
import hu.dordadex.network.UpdateMossOverlayPacket;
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

public class MossApplicatorItem extends Item {

    /**
     * Tag key for the chosen style, always kept within 1..MAX_VARIANT by the helpers below.
     */
    private static final String VARIANT_TAG = "MossVariant";
    /**
     * Number of styles; cycling wraps from 12 back to 1, and VARIANT_NAMES has one entry for each.
     */
    private static final int MAX_VARIANT = 12;
    private static final int ENCHANTMENT_VALUE = 14;
    /**
     * MAX_VARIANT is a compile-time constant, so createVariantNames sees 12 here; the array is
     * indexed by style minus one.
     */
    private static final String[] VARIANT_NAMES = createVariantNames();

    public MossApplicatorItem(Properties properties) {

        super(properties);

    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {

        Level level = context.m_43725_();

        // Shift-use branch: it only changes the style and leaves the block's overlay alone. The
        // null check covers uses with no player attached.
        if (context.m_43723_() != null && context.m_43723_().m_36341_()) {

            int variant = cycleVariant(context.m_43722_());

            // Style 10 reads VARIANT_NAMES[9], giving "Moss Bottom Drip (10/12)". The message is
            // sent only when f_46443_ is false, so it is shown once.
            if (!level.f_46443_) context.m_43723_().m_5661_(Component.m_237113_("Moss style: " + VARIANT_NAMES[variant - 1] + " (" + variant + "/" + MAX_VARIANT + ")"), true);

            return InteractionResult.m_19078_(level.f_46443_);

        }

        BlockPos clickedPos = context.m_8083_();
        BlockState clickedState = level.m_8055_(clickedPos);

        // Positions whose state passes m_60795_ return PASS with no message.
        if (clickedState.m_60795_()) return InteractionResult.PASS;

        // An unsupported surface gets a hint and FAIL, in contrast to the silent PASS above.
        if (!OverlaySurfaceRules.supportsOverlay(clickedState, level, clickedPos)) {

            if (!level.f_46443_ && context.m_43723_() != null) context.m_43723_().m_5661_(Component.m_237113_("Overlays require a full cube block."), true);

            return InteractionResult.FAIL;

        }

        // Only the server side changes saved data and sends packets; the other side skips ahead to
        // the shared return.
        if (level instanceof ServerLevel serverLevel) {

            int selectedVariant = getVariant(context.m_43722_());
            MossOverlaySavedData savedData = MossOverlaySavedData.get(serverLevel);
            // apply works out the outcome from what is already stored at clickedPos. Its result is
            // what is broadcast and what sets the pitch: above 0 plays at 0.7, otherwise at 1.05.
            int resultingVariant = savedData.apply(clickedPos, selectedVariant);
            UpdateMossOverlayPacket payload = new UpdateMossOverlayPacket(clickedPos, resultingVariant);

            // Sent individually to each player in this level, so all their clients receive the new
            // value.
            for (ServerPlayer player : serverLevel.m_6907_()) ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), payload);

            level.m_5594_(null, clickedPos, SoundType.f_154669_.m_56775_(), SoundSource.BLOCKS, 0.7F, resultingVariant > 0 ? 0.7F : 1.05F);
            level.m_142346_(context.m_43723_(), GameEvent.f_157792_, clickedPos);
            // Damage is applied last, after the broadcast, sound and event.
            damageApplicator(context);

        }

        return InteractionResult.m_19078_(level.f_46443_);

    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {

        ItemStack stack = player.m_21120_(hand);

        // Without the shift check passing, a use in the air does nothing and passes.
        if (!player.m_36341_()) return InteractionResultHolder.m_19098_(stack);

        int variant = cycleVariant(stack);

        if (!level.f_46443_) player.m_5661_(Component.m_237113_("Moss style: " + VARIANT_NAMES[variant - 1] + " (" + variant + "/" + MAX_VARIANT + ")"), true);

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);

    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {

        // getVariant may write style 1 into the tag, so rendering this tooltip can modify the
        // stack.
        int variant = getVariant(stack);

        tooltipComponents.add(Component.m_237113_("Applies or removes moss overlays.").m_130940_(ChatFormatting.GRAY));
        tooltipComponents.add(Component.m_237113_("Right-click block: apply/remove.").m_130940_(ChatFormatting.DARK_GRAY));
        tooltipComponents.add(Component.m_237113_("Full cube blocks only.").m_130940_(ChatFormatting.DARK_GRAY));
        tooltipComponents.add(Component.m_237113_("Shift + right-click: change style.").m_130940_(ChatFormatting.DARK_GRAY));
        tooltipComponents.add(Component.m_237113_("Style: " + VARIANT_NAMES[variant - 1] + " (" + variant + "/" + MAX_VARIANT + ")").m_130940_(ChatFormatting.GRAY));
        tooltipComponents.add(Component.m_237113_("Durability: 500 uses. Unbreaking and Mending work.").m_130940_(ChatFormatting.DARK_GRAY));

    }

    @Override
    public boolean m_8120_(ItemStack stack) {

        // True only for a stack holding exactly one item.
        return stack.m_41613_() == 1;

    }

    @Override
    public int m_6473_() {

        return ENCHANTMENT_VALUE;

    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {

        // Accepts the two named Enchantments constants at the table, plus whatever the parent
        // method allows.
        return enchantment == Enchantments.f_44986_ || enchantment == Enchantments.f_44962_ || super.canApplyAtEnchantingTable(stack, enchantment);

    }

    private static void damageApplicator(UseOnContext context) {

        // Damages by one only when the user is a ServerPlayer; the lambda hands the hand from
        // m_43724_ to m_21190_.
        if (context.m_43723_() instanceof ServerPlayer serverPlayer) context.m_43722_().m_41622_(1, serverPlayer, p -> p.m_21190_(context.m_43724_()));

    }

    private static int cycleVariant(ItemStack stack) {

        // Example: stored 12 becomes 13 and wraps to 1, while stored 4 becomes 5. The result is
        // stored back in the tag.
        int variant = getVariant(stack) + 1;
        if (variant > MAX_VARIANT) variant = 1;

        stack.m_41784_().m_128405_(VARIANT_TAG, variant);

        return variant;

    }

    private static int getVariant(ItemStack stack) {

        // A missing key reads as 0, which is out of range, so it is replaced with 1 and saved.
        int variant = stack.m_41784_().m_128451_(VARIANT_TAG);
        if (variant < 1 || variant > MAX_VARIANT) {

            variant = 1;
            stack.m_41784_().m_128405_(VARIANT_TAG, variant);

        }

        return variant;

    }

    private static String[] createVariantNames() {

        String[] names = new String[MAX_VARIANT];

        // The loop first fills "Moss 1" to "Moss 12"; the last four slots are then overwritten.
        for (int i = 0; i < MAX_VARIANT; i++) names[i] = "Moss " + (i + 1);

        // Indices 8 to 11 are styles 9 to 12, which are given directional drip labels instead of
        // numbers.
        names[8] = "Moss Top Drip";
        names[9] = "Moss Bottom Drip";
        names[10] = "Moss Left Drip";
        names[11] = "Moss Right Drip";

        return names;

    }

}
