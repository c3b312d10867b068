package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Stand-in for Forge's CapabilityManager: a registered capability fills the @CapabilityInject fields that name its type.
public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();
	// The host's scan puts the @CapabilityInject fields here.
	public final List<Field> injects = new ArrayList<>();

	/**
	 * No check for a second registration, unlike Forge, which throws.
	 */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		Capability<T> capability = new Capability<>(storage, factory);
		for (Field field : injects)
			if (field.getAnnotation(CapabilityInject.class).value() == type)
				try {
					field.setAccessible(true);
					field.set(null, capability);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
	}
}
