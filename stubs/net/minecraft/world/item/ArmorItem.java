// Stand-in for Minecraft's ArmorItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
  private final EquipmentSlot slot;
  private final int defense;
  /**
   * Defense given directly, not from material.
   */
  public ArmorItem(EquipmentSlot slot, int defense) { this.slot = slot; this.defense = defense; }
  public EquipmentSlot getEquipmentSlot() { return slot; }
  public int getDefense() { return defense; }
}
