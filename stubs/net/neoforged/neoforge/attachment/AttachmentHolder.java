// Host stand-in (NeoForge): holds attachment data (entities extend it), saved under the attachment's registry id.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class AttachmentHolder {
	private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();

	/** The value, made from the type's default on first use. */
	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> type.defaultValue.get());
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	/** Sets the value and returns the previous one (null if none). */
	@SuppressWarnings("unchecked")
	public <T> T setData(AttachmentType<T> type, T data) {
		// Null is stored here, and getData then re-creates the default; NeoForge rejects null.
		return (T) attachments.put(type, data);
	}

	public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
		return setData(type.get(), data);
	}

	/** Stand-in: the serializable attachments, keyed by registry id (Entity's save calls it). */
	@SuppressWarnings("unchecked")
	public CompoundTag serializeAttachments() {
		CompoundTag tag = new CompoundTag();
		attachments.forEach((type, value) -> {
			ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type);
			if (type.codec != null && id != null)
				tag.put(id.toString(), ((AttachmentType<Object>) type).codec.encode(value));
		});
		return tag;
	}

	/** Stand-in: reads what serializeAttachments wrote (Entity's load calls it); unknown ids are skipped. */
	public void deserializeAttachments(CompoundTag tag) {
		for (String key : tag.getAllKeys()) {
			AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
			if (type != null && type.codec != null)
				attachments.put(type, type.codec.decode(tag.get(key)));
		}
	}
}
