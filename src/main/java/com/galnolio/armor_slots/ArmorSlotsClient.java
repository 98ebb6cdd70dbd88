/*
 * Registers an O key binding and the screen for the mod's menu type, both on the mod bus. On each
 * client tick it turns every queued press of that key into an "armor" command sent to the server,
 * where ArmorSlotsMod opens the extra-armor menu. The key only produces clicks once it has been
 * registered here.
 */
package com.galnolio.armor_slots;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = ArmorSlotsMod.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class ArmorSlotsClient {
    /**
     * The same instance is registered in registerKeys and polled in tick, since consumeClick reads
     * this object's own queued clicks.
     */
    static final KeyMapping ARMOR_KEY = new KeyMapping(
            "key.armor_slots.open",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_O,
            "key.categories.armor_slots"
    );

    private ArmorSlotsClient() {
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(ARMOR_KEY);
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Binds the menu type to a screen constructor so the client can show ArmorSlotsScreen when
        // the server opens this menu.
        event.register(ArmorSlotsMod.ARMOR_SLOTS_MENU.get(),
                (menu, inventory, title) -> new ArmorSlotsScreen(menu, inventory, title));
    }

    @EventBusSubscriber(modid = ArmorSlotsMod.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
    public static final class GameEvents {
        @SubscribeEvent
        public static void tick(ClientTickEvent.Post event) {
            LocalPlayer player = Minecraft.getInstance().player;
            // There is no local player before a world is joined, so key presses are not turned
            // into commands.
            if (player == null) {
                return;
            }
            // consumeClick takes one queued click at a time, so the loop drains all presses since
            // the last tick; two quick presses send the command twice.
            while (ARMOR_KEY.consumeClick()) {
                player.connection.sendCommand("armor");
            }
        }
    }
}
