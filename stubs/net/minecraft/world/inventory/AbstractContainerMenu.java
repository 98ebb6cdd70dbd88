// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
  public final List<Slot> slots = new ArrayList<>();
  public final int containerId;
  private final MenuType<?> menuType;
  protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
  public MenuType<?> getType() { return menuType; }
  protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
  public abstract ItemStack quickMoveStack(Player player, int index);
  public abstract boolean stillValid(Player player);
  /**
   * Fills only empty slots; Minecraft's first merges into matching stacks and caps by item limit.
   */
  protected boolean moveItemStackTo(ItemStack stack, int from, int to, boolean reverse) {
    boolean moved = false;
    for (int i = 0; i < to - from && !stack.isEmpty(); i++) {
      Slot slot = slots.get(reverse ? to - 1 - i : from + i);
      if (!slot.hasItem() && slot.mayPlace(stack)) {
        slot.setByPlayer(stack.split(slot.getMaxStackSize()));
        moved = true;
      }
    }
    return moved;
  }
}
