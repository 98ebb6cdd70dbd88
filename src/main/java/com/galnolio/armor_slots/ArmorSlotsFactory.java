/*
 * Supplies the title and the menu for a player's extra-armor screen. createMenu builds an
 * ArmorSlotsMenu whose armor container views the ender chest of the player passed to the
 * constructor, not of the player passed to createMenu.
 */
package com.galnolio.armor_slots;

public final class ArmorSlotsFactory implements net.minecraft.world.MenuProvider {
    private final net.minecraft.world.entity.player.Player player;

    public ArmorSlotsFactory(net.minecraft.world.entity.player.Player player) {
        this.player = player;
    }

    @Override
    public net.minecraft.network.chat.Component getDisplayName() {
        return net.minecraft.network.chat.Component.translatable("container.armor_slots.extra_armor");
    }

    @Override
    public net.minecraft.world.inventory.AbstractContainerMenu createMenu(
            int id,
            net.minecraft.world.entity.player.Inventory inventory,
            net.minecraft.world.entity.player.Player player) {
        return new ArmorSlotsMenu(id, inventory, new ArmorSlotsInventory(this.player));
    }
}
