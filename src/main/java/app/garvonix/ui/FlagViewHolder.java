package app.garvonix.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.flags.IdRes;

import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor looks up in itemView each view whose bit is set in lookupMask and keeps the
 * passed view for the others.
 */
public final class FlagViewHolder extends BaseViewHolder {

  public final TextView flagNameView;
  public final TextView typeView;
  public final TextView defaultValueView;
  public final SwitchCompat defaultSwitch;
  public final EditText dynamicValueInput;
  public final SwitchCompat dynamicSwitch;
  public final ImageView clearButton;

  /**
   * Each lookup needs its bit set in lookupMask: 2 name, 4 type, 8 default text, 0x10 default
   * switch, 0x20 input, 0x40 dynamic switch, 0x80 clear.
   */
  public FlagViewHolder(View itemView, TextView flagNameView, TextView typeView,
      TextView defaultValueView, SwitchCompat defaultSwitch, EditText dynamicValueInput,
      SwitchCompat dynamicSwitch, ImageView clearButton, int lookupMask) {
    super(itemView);

    // Bits in lookupMask select which views are looked up in itemView.
    TextView tvFlagName;
    if ((lookupMask & 2) != 0) {
      tvFlagName = itemView.findViewById(IdRes.tv_flag_name);
    } else {
      tvFlagName = flagNameView;
    }
    TextView tvType;
    if ((lookupMask & 4) != 0) {
      tvType = itemView.findViewById(IdRes.tv_type);
    } else {
      tvType = typeView;
    }
    TextView tvDefaultValue;
    if ((lookupMask & 8) != 0) {
      tvDefaultValue = itemView.findViewById(IdRes.tv_default_value);
    } else {
      tvDefaultValue = defaultValueView;
    }
    SwitchCompat switchDefault;
    if ((lookupMask & 0x10) != 0) {
      switchDefault = itemView.findViewById(IdRes.switch_default);
    } else {
      switchDefault = defaultSwitch;
    }
    EditText etDynamicValue;
    if ((lookupMask & 0x20) != 0) {
      etDynamicValue = itemView.findViewById(IdRes.et_dynamic_value);
    } else {
      etDynamicValue = dynamicValueInput;
    }
    SwitchCompat switchDynamic;
    if ((lookupMask & 0x40) != 0) {
      switchDynamic = itemView.findViewById(IdRes.switch_dynamic);
    } else {
      switchDynamic = dynamicSwitch;
    }
    ImageView ivClear;
    if ((lookupMask & 0x80) != 0) {
      ivClear = itemView.findViewById(IdRes.iv_clear);
    } else {
      ivClear = clearButton;
    }

    // Any view still null, passed as null with its bit clear or missing from the layout, fails
    // here.
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    Intrinsics.checkNotNullParameter(tvFlagName, "tvFlagName");
    Intrinsics.checkNotNullParameter(tvType, "tvType");
    Intrinsics.checkNotNullParameter(tvDefaultValue, "tvDefaultValue");
    Intrinsics.checkNotNullParameter(switchDefault, "switchDefault");
    Intrinsics.checkNotNullParameter(etDynamicValue, "etDynamicValue");
    Intrinsics.checkNotNullParameter(switchDynamic, "switchDynamic");
    Intrinsics.checkNotNullParameter(ivClear, "ivClear");

    this.flagNameView = tvFlagName;
    this.typeView = tvType;
    this.defaultValueView = tvDefaultValue;
    this.defaultSwitch = switchDefault;
    this.dynamicValueInput = etDynamicValue;
    this.dynamicSwitch = switchDynamic;
    this.clearButton = ivClear;
  }
}
