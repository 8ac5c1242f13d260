/* The privacy indicators a whitelist can hide, each with its tab title and the preference key of its set. */
package unnamed;

import fr.telvatia.locationindicatorwhitelist.R;

public enum IndicatorType {
    LOCATION(R.string.tab_location, "location"),
    CAMERA(R.string.tab_camera, "camera"),
    MICROPHONE(R.string.tab_microphone, "microphone");

    public static final EntryList ENTRIES = new EntryList(values());

    public final int titleRes;
    public final String prefKey;

    IndicatorType(int titleRes, String prefKey) {
        this.titleRes = titleRes;
        this.prefKey = prefKey;
    }
}
