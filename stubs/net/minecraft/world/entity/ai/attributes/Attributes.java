// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes { public static final Attribute ARMOR = new Attribute(0); }
