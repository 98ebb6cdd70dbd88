// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
  private final ResourceKey<?> registry;
  private final List<Runnable> entries = new ArrayList<>();
  private DeferredRegister(ResourceKey<?> registry) { this.registry = registry; }
  /**
   * The namespace argument is ignored.
   */
  public static <T> DeferredRegister<T> create(ResourceKey<?> registry, String namespace) { return new DeferredRegister<>(registry); }
  /**
   * Unlike NeoForge, neither a duplicate name nor a call after the event throws here.
   */
  public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
    AtomicReference<I> value = new AtomicReference<>();
    entries.add(() -> value.set(factory.get()));
    return () -> Objects.requireNonNull(value.get(), "unbound " + name);
  }
  public void register(IEventBus bus) {
    bus.addListener(RegisterEvent.class, event -> { if (event.getRegistryKey().equals(registry)) entries.forEach(Runnable::run); });
  }
}
