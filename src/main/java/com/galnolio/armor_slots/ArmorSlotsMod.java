/*
 * Mod entry point: registers the menu type, the server config and this instance on the game event
 * bus. The "armor" and "armor slots" commands open the menu for the calling player through
 * ArmorSlotsFactory. On each server-side player tick it sums the defense of armor stored in the
 * extra slots. That sum is applied as a transient additive armor modifier, which is removed when
 * the sum is zero.
 */
package com.galnolio.armor_slots;

import java.util.function.Supplier;

import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(ArmorSlotsMod.MOD_ID)
public final class ArmorSlotsMod {
    public static final String MOD_ID = "armor_slots";
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MOD_ID);

    /**
     * The client factory ignores the extra data and uses the two-argument menu constructor.
     */
    public static final Supplier<MenuType<ArmorSlotsMenu>> ARMOR_SLOTS_MENU = MENUS.register("armor_slots",
            () -> IMenuTypeExtension.create((id, inv, data) -> new ArmorSlotsMenu(id, inv)));

    public ArmorSlotsMod(IEventBus modBus, ModContainer modContainer) {
        MENUS.register(modBus);
        // The counts in this SERVER config drive the menu layout and the armor bonus.
        modContainer.registerConfig(net.neoforged.fml.config.ModConfig.Type.SERVER, ArmorSlotsConfig.SPEC);
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // getPlayerOrException makes the command fail for sources that are not players.
        event.getDispatcher().register(Commands.literal("armor")
                .executes(context -> openSlots(context.getSource().getPlayerOrException()))
                .then(Commands.literal("slots").executes(context -> openSlots(context.getSource().getPlayerOrException()))));
    }

    private static int openSlots(ServerPlayer player) {
        player.openMenu(new ArmorSlotsFactory(player));
        // 1 is the command's success result.
        return 1;
    }

    @SubscribeEvent
    public void onPlayerTick(net.neoforged.neoforge.event.tick.PlayerTickEvent.Post event) {
        // The bonus is computed only on the logical server side.
        if (!event.getEntity().level().isClientSide()) {
            applyExtraArmor(event.getEntity());
        }
    }

    private static final net.minecraft.resources.ResourceLocation EXTRA_ARMOR_ID =
            net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(MOD_ID, "extra_armor");

    private static void applyExtraArmor(Player player) {
        int armorPoints = 0;
        // A fresh view each tick, so a changed slot total affects the bonus at once.
        ArmorSlotsInventory slots = new ArmorSlotsInventory(player);
        for (int i = 0; i < slots.getContainerSize(); i++) {
            ItemStack stack = slots.getItem(i);
            if (stack.getItem() instanceof ArmorItem armor) {
                // Only base defense is counted; stored pieces with defense 2 and 1 give 3 points.
                armorPoints += armor.getDefense();
            }
        }
        net.minecraft.world.entity.ai.attributes.AttributeInstance attribute =
                player.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.ARMOR);
        if (attribute == null) return;
        if (armorPoints > 0) {
            // The fixed ID makes each tick replace the previous modifier instead of stacking it; a
            // transient modifier is not saved with the player.
            attribute.addOrUpdateTransientModifier(new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                    EXTRA_ARMOR_ID, armorPoints,
                    net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE));
        } else {
            // Clears the bonus once the extra slots hold no armor.
            attribute.removeModifier(EXTRA_ARMOR_ID);
        }
    }

}
