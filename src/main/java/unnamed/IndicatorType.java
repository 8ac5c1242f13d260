/* The privacy indicators a whitelist can hide, each with its tab title and the preference key of its set. */
package unnamed;

import fr.telvatia.locationindicatorwhitelist.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IndicatorType {
    LOCATION(R.string.tab_location, "location"),
    CAMERA(R.string.tab_camera, "camera"),
    MICROPHONE(R.string.tab_microphone, "microphone");

    public static final EnumEntries<IndicatorType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final int titleRes;
    public final String prefKey;

    IndicatorType(int titleRes, String prefKey) {
        this.titleRes = titleRes;
        this.prefKey = prefKey;
    }
}
