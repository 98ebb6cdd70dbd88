// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
  private final Attribute attribute;
  private final Map<ResourceLocation, AttributeModifier> modifiers = new HashMap<>();
  public AttributeInstance(Attribute attribute) { this.attribute = attribute; }
  public void addOrUpdateTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
  public void removeModifier(ResourceLocation id) { modifiers.remove(id); }
  /**
   * Sums amounts unclamped; Minecraft also clamps armor to 0 through 30.
   */
  public double getValue() { return attribute.defaultValue() + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum(); }
}
