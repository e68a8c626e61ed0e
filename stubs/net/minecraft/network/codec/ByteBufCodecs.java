// Host stand-in (Minecraft): stream codecs of plain values.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.FriendlyByteBuf;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, v) -> FriendlyByteBuf.writeVarLong(buf, v & 0xFFFFFFFFL),
			buf -> (int) FriendlyByteBuf.readVarLong(buf));
	StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of(FriendlyByteBuf::writeVarLong, FriendlyByteBuf::readVarLong);
	StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, v) -> FriendlyByteBuf.writeUtf(buf, v, 32767),
			buf -> FriendlyByteBuf.readUtf(buf, 32767));
}
