/*
 * A Bukkit plugin that gives each online player a rank label and a sidebar scoreboard. The label
 * goes into the tab list, display name and custom name, and is picked by the first permission that
 * matches. The sidebar shows that rank, the online/max count, and forum and TeamSpeak text read
 * from the config. On enable it loads the config before registering itself as a listener. Each
 * join or quit schedules a task one tick later that rebuilds every online player's scoreboard.
 */
package chat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Prefix extends JavaPlugin implements Listener {
	
	/**
	 * Fallback values, replaced by initConfig; setScoreboard reads these fields on every rebuild.
	 */
	private String ServerName = "§7» §bDeinServer §7« "; 
	private String Forum = "§fDeinForum.de";
	private String Teamspeak = "§fDeinTS.de";
	
/**
 * Reloads from disk, writes any missing keys with the defaults while keeping existing values, then
 * copies the resulting values into the fields.
 */
private void initConfig() {
	
		reloadConfig();
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("plugin.ServerName", "§7» §bDeinServer §7« "); 
		getConfig().addDefault("plugin.Forum", "§fDeinForum.de");
		getConfig().addDefault("plugin.Teamspeak", "§fDeinTS.de");
		saveConfig();
		
		ServerName = getConfig().getString("plugin.ServerName");
		Forum= getConfig().getString("plugin.Forum");
		Teamspeak = getConfig().getString("plugin.Teamspeak");

	}

	/**
	 * Config is loaded before events are registered, so no join handler can run with the fields
	 * still unloaded.
	 */
	public void onEnable(){
		initConfig();
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	
	/**
	 * Builds a fresh scoreboard on every call, with sidebar lines sorted by score from 11 at the
	 * top down to 0. Entries are keyed by their text, so the blank lines need distinct strings
	 * ("§a ", "§b ", "§c ", "") or they would merge into one line.
	 */
	public void setScoreboard(Player p) { 
		
		ScoreboardManager sm = Bukkit.getScoreboardManager();
		Scoreboard board = sm.getNewScoreboard();
		Objective o = board.registerNewObjective("test", "dummy");
		
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		o.setDisplayName(ServerName);
		
		Score blank2 = o.getScore("§a ");
		blank2.setScore(11);
		
		Score rang = o.getScore("§cRang:");
		rang.setScore(10);
		
		
		// Checks run in order and the first match wins, so a player holding both Prefix.gamer and
		// Prefix.admin is shown as Gamer.
		if (p.hasPermission("Prefix.owner")) {
			p.setPlayerListName("§4Owner: " + " " + p.getName());
			p.setDisplayName("§4Owner: " + " " + p.getName());
			p.setCustomName("§4Owner: " + " " + p.getName());	
			Score gruppe = o.getScore("§4Owner");
			gruppe.setScore(9);
			
		}else if (p.hasPermission("Prefix.dev")) {
			p.setPlayerListName("§bDev: " + " " + p.getName());
			p.setDisplayName("§bDev: " + " " + p.getName());
			p.setCustomName("§bDev: " + " " + p.getName());	
			Score gruppe = o.getScore("§bDeveloper");
			gruppe.setScore(9);
			
		}else if (p.hasPermission("Prefix.vip")) {
			p.setPlayerListName("§6VIP: " + " " + p.getName());
			p.setDisplayName("§6VIP: " + " " + p.getName());
			p.setCustomName("§6VIP: " + " " + p.getName());		
			Score gruppe = o.getScore("§6VIP");
			gruppe.setScore(9);
			
		}else if (p.hasPermission("Prefix.vip+")) {
			p.setPlayerListName("§6VIP+: " + " " + p.getName());
			p.setDisplayName("§6VIP+ " + " " + p.getName());	
			p.setCustomName("§6VIP+ " + " " + p.getName());
			Score gruppe = o.getScore("§6VIP+");
			gruppe.setScore(9);
			
		}else if (p.hasPermission("Prefix.gamer")) {
			p.setPlayerListName("§5Gamer: " + " " + p.getName());
			p.setDisplayName("§5Gamer: " + " " + p.getName());	
			p.setCustomName("§5Gamer: " + " " + p.getName());	
			Score gruppe = o.getScore("§5Gamer");
			gruppe.setScore(9);
			
		}else if (p.hasPermission("Prefix.admin")) {
			p.setPlayerListName("§cAdmin: " + " " + p.getName());
			p.setDisplayName("§cAdmin: " + " " + p.getName());	
			p.setCustomName("§cAdmin " + " " + p.getName());
			Score gruppe = o.getScore("§cAdmin");
			gruppe.setScore(9);
			
		}else if (p.hasPermission("Prefix.sup")) {
			p.setPlayerListName("§bSup: " + " " + p.getName());
			p.setDisplayName("§bSup: " + " " + p.getName());	
			p.setCustomName("§bSup: " + " " + p.getName());
			Score gruppe = o.getScore("§bSupporter");
			gruppe.setScore(9);
			
		}else if (p.hasPermission("Prefix.builder")) {
			p.setPlayerListName("§3Builder: " + " " + p.getName());
			p.setDisplayName("§3Builder: " + " " + p.getName());	
			p.setCustomName("§3Builder: " + " " + p.getName());	
			Score gruppe = o.getScore("§3Builder");
			gruppe.setScore(9);
			
		}else {
			p.setPlayerListName("§8Spieler: " + " " + p.getName());
			p.setDisplayName("§8Spieler: " + " " + p.getName());	
			p.setCustomName("§8Spieler: " + " " + p.getName());	
			 Score gruppe = o.getScore("§8Spieler");
			 gruppe.setScore(9);

		}
		
		 Score blank1 = o.getScore("§b ");
		 blank1.setScore(8);		
		 
		 Score Online = o.getScore("§cOnline: ");
		 Online.setScore(7);
		 
		 // The count is captured when the board is built, so it only stays current because every
		 // join and quit rebuilds all boards.
		 Score OnlineCount = o.getScore("§f" + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers());
		 OnlineCount.setScore(6);
		 
		 Score blank = o.getScore("§c ");
		 blank.setScore(5);

		 Score Forum = o.getScore("§cForum:");
		 Forum.setScore(4);
		 
		 // The local Score named Forum shadows the field, so "this." is needed to read the
		 // configured forum text.
		 Score ForumA = o.getScore(this.Forum);
		 ForumA.setScore(3);
		 
		 Score leer = o.getScore("");
		 leer.setScore(2);

		 Score TS = o.getScore("§cTeamSpeak:");
		 TS.setScore(1);
		 
		 Score TSA = o.getScore(Teamspeak);
		 TSA.setScore(0);
		 
		 p.setScoreboard(board);
		 
	} 
	
	  
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		 // Runs one tick after the event, so the online list already includes the joining player
		 // when every board is rebuilt.
		 new BukkitRunnable() {
	            public void run() {
	                for (Player all : Bukkit.getOnlinePlayers()) {
	                    setScoreboard(all);
				} 
	            }
		 }.runTaskLater(this, 1);
	} 
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		 // Delayed one tick so the rebuild runs after the quit event, letting the online count
		 // reflect the departure.
		 new BukkitRunnable() {
	            public void run() {
	                for (Player all : Bukkit.getOnlinePlayers()) {
	                    setScoreboard(all);
				} 
	            }
		 }.runTaskLater(this, 1);
		
		
	}
	
	
}
