// Stand-in for Forge 36 (not the real game): event bus that runs its listeners by priority, HIGHEST first.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private final List<Listener> listeners = new ArrayList<>();
	private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

	@Override
	public synchronized void register(Object target) {
		if (!registered.add(target))
			return;
		boolean statics = target instanceof Class;
		Set<String> seen = new HashSet<>();
		for (Class<?> c = statics ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			// Declared methods of each class are scanned, so non-public @SubscribeEvent methods
			// are registered too. Forge scans only public methods, through getMethods.
			for (Method m : c.getDeclaredMethods()) {
				if (m.isSynthetic() || m.isBridge() || Modifier.isStatic(m.getModifiers()) != statics)
					continue;
				if (!seen.add(m.getName() + Arrays.toString(m.getParameterTypes())))
					continue;
				SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
				if (sub != null)
					addMethod(statics ? null : target, m, sub);
			}
		}
	}

	private void addMethod(final Object owner, final Method m, SubscribeEvent sub) {
		Class<?>[] params = m.getParameterTypes();
		if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
			throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event");
		Type filter = null;
		Type param = m.getGenericParameterTypes()[0];
		if (GenericEvent.class.isAssignableFrom(params[0]) && param instanceof ParameterizedType) {
			filter = ((ParameterizedType) param).getActualTypeArguments()[0];
			if (filter instanceof ParameterizedType)
				filter = ((ParameterizedType) filter).getRawType();
			// Any type argument that is not a class, such as a bounded wildcard, becomes null
			// here, so the listener receives every generic type. Forge turns only a plain
			// unbounded wildcard into null.
			if (!(filter instanceof Class))
				filter = null;
		}
		m.setAccessible(true);
		add(new Listener(params[0], filter, sub.priority(), sub.receiveCanceled(), new Consumer<Event>() {
			@Override
			public void accept(Event event) {
				try {
					m.invoke(owner, event);
				} catch (InvocationTargetException e) {
					Throwable cause = e.getCause();
					if (cause instanceof RuntimeException)
						throw (RuntimeException) cause;
					if (cause instanceof Error)
						throw (Error) cause;
					throw new RuntimeException(cause);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}));
	}

	@Override
	@SuppressWarnings("unchecked")
	public synchronized <T extends Event> void addListener(Consumer<T> consumer) {
		Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
		if (type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type))
			throw new IllegalStateException("Cannot resolve the event type of listener " + consumer);
		if (GenericEvent.class.isAssignableFrom(type))
			throw new IllegalArgumentException("Generic event " + type.getName() + " needs a @SubscribeEvent method with its generic type");
		add(new Listener(type, null, EventPriority.NORMAL, false, (Consumer<Event>) consumer));
	}

	private void add(Listener listener) {
		int at = listeners.size();
		while (at > 0 && listeners.get(at - 1).priority.ordinal() > listener.priority.ordinal())
			at--;
		listeners.add(at, listener);
	}

	@Override
	public boolean post(Event event) {
		List<Listener> now;
		synchronized (this) {
			now = new ArrayList<>(listeners);
		}
		for (Listener l : now) {
			if (!l.eventType.isInstance(event))
				continue;
			if (l.filter != null && ((GenericEvent<?>) event).getGenericType() != l.filter)
				continue;
			event.setPhase(l.priority);
			if (event.isCancelable() && event.isCanceled() && !l.receiveCanceled)
				continue;
			l.call.accept(event);
		}
		return event.isCancelable() && event.isCanceled();
	}

	private static final class Listener {
		final Class<?> eventType;
		final Type filter;
		final EventPriority priority;
		final boolean receiveCanceled;
		final Consumer<Event> call;

		Listener(Class<?> eventType, Type filter, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
			this.eventType = eventType;
			this.filter = filter;
			this.priority = priority;
			this.receiveCanceled = receiveCanceled;
			this.call = call;
		}
	}
}
