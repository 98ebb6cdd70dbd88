/*
 * Exposes the highest-index slots of the player's ender chest as a container of up to total()
 * slots, each holding one armor piece of the type its position maps to. Every access adds first to
 * the local index and rejects indexes outside 0 to size-1, so reads give EMPTY and writes are
 * dropped. Size and offset are fixed at construction, so a config change only affects views
 * created afterwards.
 */
package com.galnolio.armor_slots;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public final class ArmorSlotsInventory implements Container {
    /**
     * Assumed ender chest capacity; first is computed from it.
     */
    private static final int BACKING_SIZE = 27;
    private final Player player;
    private final PlayerEnderChestContainer backing;
    private final int size;
    private final int first;

    public ArmorSlotsInventory(Player player) {
        this.player = player;
        // The extra armor is stored in the last slots of the player's ender chest.
        this.backing = player.getEnderChestInventory();
        this.size = Math.min(ArmorSlotsConfig.total(), BACKING_SIZE);
        // With total 4, size is 4 and first is 23, so local slots 0 to 3 are ender chest slots 23
        // to 26, shared with ordinary ender chest use.
        this.first = BACKING_SIZE - this.size;
    }

    @Override
    public int getContainerSize() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        for (int i = 0; i < size; i++) {
            if (!getItem(i).isEmpty()) return false;
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return valid(slot) ? backing.getItem(first + slot) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        return valid(slot) ? backing.removeItem(first + slot, count) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return valid(slot) ? backing.removeItemNoUpdate(first + slot) : ItemStack.EMPTY;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // A non-empty stack of the wrong armor type, or a non-armor stack, is ignored rather than
        // stored.
        if (valid(slot) && (stack.isEmpty() || canPlaceItem(slot, stack))) {
            backing.setItem(first + slot, stack);
        }
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public void setChanged() {
        backing.setChanged();
    }

    @Override
    public boolean stillValid(Player other) {
        // Identity check: only the player this view was built for keeps the menu open.
        return other == player;
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        if (!valid(slot) || !(stack.getItem() instanceof ArmorItem armor)) return false;
        // typeFor works on the local index, matching ArmorSlotsConfig's flat layout.
        net.minecraft.world.entity.EquipmentSlot expected = switch (ArmorSlotsConfig.typeFor(slot)) {
            case 0 -> net.minecraft.world.entity.EquipmentSlot.HEAD;
            case 1 -> net.minecraft.world.entity.EquipmentSlot.CHEST;
            case 2 -> net.minecraft.world.entity.EquipmentSlot.LEGS;
            default -> net.minecraft.world.entity.EquipmentSlot.FEET;
        };
        return armor.getEquipmentSlot() == expected;
    }

    @Override
    public void clearContent() {
        for (int i = 0; i < size; i++) {
            // Goes through setItem so only this window of the ender chest is cleared.
            setItem(i, ItemStack.EMPTY);
        }
    }

    private boolean valid(int slot) {
        return slot >= 0 && slot < size;
    }
}
