// Host stand-in (Minecraft): a player: inventory, abilities, profile, messages, and its actions on entities.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.OptionalInt;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
	/** A player's own attack damage, before the held weapon's. */
	private static final double BASE_ATTACK_DAMAGE = 1.0;
	private static final double BLOCK_INTERACTION_RANGE = 4.5;

	private final Inventory inventory;
	private final Abilities abilities = new Abilities();
	private final GameProfile gameProfile;
	private final List<String> receivedMessages = new ArrayList<>();
	/** The open menu, or null when none is open. */
	@Nullable
	public AbstractContainerMenu containerMenu;

	public Player(Level level, GameProfile gameProfile) {
		this(level, gameProfile, null);
	}

	/** With {@code inventory} non-null the player shows that inventory (the client's view of the server's). */
	protected Player(Level level, GameProfile gameProfile, @Nullable Inventory inventory) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		this.inventory = inventory != null ? inventory : new Inventory(this);
		setUUID(gameProfile.getId());
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	public String getScoreboardName() {
		return gameProfile.getName();
	}

	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	public abstract boolean isSpectator();

	public void sendSystemMessage(Component message) {
		receivedMessages.add(message.getString());
	}

	/** A chat line, or (overlay) a status-bar message; both are kept as text. */
	public void displayClientMessage(Component message, boolean overlay) {
		receivedMessages.add(message.getString());
	}

	/** Every message sent to this player, as English text, in order (for tests). */
	public List<String> receivedMessages() {
		return Collections.unmodifiableList(receivedMessages);
	}

	/** Stats are not kept by the stand-in. */
	public void awardStat(ResourceLocation stat) {
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			default -> inventory.armor.get(slot.getIndex());
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.items.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			default -> inventory.armor.set(slot.getIndex(), stack);
		}
	}

	/** The EntityInteract event, then the entity's mobInteract, then the held item's interactLivingEntity. */
	public InteractionResult interactOn(Entity entity, InteractionHand hand) {
		if (isSpectator())
			return InteractionResult.PASS;
		PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
		NeoForge.EVENT_BUS.post(event);
		if (event.isCanceled())
			return event.getCancellationResult();
		// Creative (instabuild) players use up items here; vanilla gives the count back.
		ItemStack stack = getItemInHand(hand);
		InteractionResult result = entity.interact(this, hand);
		if (result.consumesAction())
			return result;
		if (!stack.isEmpty() && entity instanceof LivingEntity living) {
			InteractionResult used = stack.interactLivingEntity(this, living, hand);
			if (used.consumesAction()) {
				if (stack.isEmpty())
					setItemInHand(hand, ItemStack.EMPTY);
				return used;
			}
		}
		return InteractionResult.PASS;
	}

	/** Base damage plus the main-hand weapon's, then its hurtEnemy; a lethal hit kills with this player as attacker. */
	public void attack(Entity target) {
		// No AttackEntityEvent is posted here, unlike the NeoForge player.
		if (isSpectator() || target == this)
			return;
		ItemStack weapon = getMainHandItem();
		float damage = (float) (BASE_ATTACK_DAMAGE + weapon.getItem().getDefaultAttributeModifiers().attackDamage());
		DamageSource source = damageSources().playerAttack(this);
		if (target.hurt(source, damage) && target instanceof LivingEntity living && !weapon.isEmpty())
			weapon.hurtEnemy(living, this);
	}

	/** Drops the stack as an item entity at the player. */
	@Nullable
	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		if (stack.isEmpty())
			return null;
		// includeThrowerName is ignored, and the item gets no throw speed or pickup delay, unlike
		// vanilla.
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		level().addFreshEntity(item);
		return item;
	}

	/** Whether the block is within reach of the player's eyes (4.5 blocks plus {@code buffer}). */
	public boolean canInteractWithBlock(BlockPos pos, double buffer) {
		double dx = Math.max(Math.max(pos.getX() - getX(), 0), getX() - (pos.getX() + 1));
		double dy = Math.max(Math.max(pos.getY() - getEyeY(), 0), getEyeY() - (pos.getY() + 1));
		double dz = Math.max(Math.max(pos.getZ() - getZ(), 0), getZ() - (pos.getZ() + 1));
		// Fixed at 4.5; vanilla reads the block interaction range attribute, 5 in creative.
		double reach = BLOCK_INTERACTION_RANGE + buffer;
		return dx * dx + dy * dy + dz * dz < reach * reach;
	}

	/** Opens a menu; only a server player can (see ServerPlayer). */
	public OptionalInt openMenu(@Nullable MenuProvider provider) {
		return OptionalInt.empty();
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.put("Inventory", inventory.save(new ListTag()));
		tag.putInt("SelectedItemSlot", inventory.selected);
		// Top-level here; vanilla nests abilities in an "abilities" compound.
		tag.putBoolean("instabuild", abilities.instabuild);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		inventory.load(tag.getList("Inventory", 10)); // 10: a list of compounds
		inventory.selected = tag.getInt("SelectedItemSlot");
		abilities.instabuild = tag.getBoolean("instabuild");
	}
}
