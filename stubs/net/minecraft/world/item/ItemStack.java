// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null, 0);
  private final Item item;
  private int count;
  public ItemStack(Item item, int count) { this.item = item; this.count = count; }
  public boolean isEmpty() { return item == null || count <= 0; }
  /**
   * Empty gives null, not Minecraft's air item.
   */
  public Item getItem() { return isEmpty() ? null : item; }
  public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
  public ItemStack split(int amount) {
    int taken = Math.min(amount, count);
    count -= taken;
    return new ItemStack(item, taken);
  }
}
