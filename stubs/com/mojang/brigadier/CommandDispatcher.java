// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
  private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
  public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
  public int execute(String input, S source) throws CommandSyntaxException {
    LiteralArgumentBuilder<S> node = root;
    // Matches only space-separated literals; Brigadier also parses arguments and checks
    // requirements.
    for (String word : input.split(" ")) node = node == null ? null : node.children.get(word);
    if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
    return node.command.run(new CommandContext<>(source));
  }
}
