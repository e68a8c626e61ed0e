// Host stand-in (Minecraft): a byte buffer with the game's var-int, string and position encodings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import net.minecraft.core.BlockPos;

/** Wraps a netty buffer (sharing its bytes) and adds the game's encodings. */
public class FriendlyByteBuf extends DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) {
		super(source);
	}

	public static void writeVarLong(ByteBuf buf, long value) {
		while ((value & ~0x7FL) != 0) {
			buf.writeByte((int) (value & 0x7F) | 0x80);
			value >>>= 7;
		}
		buf.writeByte((int) value);
	}

	public static long readVarLong(ByteBuf buf) {
		long value = 0;
		for (int shift = 0; ; shift += 7) {
			if (shift >= 70)
				throw new IllegalStateException("VarLong too big");
			byte b = buf.readByte();
			value |= (long) (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				return value;
		}
	}

	public static void writeUtf(ByteBuf buf, CharSequence text, int maxLength) {
		if (text.length() > maxLength)
			throw new IllegalArgumentException("String too big (" + text.length() + " > " + maxLength + ")");
		byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
		writeVarLong(buf, bytes.length);
		buf.writeBytes(bytes);
	}

	public static String readUtf(ByteBuf buf, int maxLength) {
		int length = (int) readVarLong(buf);
		// Throws IllegalStateException here, where Minecraft throws netty's DecoderException.
		if (length > maxLength * 3 || length > buf.readableBytes())
			throw new IllegalStateException("String length " + length + " out of bounds");
		String text = buf.readCharSequence(length, StandardCharsets.UTF_8).toString();
		if (text.length() > maxLength)
			throw new IllegalStateException("String too long (" + text.length() + " > " + maxLength + ")");
		return text;
	}

	public FriendlyByteBuf writeVarInt(int value) {
		writeVarLong(this, value & 0xFFFFFFFFL);
		return this;
	}

	public int readVarInt() {
		// Reads up to ten bytes and keeps the low 32 bits, unlike Minecraft, which throws past
		// five bytes.
		return (int) readVarLong(this);
	}

	public FriendlyByteBuf writeVarLong(long value) {
		writeVarLong(this, value);
		return this;
	}

	public long readVarLong() {
		return readVarLong(this);
	}

	public FriendlyByteBuf writeUtf(String text, int maxLength) {
		writeUtf(this, text, maxLength);
		return this;
	}

	public String readUtf(int maxLength) {
		return readUtf(this, maxLength);
	}

	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		writeLong(pos.asLong());
		return this;
	}

	public BlockPos readBlockPos() {
		return BlockPos.of(readLong());
	}
}
