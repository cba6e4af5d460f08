/*
 * Hands SignUpFragment a ready binding: invoke passes the inflater, parent and attach flag
 * straight to EditFormBinding.inflate, and one shared INSTANCE is reused because the object holds
 * no state.
 */
package app.password;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.EditFormBinding;

import kotlin.jvm.functions.Function3;

/** SignUpFragment's binding inflater (layout fragment_sign_up). */
public final class EditFormInflater implements Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> {
    public static final EditFormInflater INSTANCE = new EditFormInflater();

    @Override
    public ViewBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        return EditFormBinding.inflate(inflater, parent, attachToParent);
    }
}
