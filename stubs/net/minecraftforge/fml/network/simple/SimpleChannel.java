package net.minecraftforge.fml.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

// Stand-in for Forge's SimpleChannel: a message goes out as its index and encoded bytes, and is decoded and handled on the
// other side when the host next hands on the packets sent.
public class SimpleChannel {
	private static final Queue<Runnable> SENT = new ArrayDeque<>();
	private final Map<Class<?>, BiConsumer<Object, ByteBuf>> encoders = new HashMap<>();
	private final Map<Byte, BiConsumer<PacketBuffer, NetworkEvent.Context>> handlers = new HashMap<>();

	public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
		encoders.put(type, (message, bytes) -> encoder.accept(type.cast(message), new PacketBuffer(bytes.writeByte(index))));
		handlers.put((byte) index, (buffer, context) -> handler.accept(decoder.apply(buffer), () -> context));
	}

	public <MSG> void sendToServer(MSG message) {
		send(message, Minecraft.func_71410_x().serverPlayer);
	}

	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		// The target is ignored, unlike Forge, which sends only to the players it names.
		send(message, null);
	}

	private void send(Object message, ServerPlayerEntity sender) {
		ByteBuf bytes = Unpooled.buffer();
		encoders.get(message.getClass()).accept(message, bytes);
		SENT.add(() -> handlers.get(bytes.readByte()).accept(new PacketBuffer(bytes), new NetworkEvent.Context(sender)));
	}

	// The host: hands on every packet sent, and those sent meanwhile, as a tick of the game does.
	public static void deliver() {
		for (Runnable packet; (packet = SENT.poll()) != null;)
			packet.run();
	}
}
