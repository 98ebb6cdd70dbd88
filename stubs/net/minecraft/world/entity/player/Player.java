// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.Level;

public class Player {
  public AbstractContainerMenu containerMenu;
  private final Level level;
  private final Inventory inventory = new Inventory(this);
  private final PlayerEnderChestContainer enderChest = new PlayerEnderChestContainer();
  private final AttributeInstance armor = new AttributeInstance(Attributes.ARMOR);
  public Player(Level level) { this.level = level; }
  public Level level() { return level; }
  public Inventory getInventory() { return inventory; }
  public PlayerEnderChestContainer getEnderChestInventory() { return enderChest; }
  /**
   * Only armor is tracked; other attributes give null.
   */
  public AttributeInstance getAttribute(Attribute attribute) { return attribute == Attributes.ARMOR ? armor : null; }
}
