// Stand-in for NeoForge's ModConfigSpec: reads key = value lines.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class ModConfigSpec {
  final Map<String, IntValue> values = new HashMap<>();
  /**
   * Reads plain key = value lines, not TOML as NeoForge configs do; a non-numeric value throws.
   */
  public void load(Path file) throws IOException {
    for (String line : Files.readAllLines(file)) {
      String[] pair = line.split("=", 2);
      IntValue value = values.get(pair[0].trim());
      if (value != null && pair.length == 2) value.set(Integer.parseInt(pair[1].trim()));
    }
  }
  public static class Builder extends ModConfigSpec {
    /**
     * The comment is dropped here.
     */
    public Builder comment(String comment) { return this; }
    public IntValue defineInRange(String path, int defaultValue, int min, int max) {
      return values.computeIfAbsent(path, key -> new IntValue(min, max, defaultValue));
    }
    public ModConfigSpec build() { return this; }
  }
  public static class IntValue {
    private final int min, max;
    private int value;
    private IntValue(int min, int max, int value) { this.min = min; this.max = max; set(value); }
    public int get() { return value; }
    public void set(int value) { this.value = Math.max(min, Math.min(max, value)); }
  }
}
