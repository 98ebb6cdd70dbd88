// Stand-in for NeoForge's RegisterMenuScreensEvent.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.gui.screens.MenuScreens.ScreenConstructor;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.Event;

public class RegisterMenuScreensEvent extends Event {
  private final Map<MenuType<?>, ScreenConstructor<?, ?>> constructors = new HashMap<>();
  public <M extends AbstractContainerMenu> void register(MenuType<? extends M> type, ScreenConstructor<M, ?> constructor) {
    // Only stored in this event's map, where a duplicate overwrites; vanilla MenuScreens throws on
    // duplicates.
    constructors.put(type, constructor);
  }
  @SuppressWarnings("unchecked")
  public <M extends AbstractContainerMenu> ScreenConstructor<M, ?> get(MenuType<M> type) {
    return (ScreenConstructor<M, ?>) constructors.get(type);
  }
}
