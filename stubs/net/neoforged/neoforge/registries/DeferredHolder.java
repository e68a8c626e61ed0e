// Host stand-in (NeoForge): a holder of a value a DeferredRegister registers later.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;

	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
		return new DeferredHolder<>(ResourceKey.create(registryKey, id));
	}

	@SuppressWarnings("unchecked")
	private Registry<R> registry() {
		return (Registry<R>) Registry.byKey(key.registry());
	}

	/** The registered value; fails before its registry's RegisterEvent. */
	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		// Looks the key up in the registry on every call, whereas NeoForge's holder binds once and
		// throws NullPointerException while still unbound.
		return (T) registry().getOptional(key.location()).orElseThrow(() -> new IllegalStateException("Not registered yet: " + key));
	}

	@Override
	public R value() {
		return get();
	}

	public ResourceLocation getId() {
		return key.location();
	}

	public ResourceKey<R> getKey() {
		return key;
	}

	@Override
	public Optional<ResourceKey<R>> unwrapKey() {
		return Optional.of(key);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DeferredHolder<?, ?> h && h.key.equals(key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public boolean is(TagKey<R> tag) {
		return registry().wrapAsHolder(get()).is(tag);
	}
}
