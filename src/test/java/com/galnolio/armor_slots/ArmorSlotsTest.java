/*
 * JUnit tests that boot the mod once, then in each test join a fresh player and open the armor
 * menu by command or key. They check slot layout, shift-click routes, ender chest storage, armor
 * points, config changes, screen painting and the type lookup. The slot counts are static config
 * and are reset to 2, 1, 0, 3 before every test, giving six armor slots ahead of the 36 inventory
 * slots. The dispatcher, screen, key mappings and client player are static too, and every join
 * replaces the client player that the next key press acts for.
 */
package com.galnolio.armor_slots;

import static com.galnolio.armor_slots.ArmorSlotsConfig.*;
import static com.galnolio.armor_slots.example.ArmorSlotsExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.*;

import org.junit.jupiter.api.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

class ArmorSlotsTest {
    /**
     * Shared templates: tests store copies, since moving a stack splits it in place.
     */
    private static final ItemStack HELMET = new ItemStack(new ArmorItem(EquipmentSlot.HEAD, 2), 1);
    private static final ItemStack CHESTPLATE = new ItemStack(new ArmorItem(EquipmentSlot.CHEST, 8), 1);

    @BeforeAll
    static void start() throws Exception {
        boot();
    }

    @BeforeEach
    void counts() {
        // One test raises leggings, so each test starts from helmets 2, chestplate 1, leggings 0
        // and boots 3.
        HELMET_SLOTS.set(2);
        CHESTPLATE_SLOTS.set(1);
        LEGGINGS_SLOTS.set(0);
        BOOTS_SLOTS.set(3);
    }

    /**
     * Runs the armor command as this player and returns the server-side menu it left open.
     */
    private static ArmorSlotsMenu open(ServerPlayer player) throws CommandSyntaxException {
        COMMANDS.execute("armor", new CommandSourceStack(player));
        return (ArmorSlotsMenu) player.containerMenu;
    }

    @Test
    void commandOpensTheMenuForPlayersOnly() throws Exception {
        for (String command : List.of("armor", "armor slots")) {
            ServerPlayer player = join();
            COMMANDS.execute(command, new CommandSourceStack(player));
            assertInstanceOf(ArmorSlotsMenu.class, player.containerMenu);
            // A console source has no player, so the same command throws.
            assertThrows(CommandSyntaxException.class, () -> COMMANDS.execute(command, new CommandSourceStack(null)));
        }
    }

    @Test
    void eachPressOfOSendsTheCommandWhenInAWorld() {
        ServerPlayer player = join();
        KeyMapping.click(InputConstants.KEY_O);
        KeyMapping.click(InputConstants.KEY_O);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        // Two presses and one tick opened the menu twice; container ids count up from 1 per
        // player, so the second is 2.
        assertEquals(2, player.containerMenu.containerId);
        // With no client player the press is left unconsumed, so one click is still pending after
        // the tick.
        Minecraft.getInstance().player = null;
        KeyMapping.click(InputConstants.KEY_O);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertTrue(ArmorSlotsClient.ARMOR_KEY.consumeClick());
    }

    @Test
    void armorSlotsStandInTypeColumnsBeforeTheInventory() throws Exception {
        ArmorSlotsMenu menu = open(join());
        List<Integer> positions = new ArrayList<>();
        menu.slots.subList(0, 6).forEach(slot -> positions.addAll(List.of(slot.x, slot.y)));
        // Type columns are 36 pixels apart from x 18, rows 20 apart from y 30; leggings has no
        // slots, so its column at 90 stays empty and boots sit at 126.
        assertEquals(List.of(18, 30, 18, 50, 54, 30, 126, 30, 126, 50, 126, 70), positions);
        assertEquals(6 + 36, menu.slots.size());
        // Slot 0 is a helmet slot and slot 2 the chestplate slot; each takes only its own armor
        // type.
        assertTrue(menu.slots.get(0).mayPlace(HELMET));
        assertFalse(menu.slots.get(2).mayPlace(HELMET));
        assertFalse(menu.slots.get(0).mayPlace(new ItemStack(new Item(), 1)));
    }

    @Test
    void shiftClickMovesArmorToItsSlotAndBackToTheHotbar() throws Exception {
        ServerPlayer player = join("diamond_chestplate", "stick");
        ArmorSlotsMenu menu = open(player);
        // Menu index 6 + 27 holds inventory slot 0, where join put the chestplate, so the hotbar
        // follows the 27 main slots.
        menu.quickMoveStack(player, 6 + 27);
        assertTrue(menu.slots.get(2).hasItem());
        // Moving out of an armor slot fills the inventory from its end, landing in hotbar slot 8.
        menu.quickMoveStack(player, 2);
        assertFalse(player.getInventory().getItem(8).isEmpty());
        // A stick fits no armor slot, so nothing moves and an empty stack comes back.
        assertTrue(menu.quickMoveStack(player, 6 + 28).isEmpty());
    }

    @Test
    void armorIsKeptAtTheEndOfTheOwnersEnderChest() throws Exception {
        ServerPlayer player = join();
        ArmorSlotsMenu menu = open(player);
        menu.slots.get(1).set(HELMET.copy());
        // The six armor slots take the last six of the 27 ender chest slots, so armor slot 1 is
        // ender chest slot 22.
        assertFalse(player.getEnderChestInventory().getItem(27 - 6 + 1).isEmpty());
        // A new ArmorSlotsInventory on the same player sees the helmet because the stack lives in
        // the ender chest; a different player may not use the menu.
        assertFalse(new ArmorSlotsInventory(player).getItem(1).isEmpty());
        assertFalse(menu.stillValid(join()));
    }

    @Test
    void storedArmorAddsItsDefenseUntilRemoved() {
        ServerPlayer player = join();
        ArmorSlotsInventory slots = new ArmorSlotsInventory(player);
        slots.setItem(0, HELMET.copy());
        slots.setItem(2, CHESTPLATE.copy());
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        // Helmet 2 plus chestplate 8, over an armor default of 0.
        assertEquals(10, player.getAttribute(Attributes.ARMOR).getValue());
        slots.clearContent();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        // Clearing and ticking again removes every armor point.
        assertEquals(0, player.getAttribute(Attributes.ARMOR).getValue());
    }

    @Test
    void changedCountsShowInMenusOpenedAfterwards() throws Exception {
        ServerPlayer player = join();
        ArmorSlotsMenu before = open(player);
        LEGGINGS_SLOTS.set(2);
        // A menu keeps the counts it was built with; only the next open sees 2 + 1 + 2 + 3 = 8.
        assertEquals(6, before.getArmorSlotCount());
        assertEquals(8, open(player).getArmorSlotCount());
    }

    @Test
    void screenPaintsTheArmorSlotsAndTheTranslatedTitle() throws Exception {
        ArmorSlotsMenu menu = open(join());
        List<String> texts = new ArrayList<>();
        BufferedImage image = new BufferedImage(216, 192, BufferedImage.TYPE_INT_RGB);
        // drawString is overridden to collect the label texts instead of drawing them.
        screen.render(new GuiGraphics(image) {
            @Override
            public void drawString(Font font, Component text, int x, int y, int argb, boolean shadow) {
                texts.add(text.getString());
            }
        }, 0, 0, 0);
        // Scans row 156 leftward from the right edge to the rightmost panel-coloured pixel; the
        // pixel after it must not be the blank image's black, and if no such pixel exists x passes
        // 0 and getRGB throws.
        int x = 215;
        while (image.getRGB(x, 156) != 0xFF536477) x--;
        assertNotEquals(0xFF000000, image.getRGB(x + 1, 156), "last slot outside the panel");
        // Each armor slot must paint its colour 8 pixels in from its corner, with the panel taken
        // to start 10 pixels in from the window's edges.
        menu.slots.subList(0, 6).forEach(slot -> assertEquals(0xFF252D38, image.getRGB(10 + slot.x + 8, 10 + slot.y + 8)));
        // Labels come out translated, including the title and the first type label.
        assertTrue(texts.containsAll(List.of("Extra Armor", "Head")), texts.toString());
    }

    @Test
    void typeForWalksTheCountsAndSlotsRefuseOtherTypes() {
        // With counts 2, 1, 0, 3, index 2 is the lone chestplate slot, index 3 the first boots
        // slot, and 6 lies past all six slots.
        assertEquals(1, typeFor(2));
        assertEquals(3, typeFor(3));
        assertEquals(-1, typeFor(6));
        ArmorSlotsInventory slots = new ArmorSlotsInventory(join());
        // Slot 0 is for helmets, so the chestplate is refused and the slot stays empty.
        slots.setItem(0, CHESTPLATE.copy());
        assertTrue(slots.getItem(0).isEmpty());
    }
}
