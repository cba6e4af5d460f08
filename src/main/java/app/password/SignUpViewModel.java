/*
 * Adds eight state holders to PenViewModel, and SignUpFragment pairs each with its own observer;
 * the other fields it reads, such as lockoutState, come from superclasses.
 */
package app.password;

import app.hamburger.ui.PenViewModel;

import androidx.lifecycle.z_2;

public final class SignUpViewModel extends PenViewModel {
    public final z_2 stepOneState = new z_2();
    public final z_2 stepTwoState = new z_2();
    public final z_2 stepThreeState = new z_2();
    public final z_2 submitState = new z_2();
    public final z_2 resultState = new z_2();
    public final z_2 errorState = new z_2();
    public final z_2 timerState = new z_2();
    public final z_2 sessionState = new z_2();
}
