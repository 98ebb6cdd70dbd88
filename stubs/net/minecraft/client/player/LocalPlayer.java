// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
  public final ClientPacketListener connection;
  /**
   * Takes only a connection, unlike Minecraft's constructor.
   */
  public LocalPlayer(ClientPacketListener connection) { super(new Level(true)); this.connection = connection; }
}
