// Stand-in for Minecraft's ServerPlayer: tells the client which screen to open.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
  public interface Client { void openScreen(MenuType<?> type, int id, Component title); }
  private final Client client;
  private int containerCounter;
  public ServerPlayer(Client client) { super(new Level(false)); this.client = client; }
  /**
   * Skips closing the previous menu and calls the client directly instead of sending a packet.
   */
  public void openMenu(MenuProvider provider) {
    containerCounter = containerCounter % 100 + 1;
    containerMenu = provider.createMenu(containerCounter, getInventory(), this);
    client.openScreen(containerMenu.getType(), containerCounter, provider.getDisplayName());
  }
}
