// Stand-in for a Minecraft server's scheduler, written for this plugin (see README); not a real server.
package standin;

import java.util.ArrayList;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Tasks run only as the clock advances, one tick at a time, in the order they were scheduled,
 * so a run is the same every time.
 */
public class StandInScheduler implements BukkitScheduler {
	private final StandInServer server;
	private final TreeMap<Integer, Task> tasks = new TreeMap<Integer, Task>();
	private int nextId = 1;
	private long currentTick;

	private static class Task {
		final Runnable runnable;
		final long period;
		long due;

		Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	StandInScheduler(StandInServer server) {
		this.server = server;
	}

	private int schedule(Runnable runnable, long delay, long period) {
		tasks.put(nextId, new Task(runnable, currentTick + Math.max(1, delay), period));
		return nextId++;
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0);
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	@Override
	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	long getCurrentTick() {
		return currentTick;
	}

	void cancelAll() {
		tasks.clear();
	}

	/** Moves the clock one tick on and runs each task due then. */
	void tick() {
		currentTick++;
		for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task == null || task.due != currentTick) {
				continue;
			}
			if (task.period > 0) {
				task.due += task.period;
			} else {
				tasks.remove(id);
			}
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				server.print("! task " + id + " failed: " + e);
			}
		}
	}
}
