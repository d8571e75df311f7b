/*
 * Launcher activity: it injects itself, binds a SplashViewModel to the splash layout, then starts
 * MainActivity and finishes in the same onCreate.
 */
package com.obnorio.spanishlistening.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.ui.main.MainActivity;

import dagger.android.AndroidInjection;

/**
 * Launcher: shows the splash layout, starts MainActivity and finishes.
 */
public class SplashActivity extends AppCompatActivity {

    ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // viewModelFactory stays null until this call, and the ViewModelProvider below needs it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setVariable(BR.viewModel,
                new ViewModelProvider(this, viewModelFactory).get(SplashViewModel.class));
        // Applies the binding at once, before the activity finishes.
        binding.executePendingBindings();

        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
