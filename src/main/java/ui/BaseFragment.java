package ui;

import android.content.Context;

import app.viewmodel.ViewModelFactory;

import com.garnorio.lionplus.QuickPlayerApp;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments that get members injected: on attach, the fragment injector (SessionAdapter's
 * default kind) sets viewModelFactory.
 */
public class BaseFragment extends Fragment {
    public ViewModelFactory viewModelFactory;

    @Override
    public void onAttach(Context context) {
        ((QuickPlayerApp) context.getApplicationContext()).component.fragmentInjector.inject(this);
        super.onAttach(context);
    }
}
