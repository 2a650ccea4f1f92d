// Stand-in for Minecraft 1.16.5 (not the real game): list without nulls.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> items;

	private NonNullList(List<E> items) {
		this.items = items;
	}

	// A list that grows as elements are added.
	public static <E> NonNullList<E> func_191196_a() {
		return new NonNullList<E>(new ArrayList<E>());
	}

	// A fixed-size list, every slot holding the given element.
	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> func_191197_a(int size, E fill) {
		Objects.requireNonNull(fill);
		Object[] slots = new Object[size];
		Arrays.fill(slots, fill);
		// Clearing this fixed list throws here; the game refills each slot.
		return new NonNullList<E>((List<E>) Arrays.asList(slots));
	}

	@Override
	public E get(int index) {
		return items.get(index);
	}

	@Override
	public E set(int index, E element) {
		return items.set(index, Objects.requireNonNull(element));
	}

	@Override
	public void add(int index, E element) {
		items.add(index, Objects.requireNonNull(element));
	}

	@Override
	public E remove(int index) {
		return items.remove(index);
	}

	@Override
	public int size() {
		return items.size();
	}
}
