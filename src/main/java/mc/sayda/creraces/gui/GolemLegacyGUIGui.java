/*
 * Registers only a container type, creraces:golem_legacy_gui, and binds its screen factory on the
 * client. It defines no message, so this screen has no action on the server. Its container reuses
 * the tablet's, reading the opener's position in the same way.
 */
package mc.sayda.creraces.gui;

import java.util.HashMap;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class GolemLegacyGUIGui {
	public static HashMap guistate = new HashMap();
	/**
	 * The constructor sets this field, and both handlers read it, so they need the holder to have
	 * been built first.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public GolemLegacyGUIGui() {
		containerType = IForgeContainerType.create(GuiContainerMod::new);
	}

	@SubscribeEvent
	public void registerContainerType(RegistryEvent.Register<ContainerType<?>> event) {
		event.getRegistry().register(containerType.setRegistryName("creraces:golem_legacy_gui"));
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void initScreen(FMLClientSetupEvent event) {
		ScreenManager.func_216911_a(containerType, GolemLegacyGUIGuiWindow::new);
	}

	public static class GuiContainerMod extends GolemGUIGui.GuiContainerMod {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			// The constructor passes this class's type so that the legacy screen factory, not the
			// tablet's, is found for it.
			super(containerType, id, inv, extraData);
		}
	}
}
