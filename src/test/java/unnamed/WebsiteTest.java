/*
 * Checks that main-menu item 4 asks the platform to open the game's site, as seen in
 * MicroEmulator's log, and ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.Test;

/** J15 */
public class WebsiteTest {
    @Test
    public void websiteItemRequestsTheSiteAndQuits() {
        menu();
        open(4);
        waitUntil(5000, () -> quit() ? Boolean.TRUE : null);
        waitUntil(5000, () -> log.toString().contains("handle the following URL: http://wap.games.example") ? log : null);
    }
}
