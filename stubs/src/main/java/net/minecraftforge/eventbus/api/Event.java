// Stand-in for Forge 36 (not the real game): event base with cancelling and the phase now running.
package net.minecraftforge.eventbus.api;

public class Event {
	private boolean canceled;
	private EventPriority phase;

	public Event() {
	}

	public boolean isCancelable() {
		for (Class<?> c = getClass(); c != null; c = c.getSuperclass())
			if (c.isAnnotationPresent(Cancelable.class))
				return true;
		return false;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		if (!isCancelable())
			throw new UnsupportedOperationException("Event " + getClass().getName() + " is not @Cancelable");
		canceled = cancel;
	}

	public EventPriority getPhase() {
		return phase;
	}

	public void setPhase(EventPriority value) {
		phase = value;
	}
}
