package ir.symebex.zabanbaaz4000.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.databinding.ActivityHostBinding;

/**
 * The home host that Splash opens. Its layout holds the NavHostFragment; the nav graph starts at
 * NavStartFragment, which gets Splash's extras (notifications_count, deep_link) as its arguments.
 * The bottom navigation and the menus live in NavStartFragment itself.
 */
public class HostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHostBinding binding = ActivityHostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The graph is set here rather than in the layout, so that the start destination gets the
        // extras as its arguments. On recreation the controller keeps its restored back stack.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = navHostFragment.getNavController();
        navController.setGraph(R.xml.nav_graph, getIntent().getExtras());
    }
}
