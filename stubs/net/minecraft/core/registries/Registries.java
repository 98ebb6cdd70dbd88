// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
  /**
   * Typed as Object, not a registry key.
   */
  public static final ResourceKey<Object> MENU = new ResourceKey<>(new ResourceLocation("minecraft", "menu"));
}
