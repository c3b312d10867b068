package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

// Stand-in for Minecraft's PacketBuffer over a netty ByteBuf.
public class PacketBuffer {
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf buf) {
		this.buf = buf;
	}

	public ByteBuf writeInt(int value) {
		return buf.writeInt(value);
	}

	public int readInt() {
		return buf.readInt();
	}

	/**
	 * Three ints here, unlike Minecraft, which packs the position into one long.
	 */
	public PacketBuffer func_179255_a(BlockPos pos) {
		buf.writeInt(pos.func_177958_n()).writeInt(pos.func_177956_o()).writeInt(pos.func_177952_p());
		return this;
	}

	public BlockPos func_179259_c() {
		return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
	}

	/**
	 * Writes a count and key-double pairs, not Minecraft's NBT format.
	 */
	public PacketBuffer func_150786_a(CompoundNBT nbt) {
		buf.writeInt(nbt.values.size());
		for (Map.Entry<String, Double> e : nbt.values.entrySet()) {
			byte[] key = e.getKey().getBytes(StandardCharsets.UTF_8);
			buf.writeInt(key.length).writeBytes(key).writeDouble(e.getValue());
		}
		return this;
	}

	public CompoundNBT func_150793_b() {
		CompoundNBT nbt = new CompoundNBT();
		for (int n = buf.readInt(); n > 0; n--) {
			byte[] key = new byte[buf.readInt()];
			buf.readBytes(key);
			nbt.func_74780_a(new String(key, StandardCharsets.UTF_8), buf.readDouble());
		}
		return nbt;
	}
}
