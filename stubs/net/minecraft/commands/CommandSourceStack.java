// Stand-in for Minecraft's CommandSourceStack: null player = console.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player) {
  public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
    // Fixed English text, unlike Minecraft's translated error.
    if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
    return player;
  }
}
