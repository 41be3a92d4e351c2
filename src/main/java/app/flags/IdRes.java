package app.flags;

import com.lorvevia.funmurojaah.R;

/**
 * View ids of the flags editor under the name its code imports; the values are the ones aapt
 * generates in the app's R.id.
 */
public final class IdRes {
    /**
     * Renaming an id in the layouts must be mirrored here, or this constant stops compiling.
     */
    public static final int et_dynamic_value = R.id.et_dynamic_value;
    public static final int iv_clear = R.id.iv_clear;
    public static final int switch_default = R.id.switch_default;
    public static final int switch_dynamic = R.id.switch_dynamic;
    public static final int tv_default_value = R.id.tv_default_value;
    public static final int tv_flag_name = R.id.tv_flag_name;
    public static final int tv_group_name = R.id.tv_group_name;
    public static final int tv_type = R.id.tv_type;

    /**
     * The class holds only constants and cannot be instantiated from outside.
     */
    private IdRes() {
    }
}
