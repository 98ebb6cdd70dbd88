/*
 * Drives the armor slots mod through one session the way the game would. boot puts the mod and its
 * client subscriber classes on the mod and game buses and posts the registration events. join
 * makes a server player whose menus open screens on a client player that runs commands as that
 * server player. main presses O, quick-moves each held item, ticks the player, draws the screen to
 * a PNG and tries the command from the console. COMMANDS, SCREENS and screen are static and shared
 * with the tests, so boot must run once before join, and join before any menu opens.
 */
package com.galnolio.armor_slots.example;

import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.util.*;

import javax.imageio.ImageIO;

import com.galnolio.armor_slots.*;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Plays the host's part once, as Minecraft with NeoForge would.
 */
public final class ArmorSlotsExample {
    /**
     * Filled by the command registration at the end of boot; every client connection and console
     * call executes against this one dispatcher.
     */
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    /**
     * Posted to the mod bus during boot and kept, so openScreen can later look up the screen
     * constructor for a menu type.
     */
    public static final RegisterMenuScreensEvent SCREENS = new RegisterMenuScreensEvent();
    /**
     * Replaced by openScreen each time the server player opens a menu, so it holds the latest
     * screen.
     */
    public static AbstractContainerScreen<?> screen; // the client's, in a 216 x 192 window
    /**
     * Indexed by the type number that ArmorSlotsConfig.typeFor returns, in helmet, chestplate,
     * leggings, boots order.
     */
    private static final String[] TYPES = {"helmet", "chestplate", "leggings", "boots"};
    /**
     * Names join recognises as armor; any other name becomes a plain Item, which an armor slot
     * refuses.
     */
    private static final Map<String, Item> ARMOR = Map.of(
            "iron_helmet", new ArmorItem(EquipmentSlot.HEAD, 2),
            "diamond_chestplate", new ArmorItem(EquipmentSlot.CHEST, 8),
            "iron_leggings", new ArmorItem(EquipmentSlot.LEGS, 5),
            "diamond_boots", new ArmorItem(EquipmentSlot.FEET, 3));

    private ArmorSlotsExample() {
    }

    /**
     * Builds the mod, registers its subscribers, loads the server config, posts the registrations.
     */
    public static void boot() throws IOException {
        // configs in the container is filled only through registerConfig, so the server spec read
        // below must have been registered while the mod was being built.
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new ArmorSlotsMod(modBus, container);
        for (Class<?> type : List.of(ArmorSlotsClient.class, ArmorSlotsClient.GameEvents.class)) {
            // Each client class goes to the mod bus or the game bus by the bus named in its
            // annotation; a class without the annotation would throw NullPointerException here.
            boolean mod = type.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD;
            (mod ? modBus : NeoForge.EVENT_BUS).register(type);
        }
        // Translations come from the namespace in the mod's @Mod annotation, so translatable
        // titles and labels show text rather than keys.
        Component.loadLanguage(ArmorSlotsMod.class.getAnnotation(Mod.class).value());
        // Resolved against the working directory; when the file is absent, the config keeps its
        // current values.
        Path config = Path.of("serverconfig", ArmorSlotsMod.MOD_ID + "-server.toml");
        if (Files.exists(config)) {
            container.configs.get(ModConfig.Type.SERVER).load(config);
        }
        // Menus are registered before screens, key mappings before any click, and commands last,
        // into COMMANDS; nothing can open or execute until this has run.
        modBus.post(new RegisterEvent(Registries.MENU));
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(SCREENS);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
    }

    /**
     * A server player holding the named items, and the client's player.
     */
    public static ServerPlayer join(String... items) {
        // ServerPlayer.openMenu calls openScreen with the new menu's type, id and title, which
        // builds the client's copy.
        ServerPlayer player = new ServerPlayer(ArmorSlotsExample::openScreen);
        for (int i = 0; i < items.length; i++) {
            // Inventory slot i gets one of item i; more than 36 names overrun the inventory and
            // throw.
            player.getInventory().setItem(i, new ItemStack(ARMOR.getOrDefault(items[i], new Item()), 1));
        }
        // The client player is replaced on each join, and its connection runs commands on COMMANDS
        // as this server player, so the O key acts for the latest joiner.
        Minecraft.getInstance().player = new LocalPlayer(new ClientPacketListener(COMMANDS, new CommandSourceStack(player)));
        return player;
    }

    /**
     * Builds a client-side menu with the server's id over the client player's inventory, then the
     * screen registered for that type, sized to the 216 x 192 window; join must have set the
     * client player first.
     */
    private static <M extends AbstractContainerMenu> void openScreen(MenuType<M> type, int id, Component title) {
        Inventory inventory = Minecraft.getInstance().player.getInventory();
        screen = SCREENS.get(type).create(type.create(id, inventory), inventory, title);
        screen.init(216, 192);
    }

    public static void main(String[] args) throws IOException {
        boot();
        ServerPlayer player = join(args);
        // The press is only counted; the client tick that follows is what turns it into the armor
        // command and opens the menu.
        KeyMapping.click(InputConstants.KEY_O);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        // If the press did not open a menu, containerMenu is still null and the next line throws
        // NullPointerException.
        ArmorSlotsMenu menu = (ArmorSlotsMenu) player.containerMenu;
        // Armor slots come first in the menu; the player's 36 inventory slots follow them.
        List<Slot> armor = menu.slots.subList(0, menu.getArmorSlotCount());
        for (Slot slot : armor) {
            // With counts 2, 1, 0, 3 as in the tests, armor slot 2 is labelled chestplate and slot
            // 3 boots.
            System.out.printf("armor slot %d: %s at %d, %d%n", slot.getSlotIndex(), TYPES[ArmorSlotsConfig.typeFor(slot.getSlotIndex())], slot.x, slot.y);
        }
        for (Slot slot : menu.slots.subList(armor.size(), menu.slots.size())) {
            if (!slot.hasItem()) continue;
            // The armor stacks are compared by reference afterwards, because placing an item puts
            // a new stack object in the slot.
            List<ItemStack> before = armor.stream().map(Slot::getItem).toList();
            menu.quickMoveStack(player, menu.slots.indexOf(slot));
            // An item still present did not move; otherwise the changed armor slot is found, which
            // relies on armor slot i holding container index i, and get() throws if the item left
            // for a non-armor slot.
            String where = slot.hasItem() ? "stayed in inventory slot " + slot.getSlotIndex() : "went to armor slot "
                    + armor.stream().filter(to -> to.getItem() != before.get(to.getSlotIndex())).findFirst().get().getSlotIndex();
            // The inventory index is also the index into args, because join filled slot i from
            // item i.
            System.out.println(args[slot.getSlotIndex()] + " " + where);
        }
        // The player tick turns stored armor into armor points; for example, an iron helmet's 2
        // and a diamond chestplate's 8 give 10.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        System.out.println("armor: " + player.getAttribute(Attributes.ARMOR).getValue());
        // Same size as the window the screen was initialised for, so its centred position falls
        // inside the image.
        BufferedImage image = new BufferedImage(216, 192, BufferedImage.TYPE_INT_RGB);
        screen.render(new GuiGraphics(image), 0, 0, 0);
        File file = new File("armor_slots.png");
        ImageIO.write(image, "png", file);
        System.out.println("screen: " + file.getAbsolutePath());
        try {
            // A console source has no player, so the command throws CommandSyntaxException instead
            // of opening a menu.
            COMMANDS.execute("armor", new CommandSourceStack(null));
        } catch (CommandSyntaxException e) {
            System.out.println("server console: " + e.getMessage());
        }
    }
}
