// Stand-in for NeoForge's RegisterKeyMappingsEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
  /**
   * Empty body here; NeoForge's event adds the mapping to the game's key list.
   */
  public void register(KeyMapping mapping) {}
}
