// Host stand-in (Minecraft): block positions; packed into a long as x (26 bits), z (26 bits), y (12 bits).
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
	public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of((buf, pos) -> buf.writeLong(pos.asLong()),
			buf -> BlockPos.of(buf.readLong()));

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public static long asLong(int x, int y, int z) {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | y & 0xFFF;
	}

	public long asLong() {
		return asLong(x, y, z);
	}

	public static BlockPos of(long packed) {
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static BlockPos containing(Vec3 v) {
		return containing(v.x, v.y, v.z);
	}

	/** Every position in the box between the two corners, x fastest; one mutable position is reused. */
	public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
		int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
		int nx = Math.abs(a.x - b.x) + 1, ny = Math.abs(a.y - b.y) + 1, total = nx * ny * (Math.abs(a.z - b.z) + 1);
		return () -> new Iterator<>() {
			private final MutableBlockPos pos = new MutableBlockPos();
			private int i;

			public boolean hasNext() {
				return i < total;
			}

			public BlockPos next() {
				if (i >= total)
					throw new NoSuchElementException();
				int n = i++;
				return pos.set(x0 + n % nx, y0 + n / nx % ny, z0 + n / (nx * ny));
			}
		};
	}

	/**
	 * This stub always makes a new position, while Minecraft returns this when every step is zero.
	 */
	public BlockPos offset(int dx, int dy, int dz) {
		return new BlockPos(x + dx, y + dy, z + dz);
	}

	public BlockPos above() {
		return above(1);
	}

	public BlockPos above(int n) {
		return offset(0, n, 0);
	}

	public BlockPos below() {
		return below(1);
	}

	public BlockPos below(int n) {
		return offset(0, -n, 0);
	}

	public BlockPos relative(Direction d) {
		return offset(d.getStepX(), d.getStepY(), d.getStepZ());
	}

	/** Squared distance from this block's centre to the point. */
	public double distToCenterSqr(Vec3 p) {
		double dx = x + 0.5 - p.x, dy = y + 0.5 - p.y, dz = z + 0.5 - p.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public BlockPos immutable() {
		return this;
	}

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() {
			super(0, 0, 0);
		}

		public MutableBlockPos set(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		@Override
		public BlockPos immutable() {
			return new BlockPos(x, y, z);
		}
	}
}
