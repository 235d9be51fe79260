// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	/** Used by the events that implement Cancellable; the server heeds it on those alone. */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
