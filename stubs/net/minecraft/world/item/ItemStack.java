// Host stand-in (Minecraft): a count of an item with its data components; saved to NBT.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);

	@Nullable
	private final Item item;
	private int count;
	/** This stack's components: the item's defaults as changed by set/remove. */
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(@Nullable ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
		this.components = this.item == null ? new LinkedHashMap<>() : new LinkedHashMap<>(this.item.components);
	}

	public boolean isEmpty() {
		return this == EMPTY || item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		if (this != EMPTY)
			this.count = count;
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public void shrink(int amount) {
		grow(-amount);
	}

	/** Takes up to {@code amount} off this stack into a new stack. */
	public ItemStack split(int amount) {
		int n = Math.min(amount, getCount());
		ItemStack taken = copyWithCount(n);
		shrink(n);
		return taken;
	}

	public int getMaxStackSize() {
		// Always the item's default here; in Minecraft a stack's max stack size component can
		// change it.
		return getItem().getDefaultMaxStackSize();
	}

	public boolean isStackable() {
		// Damage is not considered here; in Minecraft a damaged damageable item does not stack.
		return getMaxStackSize() > 1;
	}

	public boolean is(Item item) {
		return getItem() == item;
	}

	public boolean is(TagKey<Item> tag) {
		return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag);
	}

	public ItemStack copy() {
		return copyWithCount(getCount());
	}

	public ItemStack copyWithCount(int count) {
		if (isEmpty())
			return EMPTY;
		return transmuteCopy(item, count);
	}

	/** A copy as another item, keeping this stack's changed components. */
	public ItemStack transmuteCopy(ItemLike newItem, int count) {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(newItem, count);
		for (DataComponentType<?> type : changedTypes())
			copy.putOrRemove(type, components.get(type));
		return copy;
	}

	/** Components differing from the item's defaults (removed ones included). */
	private java.util.Set<DataComponentType<?>> changedTypes() {
		java.util.Set<DataComponentType<?>> changed = new java.util.LinkedHashSet<>();
		for (DataComponentType<?> type : components.keySet())
			if (!Objects.equals(components.get(type), item.components.get(type)))
				changed.add(type);
		for (DataComponentType<?> type : item.components.keySet())
			if (!components.containsKey(type))
				changed.add(type);
		return changed;
	}

	private void putOrRemove(DataComponentType<?> type, @Nullable Object value) {
		if (value == null)
			components.remove(type);
		else
			components.put(type, value);
	}

	public boolean has(DataComponentType<?> type) {
		return components.containsKey(type);
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) components.get(type);
	}

	/** Sets a component (null removes it); returns the old value. */
	@Nullable
	public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
		@SuppressWarnings("unchecked")
		T old = (T) components.get(type);
		if (this != EMPTY)
			putOrRemove(type, value);
		return old;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public DataComponentMap getComponents() {
		DataComponentMap.Builder builder = DataComponentMap.builder();
		components.forEach((type, value) -> builder.set((DataComponentType) type, value));
		return builder.build();
	}

	public Component getHoverName() {
		return getItem().getName(this);
	}

	public InteractionResult useOn(UseOnContext context) {
		return getItem().useOn(context);
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
		return getItem().interactLivingEntity(this, player, target, hand);
	}

	public boolean hurtEnemy(LivingEntity target, Player attacker) {
		return getItem().hurtEnemy(this, target, attacker);
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem();
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		if (a.isEmpty() || b.isEmpty())
			return a.isEmpty() && b.isEmpty();
		return a.item == b.item && a.components.equals(b.components);
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Tag save(HolderLookup.Provider registries, Tag prefix) {
		CompoundTag tag = (CompoundTag) prefix;
		// An empty stack is written as air here; Minecraft throws when asked to save an empty
		// stack.
		tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
		tag.putInt("count", getCount());
		CompoundTag saved = new CompoundTag();
		for (DataComponentType<?> type : changedTypes()) {
			Codec codec = type.codec();
			ResourceLocation key = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
			Object value = components.get(type);
			if (codec != null && key != null)
				saved.put(value == null ? "!" + key : key.toString(), value == null ? new CompoundTag() : codec.encode(value));
		}
		if (!saved.isEmpty())
			tag.put("components", saved);
		return tag;
	}

	public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
		if (!(tag instanceof CompoundTag compound))
			return Optional.empty();
		Optional<Item> item = BuiltInRegistries.ITEM.getOptional(ResourceLocation.tryParse(compound.getString("id")));
		if (item.isEmpty())
			return Optional.empty();
		// The count is taken as saved; Minecraft's codec rejects counts outside 1 to 99.
		ItemStack stack = new ItemStack(item.get(), compound.contains("count") ? compound.getInt("count") : 1);
		CompoundTag saved = compound.getCompound("components");
		for (String key : saved.getAllKeys()) {
			boolean removed = key.startsWith("!");
			DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.tryParse(removed ? key.substring(1) : key));
			if (type == null || type.codec() == null)
				continue;
			stack.putOrRemove(type, removed ? null : type.codec().decode(saved.get(key)));
		}
		return Optional.of(stack);
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
