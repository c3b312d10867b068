/*
 * Unlike Minecraft's own Main, which launches the game client from its command-line arguments,
 * main here ignores its arguments and reads commands from standard input instead.
 */
package net.minecraft.client.main;

import com.mojang.blaze3d.matrix.MatrixStack;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.CreracesModVariables.PlayerVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.IForgeRegistry;

// The example, standing in for the game: loads the mod as Forge does, makes the two players of single player, and plays
// one command a line from standard input.
public class Main {
	private static final IForgeRegistry<ContainerType<?>> CONTAINERS = new IForgeRegistry<>();
	private static boolean loaded;

	public static void main(String[] args) throws Exception {
		load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			System.out.print("> " + line + "\n" + run(line));
	}

	// Finds and loads the mod once, then makes two new players.
	public static void load() throws Exception {
		if (!loaded) {
			loaded = true;
			// The class scan and the event posts here take the place of Forge's loader. Jar
			// scanning is off, so only classes outside jars are found.
			try (ScanResult scan = new ClassGraph().enableAllInfo().ignoreClassVisibility().disableJarScanning().scan()) {
				for (ClassInfo info : scan.getClassesWithFieldAnnotation(CapabilityInject.class.getName()))
					for (Field field : info.loadClass().getDeclaredFields())
						if (field.isAnnotationPresent(CapabilityInject.class))
							CapabilityManager.INSTANCE.injects.add(field);
				for (ClassInfo info : scan.getClassesWithAnnotation(Mod.class.getName()))
					info.loadClass().newInstance();
				for (ClassInfo info : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class.getName()))
					MinecraftForge.EVENT_BUS.register(info.loadClass());
			}
			IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
			modBus.post(new RegistryEvent.Register<>(CONTAINERS));
			modBus.post(new FMLCommonSetupEvent());
			modBus.post(new FMLClientSetupEvent());
		}
		Minecraft mc = Minecraft.func_71410_x();
		mc.func_147108_a(null);
		mc.field_71439_g = new PlayerEntity(new World(true));
		mc.serverPlayer = new ServerPlayerEntity(new World(false));
	}

	// Plays one command and returns what it prints: the open screen's draw calls after open, click and key, then both
	// players' variables.
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static String run(String command) throws Exception {
		String[] w = command.trim().split("\\s+");
		Minecraft mc = Minecraft.func_71410_x();
		PlayerEntity player = mc.field_71439_g;
		String out = "";
		if (w[0].equals("vars")) {
			for (int i = 1; i < w.length; i++)
				PlayerVariables.class.getField(w[i].split("=")[0]).setDouble(variables(mc.serverPlayer), Double.parseDouble(w[i].split("=")[1]));
			variables(mc.serverPlayer).syncPlayerVariables(mc.serverPlayer);
		} else if (w[0].equals("open")) {
			ContainerType<?> type = CONTAINERS.getValue(new ResourceLocation("creraces", w[1]));
			BlockPos pos = new BlockPos((int) player.func_226277_ct_(), (int) player.func_226278_cu_(), (int) player.func_226281_cx_());
			Container container = type.create(1, player.field_71071_by, new PacketBuffer(Unpooled.buffer()).func_179255_a(pos));
			ScreenManager.IScreenFactory factory = ScreenManager.FACTORIES.get(type);
			mc.func_147108_a(factory.create(container, player.field_71071_by, new StringTextComponent(w[1])));
		} else if (w[0].equals("click") && mc.field_71462_r != null) {
			mc.field_71462_r.func_231044_a_(Integer.parseInt(w[1]), Integer.parseInt(w[2]), 0);
		} else if (w[0].equals("key") && mc.field_71462_r != null) {
			mc.field_71462_r.func_231046_a_(Integer.parseInt(w[1]), 0, 0);
		} else if (w[0].equals("attack")) {
			LivingEntity target = new LivingEntity(mc.serverPlayer.field_70170_p);
			MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(target, DamageSource.func_76365_a(mc.serverPlayer), 1));
			out = "target fire ticks: " + target.fireTicks + "\n";
		}
		SimpleChannel.deliver();
		if (w[0].matches("open|click|key")) {
			MatrixStack ms = new MatrixStack();
			if (mc.field_71462_r != null)
				mc.field_71462_r.func_230430_a_(ms, 0, 0, 0);
			out = ms.drawn.isEmpty() ? "no screen open\n" : "  " + String.join("\n  ", ms.drawn) + "\n";
		}
		for (PlayerEntity side : new PlayerEntity[] { mc.serverPlayer, player }) {
			out += side == player ? "client" : "server";
			for (Field field : PlayerVariables.class.getFields())
				out += " " + field.getName() + "=" + String.valueOf(field.getDouble(variables(side))).replaceAll("\\.0$", "");
			out += "\n";
		}
		return out;
	}

	public static PlayerVariables variables(PlayerEntity player) {
		return player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
