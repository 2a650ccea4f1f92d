// Stand-in for Forge 36 (not the real game): holder of a registered object.
package net.minecraftforge.fml;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
	private final T value;

	/** Stand-in plumbing: a holder already filled with its object. */
	public RegistryObject(T value) {
		this.value = value;
	}

	@Override
	public T get() {
		return value;
	}
}
