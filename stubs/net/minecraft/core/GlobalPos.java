// Host stand-in (Minecraft): a block position in a dimension.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public record GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
	/**
	 * This stub saves pos as one packed long, while Minecraft's codec saves it as three ints.
	 */
	public static final Codec<GlobalPos> CODEC = RecordCodecBuilder.create(i -> i.group(
			ResourceKey.codec(Registries.DIMENSION).fieldOf("dimension").forGetter(GlobalPos::dimension),
			Codec.LONG.xmap(BlockPos::of, BlockPos::asLong).fieldOf("pos").forGetter(GlobalPos::pos)).apply(i, GlobalPos::of));
	public static final StreamCodec<ByteBuf, GlobalPos> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.STRING_UTF8, g -> g.dimension().location().toString(), BlockPos.STREAM_CODEC, GlobalPos::pos,
			(dim, pos) -> new GlobalPos(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(dim)), pos));

	public static GlobalPos of(ResourceKey<Level> dimension, BlockPos pos) {
		return new GlobalPos(dimension, pos);
	}
}
