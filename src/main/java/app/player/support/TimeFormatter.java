/*
 * Stateless: partial seconds are truncated, so 2999 ms gives "00:02", and minutes are not capped,
 * so 6000000 ms gives "100:00".
 */
package app.player.support;

import java.util.Locale;

/**
 * Formats playback positions for Player's time views.
 */
public class TimeFormatter {

    /**
     * Gives minutes and seconds as "mm:ss", two digits each: 65000 gives "01:05".
     */
    public String formatTime(long milliseconds) {
        long seconds = milliseconds / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
