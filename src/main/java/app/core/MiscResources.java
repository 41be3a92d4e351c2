/*
 * Holds seven int constants in the same form as the drawable ids, with values rising by one per
 * field from 2131886080 to 2131886086 in declaration order.
 */
package app.core;

public final class MiscResources {
    public static final int provider_paths = 2131886080;

    public static final int remote_config_defaults = 2131886081;

    public static final int standalone_badge = 2131886082;

    public static final int standalone_badge_gravity_bottom_end = 2131886083;

    public static final int standalone_badge_gravity_bottom_start = 2131886084;

    public static final int standalone_badge_gravity_top_start = 2131886085;

    public static final int standalone_badge_offset = 2131886086;
}
