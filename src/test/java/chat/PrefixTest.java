/*
 * Drives the plugin through the stub Server, which enables it on construction after @Before
 * removes the old config file. The tests check the config it writes and merges, each player's list
 * name as rank plus name, and the sidebar lines, read title first.
 */
package chat;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;

public class PrefixTest {
	private final Path config = Path.of("target/plugins/Prefix/config.yml");
	private Server server;

	@Before
	public void enable() throws Exception {
		Files.deleteIfExists(config);
		server = new Server(new File("target"));
	}

	@Test
	public void enableWritesTheMissingDefaultsAndKeepsTheValuesGiven() throws Exception {
		String defaults = "  Forum: §fDeinForum.de\n  Teamspeak: §fDeinTS.de\n";
		assertEquals("plugin:\n  ServerName: '§7» §bDeinServer §7« '\n" + defaults, Files.readString(config));
		Files.writeString(config, "plugin:\n  ServerName: §aMein\n");
		// Enabling again reloads the edited file: the given ServerName stays, and only the missing
		// Forum and Teamspeak entries are written back.
		Player player = new Server(new File("target")).join(new Player("P"));
		assertEquals("plugin:\n  ServerName: §aMein\n" + defaults, Files.readString(config));
		assertEquals("§aMein", player.getScoreboard().sidebar().get(0));
	}

	@Test
	public void joinGivesEveryPlayerPrefixAndSidebar() throws Exception {
		Player alice = server.join(new Player("Alice", "Prefix.owner"));
		server.join(new Player("Bob"));
		assertEquals("§7» §bDeinServer §7« |§a |§cRang:|§4Owner|§b |§cOnline: |§f2/20|§c |§cForum:|§fDeinForum.de||§cTeamSpeak:|§fDeinTS.de", String.join("|", alice.getScoreboard().sidebar()));
		assertEquals("§4Owner:  Alice", alice.getPlayerListName());
	}

	@Test
	public void quitRebuildsTheSidebarWithTheLowerCount() throws Exception {
		Player alice = server.join(new Player("Alice"));
		server.join(new Player("Bob"));
		server.quit("Bob");
		assertEquals("§f1/20", alice.getScoreboard().sidebar().get(6));
	}

	@Test
	public void firstMatchingPermissionSetsTheRank() throws Exception {
		String[][] ranks = {{"dev", "§bDev"}, {"vip", "§6VIP"}, {"vip+", "§6VIP+"}, {"gamer", "§5Gamer"}, {"admin", "§cAdmin"},
				{"sup", "§bSup"}, {"builder", "§3Builder"}, {"", "§8Spieler"}, {"vip Prefix.vip+", "§6VIP"}};
		for (String[] rank : ranks) {
			// Splitting turns the last case into Prefix.vip plus Prefix.vip+, and the expected
			// §6VIP shows vip is checked first; the empty rank gives just Prefix., which matches
			// nothing and falls back to §8Spieler.
			assertEquals(rank[1] + ":  P", server.join(new Player("P", ("Prefix." + rank[0]).split(" "))).getPlayerListName());
		}
	}
}
