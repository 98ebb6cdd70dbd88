// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
  private final ItemStack[] items;
  public SimpleContainer(int size) { items = new ItemStack[size]; clearContent(); }
  public int getContainerSize() { return items.length; }
  public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::isEmpty); }
  /**
   * An out-of-range slot throws here; Minecraft returns an empty stack.
   */
  public ItemStack getItem(int slot) { return items[slot]; }
  public ItemStack removeItem(int slot, int count) { return items[slot].split(count); }
  public ItemStack removeItemNoUpdate(int slot) { ItemStack removed = items[slot]; items[slot] = ItemStack.EMPTY; return removed; }
  public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
  public void setChanged() {}
  public boolean stillValid(Player player) { return true; }
  public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
}
