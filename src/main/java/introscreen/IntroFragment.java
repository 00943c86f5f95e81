/*
 * Shared base of the phone and TV intro forms: subclasses give only the layout through layoutRes,
 * which onCreateView inflates. onViewCreated then takes the host IntroActivity's view model and
 * looks up the form views into public fields that listeners and the activity read and change
 * directly; none of them is set before that point. updateInputFocus picks its focus target from
 * the current field contents.
 */
package introscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnorio.lionplus.ui.intro.IntroActivity;
import com.garnorio.lionplus.ui.intro.IntroViewModel;
import com.nova.plus.R;

import androidx.fragment.app.Fragment;

/** The intro screen's views: loading state and the activation/login form. IntroActivity drives them. */
public abstract class IntroFragment extends Fragment {
    public IntroViewModel viewModel;
    public TextView statusText;
    public View loadingLayout;
    public ProgressBar progressBar;
    public View inputLayout;
    public View buttonLayout;
    public CheckBox showPasswordCheck;
    public CheckBox activeCodeCheck;
    public EditText passwordInput;
    public EditText usernameInput;
    public TextView macAddressText;
    public View loginOptionsLayout;
    public TextView errorText;

    /**
     * Both layouts must contain every id looked up below, or the matching field stays null.
     */
    public abstract int layoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The activity's view model: the one its permission and activation code works on.
        viewModel = ((IntroActivity) requireActivity()).viewModel;
        // Ids are looked up in this fragment's own view, so each field refers only to the form
        // shown now.
        statusText = view.findViewById(R.id.status_text);
        loadingLayout = view.findViewById(R.id.loading_layout);
        progressBar = view.findViewById(R.id.progress_bar);
        inputLayout = view.findViewById(R.id.input_layout);
        buttonLayout = view.findViewById(R.id.button_layout);
        showPasswordCheck = view.findViewById(R.id.show_password_check);
        activeCodeCheck = view.findViewById(R.id.active_code_check);
        passwordInput = view.findViewById(R.id.password_input);
        usernameInput = view.findViewById(R.id.username_input);
        macAddressText = view.findViewById(R.id.mac_address_text);
        loginOptionsLayout = view.findViewById(R.id.login_options_layout);
        errorText = view.findViewById(R.id.error_text);
    }

    /** Focuses the first empty visible field, else the activate button. */
    public void updateInputFocus() {
        // Example: username typed and password visible but empty, so the password gets focus; in
        // code mode the password is hidden, so the activate button gets it.
        if (usernameInput.getText().length() == 0) {
            usernameInput.requestFocus();
        } else if (passwordInput.getVisibility() == View.VISIBLE && passwordInput.getText().length() == 0) {
            passwordInput.requestFocus();
        } else {
            // The activate button has no field, so it is looked up in the fragment's view on each
            // call.
            requireView().findViewById(R.id.activate_btn).requestFocus();
        }
    }
}
