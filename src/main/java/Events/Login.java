package Events;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Holds the names of the players still in the game, which Countdown fills on join. A player who
 * joins before the game starts is put into the pregame list.
 */
public class Login implements Listener {
	
	public static ArrayList<String> PlayerCount = new ArrayList<String>();
	ArrayList<String> pregamehandle = BlockHandler.pregamehandle;
	ArrayList<String> started = Countdown.started;
	
	@EventHandler
	public void join(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// The started list stays empty until the game starts.
		if (started.isEmpty()) {
			pregamehandle.add(p.getName());
		}
	}
}
