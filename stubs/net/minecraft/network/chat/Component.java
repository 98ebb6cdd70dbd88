// Stand-in for Minecraft's Component: translated by en_us.json.
package net.minecraft.network.chat;

import java.io.*;
import java.util.*;
import com.google.gson.JsonParser;

public final class Component {
  private static final Map<String, String> LANGUAGE = new HashMap<>();
  private final String key;
  private Component(String key) { this.key = key; }
  public static Component translatable(String key) { return new Component(key); }
  public String getString() { return LANGUAGE.getOrDefault(key, key); }
  /**
   * Has no Minecraft counterpart; a missing language file throws NullPointerException.
   */
  public static void loadLanguage(String namespace) throws IOException {
    try (InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
      JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject().entrySet()
          .forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
    }
  }
}
