/*
 * Pairs a player UUID with a display name and gives two serializers over the same two fields: a
 * Codec for saved data and a StreamCodec for network buffers.
 */
package net.mcreator.franchisemanager.franchise;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * A player reference stored by UUID, with the name kept alongside for display.
 */
public record LinkedPlayer(UUID id, String name) {

	/**
	 * Both fields are required, so decoding fails when either "id" or "name" is missing.
	 */
	public static final Codec<LinkedPlayer> CODEC = RecordCodecBuilder.create(i -> i
			.group(UUIDUtil.CODEC.fieldOf("id").forGetter(LinkedPlayer::id), Codec.STRING.fieldOf("name").forGetter(LinkedPlayer::name)).apply(i, LinkedPlayer::new));

	/**
	 * The id is written before the name, and the decoder reads them in that same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, LinkedPlayer> STREAM_CODEC = StreamCodec.composite(
			UUIDUtil.STREAM_CODEC, LinkedPlayer::id, ByteBufCodecs.STRING_UTF8, LinkedPlayer::name, LinkedPlayer::new);
}
