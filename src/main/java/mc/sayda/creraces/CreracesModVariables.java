/*
 * Keeps ten numeric values for each player in a Forge capability and copies the server's values to
 * that player's client. Common setup registers the capability with its NBT storage and a default
 * of all zeros, and Forge then injects PLAYER_VARIABLES_CAPABILITY. After that, the provider
 * attaches one lazily built instance to each player entity. syncPlayerVariables writes the server
 * copy through the storage into a PlayerVariablesSyncMessage. The client handler reads that
 * compound back through the same storage into the local player's instance, so the keys written and
 * the keys read must stay identical.
 */
package mc.sayda.creraces;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class CreracesModVariables {
	/**
	 * This field stays null until Forge injects the capability that init registers. The provider,
	 * the storage calls and the sync handler all dereference it, so none of them may run before
	 * that point.
	 */
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	public CreracesModVariables() {
		// The message uses discriminator 0, and the screen classes use 1 and 2. Each index must be
		// unique on the shared channel, or the two message types would be confused.
		CreracesMod.PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer,
				PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		// PlayerVariables::new supplies getDefaultInstance, so every newly attached player starts
		// with all ten values at 0.
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}

	/**
	 * The annotation registers the class's static handler on the Forge event bus, which is where
	 * the attach event for entities is posted.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players receive the variables; every other entity gets no provider, so its
			// capability lookup comes back empty.
			if (event.getObject() instanceof PlayerEntity)
				event.addCapability(new ResourceLocation("creraces", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * The bound method reference reads PLAYER_VARIABLES_CAPABILITY when the provider is built,
		 * so building one before injection throws a NullPointerException. The LazyOptional makes
		 * the instance on first use, giving one instance per player.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability, on any side, gets an empty result; the side argument is never
			// looked at.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			// All ten fields are written as doubles under their own names. readNBT reads the same
			// keys, so adding or renaming a field means changing both methods.
			CompoundNBT nbt = new CompoundNBT();
			nbt.func_74780_a("Skill1Level", instance.Skill1Level);
			nbt.func_74780_a("Skill2Level", instance.Skill2Level);
			nbt.func_74780_a("Skill3Level", instance.Skill3Level);
			nbt.func_74780_a("Skill4Level", instance.Skill4Level);
			nbt.func_74780_a("Skill5Level", instance.Skill5Level);
			nbt.func_74780_a("SkillPoints", instance.SkillPoints);
			nbt.func_74780_a("SkillSelect", instance.SkillSelect);
			nbt.func_74780_a("PassiveStacks", instance.PassiveStacks);
			nbt.func_74780_a("A1CD", instance.A1CD);
			nbt.func_74780_a("UltimateCooldown", instance.UltimateCooldown);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// The cast assumes the compound that writeNBT produced. A key that is absent reads as
			// 0, because getDouble returns 0 for missing keys.
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.Skill1Level = nbt.func_74769_h("Skill1Level");
			instance.Skill2Level = nbt.func_74769_h("Skill2Level");
			instance.Skill3Level = nbt.func_74769_h("Skill3Level");
			instance.Skill4Level = nbt.func_74769_h("Skill4Level");
			instance.Skill5Level = nbt.func_74769_h("Skill5Level");
			instance.SkillPoints = nbt.func_74769_h("SkillPoints");
			instance.SkillSelect = nbt.func_74769_h("SkillSelect");
			instance.PassiveStacks = nbt.func_74769_h("PassiveStacks");
			instance.A1CD = nbt.func_74769_h("A1CD");
			instance.UltimateCooldown = nbt.func_74769_h("UltimateCooldown");
		}
	}

	/**
	 * Every value, including levels, counts and cooldowns, is a double and starts at 0. The sync
	 * copies the whole set every time, never just the changed fields.
	 */
	public static class PlayerVariables {
		public double Skill1Level = 0;
		public double Skill2Level = 0;
		public double Skill3Level = 0;
		public double Skill4Level = 0;
		public double Skill5Level = 0;
		public double SkillPoints = 0;
		public double SkillSelect = 0;
		public double PassiveStacks = 0;
		public double A1CD = 0;
		public double UltimateCooldown = 0;

		/**
		 * Only a ServerPlayerEntity sends, so a call made on the client copy does nothing. The
		 * storage is called with a null side, which the storage ignores.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayerEntity)
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity),
						new PlayerVariablesSyncMessage((CompoundNBT) PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, this, null)));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final CompoundNBT data;

		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			// Reads the compound in the form that buffer wrote it, so the encoder and the decoder
			// must stay symmetric.
			this.data = buffer.func_150793_b();
		}

		public PlayerVariablesSyncMessage(CompoundNBT data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			buffer.func_150786_a(message.data);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			// enqueueWork moves the read onto the client's main thread. The values land in
			// Minecraft's local player. If that player has no capability, ifPresent skips the
			// update silently.
			contextSupplier.get().enqueueWork(() -> Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(variables -> PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, variables, null, message.data)));
		}
	}
}
