/*
 * Backend stand-in: every area the server registers at start. A change that adds endpoints adds
 * its area class here.
 */
package server;

import java.util.Arrays;
import java.util.List;

public class Areas {
    static List<Area> all() {
        return Arrays.asList(
                new Downloads(),
                new HomeArea(),
                new HouseArea(),
                new SearchArea(),
                new MineArea(),
                new MessageArea(),
                new ServiceArea(),
                new CheckinArea(),
                new CheckoutArea(),
                new MyArea(),
                new WalletArea(),
                new FilingArea(),
                new LockArea(),
                new LoginArea(),
                new DetailArea(),
                new SignArea(),
                new PayArea(),
                new PayServiceArea());
    }
}
