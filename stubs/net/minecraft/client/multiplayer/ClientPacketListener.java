// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;

public record ClientPacketListener(CommandDispatcher<CommandSourceStack> server, CommandSourceStack source) {
  /**
   * Executes locally, printing failures; Minecraft sends commands to the server.
   */
  public void sendCommand(String command) {
    try {
      server.execute(command, source);
    } catch (CommandSyntaxException e) {
      System.out.println(e.getMessage()); // the player's chat
    }
  }
}
