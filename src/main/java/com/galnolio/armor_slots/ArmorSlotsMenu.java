/*
 * Builds the container menu: armor slots first, one column per type, then the 27 main inventory
 * slots and the 9 hotbar slots. Menu indexes below armorSlotCount are armor, and the rest are the
 * player inventory. Shift-click moves stacks between those two ranges. The layout is read from
 * ArmorSlotsConfig at construction, the same source ArmorSlotsInventory sizes itself from.
 */
package com.galnolio.armor_slots;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public final class ArmorSlotsMenu extends AbstractContainerMenu {
    private final Container armorSlots;
    private final int armorSlotCount;

    public ArmorSlotsMenu(int id, Inventory inventory, Container armorSlots) {
        super(ArmorSlotsMod.ARMOR_SLOTS_MENU.get(), id);
        this.armorSlots = armorSlots;
        this.armorSlotCount = armorSlots.getContainerSize();

        int slotIndex = 0;
        for (int type = 0; type < 4; type++) {
            int count = ArmorSlotsConfig.count(type);
            for (int row = 0; row < count; row++) {
                // Columns are 36 pixels apart from x 18 and rows 20 apart from y 30;
                // ArmorSlotsScreen draws its boxes at the same offsets.
                int x = 18 + type * 36;
                int y = 30 + row * 20;
                addSlot(new ArmorSlot(armorSlots, slotIndex++, x, y, type));
            }
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indexes 9 to 35 form the main grid; 0 to 8, the hotbar, go on the row
                // at y 138.
                addSlot(new Slot(inventory, col + row * 9 + 9, 18 + col * 18, 80 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inventory, col, 18 + col * 18, 138));
        }
    }

    /**
     * Used by the client-side menu type factory; builds its own view on the local player's ender
     * chest.
     */
    public ArmorSlotsMenu(int id, Inventory inventory) {
        this(id, inventory, new ArmorSlotsInventory(inventory.player));
    }

    public int getArmorSlotCount() {
        return armorSlotCount;
    }

    /**
     * The largest per-type count, at least 1; counts 2, 0, 3, 1 give 3.
     */
    public int getConfiguredRows() {
        int rows = 1;
        for (int type = 0; type < 4; type++) {
            rows = Math.max(rows, ArmorSlotsConfig.count(type));
        }
        return rows;
    }

    @Override
    public boolean stillValid(Player player) {
        return armorSlots.stillValid(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        if (index < 0 || index >= slots.size()) return ItemStack.EMPTY;
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack source = slot.getItem();
        ItemStack result = source.copy();
        // Armor slots move to the player range, filling from its end, where the hotbar sits.
        // Player items move only if they are armor, into the first armor slot that accepts them.
        if (index < armorSlotCount) {
            if (!moveItemStackTo(source, armorSlotCount, slots.size(), true)) return ItemStack.EMPTY;
        } else if (!(source.getItem() instanceof ArmorItem) || !moveItemStackTo(source, 0, armorSlotCount, false)) {
            return ItemStack.EMPTY;
        }
        // A fully moved stack empties the source slot through setByPlayer; a partial move only
        // marks it changed.
        if (source.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return result;
    }

    /**
     * Slot that takes a single armor item, only of the column type the menu gave it.
     */
    private static final class ArmorSlot extends Slot {
        private final int type;

        private ArmorSlot(Container container, int index, int x, int y, int type) {
            super(container, index, x, y);
            this.type = type;
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            // Requires the container's own type check and that typeFor of this index equals the
            // column type.
            return stack.getItem() instanceof ArmorItem
                    && container.canPlaceItem(getSlotIndex(), stack)
                    && ArmorSlotsConfig.typeFor(getSlotIndex()) == type;
        }

        @Override
        public int getMaxStackSize() {
            return 1;
        }
    }
}
