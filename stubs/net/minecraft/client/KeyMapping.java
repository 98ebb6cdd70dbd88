// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import java.util.*;
import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
  private static final List<KeyMapping> ALL = new ArrayList<>();
  private final int key;
  private int clickCount;
  /**
   * Name, type and category are ignored; mappings are matched only by key code.
   */
  public KeyMapping(String name, InputConstants.Type type, int key, String category) { this.key = key; ALL.add(this); }
  public boolean consumeClick() {
    if (clickCount == 0) return false;
    clickCount--;
    return true;
  }
  public static void click(int key) { ALL.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clickCount++); }
}
