/*
 * Entry point of the mod. It builds the one network channel that all messages share. The
 * constructor creates the variables holder and the three screen holders and registers each on the
 * mod event bus, so their registry and setup handlers run later in loading. Their constructors
 * also add the channel's messages, so they must be built here, before any packet is sent.
 */
package mc.sayda.creraces;

import mc.sayda.creraces.gui.GolemGUIGui;
import mc.sayda.creraces.gui.GolemInfoGUIGui;
import mc.sayda.creraces.gui.GolemLegacyGUIGui;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("creraces")
public class CreracesMod {
	public static final Logger LOGGER = LogManager.getLogger(CreracesMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The client and the server accept each other only when both report the same protocol string,
	 * "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("creraces", "creraces"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public CreracesMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		bus.register(new CreracesModVariables());
		bus.register(new GolemGUIGui());
		bus.register(new GolemInfoGUIGui());
		bus.register(new GolemLegacyGUIGui());
	}
}
