/*
 * Checks text typed into a row's newValueEt and keeps the item's value and the view model's
 * overwrite flag in step with it. Null or empty text clears the flag. For analog items, a non-null
 * Float from m_2.a0 is range-checked. Out of range sets background 2131165368, clears the flag and
 * still stores the typed number. In range, an expanded analog item stores the number, and an
 * expanded string item stores the text and, for two address names, validates the dotted form.
 */
package app.config;

import android.text.Editable;
import android.text.TextWatcher;

import app.device.model.FunctionDataForConfig;
import app.item.ExpandState;
import app.item.ExpandableItem;
import app.ui.binding.ParameterItemBinding;

import g3.m_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.appcompat.widget.AppCompatEditText;

public final class ValueTextWatcher implements TextWatcher {
    public final ParameterItemBinding binding;
    public final ParameterListAdapter owner;
    public final ExpandableItem model;

    public ValueTextWatcher(
            ParameterListAdapter owner,
            ExpandableItem model,
            ParameterItemBinding binding
    ) {
        this.binding = binding;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ParameterListAdapter fragment = this.owner;
        // A null Editable skips all checks and only clears the flag at the end.
        if (editable != null) {
            if (editable.length() == 0) {
                fragment.viewModel.postOverwriteFlag(false);
                return;
            }

            // A null result skips the range checks; only the expanded-state handling below then
            // applies.
            Float floatValue = m_2.a0(editable.toString());
            ExpandableItem model = this.model;
            ParameterItemBinding binding = this.binding;

            // Decimal analog values are checked against both bounds. An HH.MM time (max 99.59) also
            // needs minutes up to 59, so its two-digit fraction is compared with that of max.
            if (floatValue != null && model.functionData.isAnalog && model.functionData.analogData.unitCode > 0) {
                // floatValue % 1 keeps the fraction with the value's sign, so 12.45 rounds to 45
                // and -1.3 to -30; NaN arises when the value is NaN or infinite.
                if (Float.isNaN((floatValue % 1) * 100)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                int roundToInt = Math.round((floatValue % 1) * 100);

                if (Float.isNaN((model.functionData.analogData.maximum % 1) * 100)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                // A maximum of 99.59 gives 59 here, which turns on the minutes rule: 10.75 gives
                // 75, above 59, and is rejected although it lies within the bounds.
                int roundToInt2 = Math.round((model.functionData.analogData.maximum % 1) * 100);

                if (floatValue < model.functionData.analogData.minimum || floatValue > model.functionData.analogData.maximum
                        || (roundToInt2 == 59 && roundToInt > roundToInt2)) {
                    binding.newValueEt.setBackgroundResource(2131165368);

                    fragment.viewModel.postOverwriteFlag(false);

                    // The typed number is stored even though it is out of range; if the field's
                    // text gives null, 0 is stored.
                    Number numberBD = m_2.a0(String.valueOf(binding.newValueEt.getText()));
                    if (numberBD != null) {
                        float fontSize = numberBD.floatValue();
                        model.functionData.analogData.setValue(fontSize);
                    } else {
                        model.functionData.analogData.setValue(0.0f);
                    }
                    return;
                }
            } else if (floatValue != null && model.functionData.isAnalog && (floatValue < model.functionData.analogData.minimum || floatValue > model.functionData.analogData.maximum)) {
                binding.newValueEt.setBackgroundResource(2131165368);

                fragment.viewModel.postOverwriteFlag(false);

                Number numberBD = m_2.a0(String.valueOf(binding.newValueEt.getText()));
                if (numberBD != null) {
                    float fontSize = numberBD.floatValue();
                    model.functionData.analogData.setValue(fontSize);
                } else {
                    model.functionData.analogData.setValue(0.0f);
                }
                return;
            }

            // Values that pass are stored only while the row is expanded. A collapsed row, or an
            // item that is neither analog nor string, leaves the value and flag unchanged.
            if (model.state == ExpandState.EXPANDED) {
                FunctionDataForConfig functionDataForConfig = model.functionData;

                if (!functionDataForConfig.isAnalog && !functionDataForConfig.isString) {
                    return;
                }

                if (functionDataForConfig.isAnalog) {
                    Number cfactor = m_2.a0(String.valueOf(binding.newValueEt.getText()));
                    if (cfactor != null) {
                        float floatValue2 = cfactor.floatValue();
                        functionDataForConfig.analogData.setValue(floatValue2);
                    } else {
                        functionDataForConfig.analogData.setValue(0.0f);
                    }

                    // The flag follows whether the text gave a number, so an in-range number
                    // enables overwrite.
                    fragment.viewModel.postOverwriteFlag(cfactor != null);
                }

                if (functionDataForConfig.isString) {
                    String newValue = String.valueOf(binding.newValueEt.getText());
                    functionDataForConfig.stringData.setValue(newValue);

                    // Only these two names get address validation; any other string item sets the
                    // flag true for any non-empty text.
                    if (Z2.h.a(functionDataForConfig.descriptiveName, "IP Address") ||
                            Z2.h.a(functionDataForConfig.descriptiveName, "Subnet Mask")) {
                        AppCompatEditText binding2 = binding.newValueEt;
                        String e = String.valueOf(binding2.getText());
                        String typeName = functionDataForConfig.descriptiveName;

                        // Dotted IPv4 form with each part in 0..255
                        Pattern compile = Pattern.compile("(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|(0|1)\\d{2}|2[0-4]\\d|25[0-5])");

                        boolean isValid = false;
                        if (e.length() != 0) {
                            Matcher matcher = compile.matcher(e);

                            if (matcher.matches()) {
                                // The name picks which ParameterListAdapter check gives the final
                                // result, and any exception it throws counts as invalid.
                                try {
                                    isValid = Z2.h.a(typeName, "IP Address")
                                            ? ParameterListAdapter.isRoutableIp(e)
                                            : ParameterListAdapter.isNonZeroIp(e);
                                } catch (Exception ex) {
                                    isValid = false;
                                }
                            }
                        }

                        if (isValid) {
                            binding2.setBackgroundResource(2131165369);
                            fragment.viewModel.postOverwriteFlag(true);
                        } else {
                            binding2.setBackgroundResource(2131165368);
                            fragment.viewModel.postOverwriteFlag(false);
                        }
                    } else {
                        fragment.viewModel.postOverwriteFlag(true);
                    }
                }
            }
            return;
        }
        fragment.viewModel.postOverwriteFlag(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit first resets the background to 2131165369; afterTextChanged runs after this
        // and may switch it to 2131165368.
        this.binding.newValueEt.setBackgroundResource(2131165369);
    }
}
