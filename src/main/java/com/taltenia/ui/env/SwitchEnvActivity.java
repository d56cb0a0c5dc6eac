/*
 * Lets the user pick one of eight backend environments from radio buttons, saves the choice as an
 * int host_mode from 1 to 8 in shared preferences, and restarts the app so the choice takes
 * effect. The screen reads the saved host_mode, labels each button with its environment name and
 * base URL, and checks the matching button. Changing the selection only updates the field; nothing
 * is saved until the confirm button is tapped. Confirming also removes the stored user_info and
 * token.
 */
package com.taltenia.ui.env;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.bytedance.applog.tracker.Tracker;
import com.didi.drouter.annotation.Router;
import com.taltenia.RestartActivity;
import com.taltenia.utils.SSharedPreferencesUtil;
import com.taltenia.utils.SwitchEnvUtil;
import com.valderen.video.app.R;
import com.valderen.video.app.databinding.ActivitySwitchEnvBinding;

@Router(path = "/switchEnv")
public class SwitchEnvActivity extends AppCompatActivity {

    public ActivitySwitchEnvBinding binding;
    /**
     * Values 1 to 8 map to rbProd, then rbTest and rbTest1 to rbTest6, in that order. Any other
     * value leaves no button checked.
     */
    public int host_mode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This window feature has to be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivitySwitchEnvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(getResources().getColor(R.color.s_transparent));
        // Content draws behind the system bars, and the status bar was made transparent on the
        // line above.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // If this holds anything outside 1 to 8, the switch at the end checks no button, and
        // tapping confirm without a pick saves that same value back.
        host_mode = SSharedPreferencesUtil.Companion.getInstance().getInt("host_mode");

        SwitchEnvUtil.initEnv();
        binding.rbProd.setText("prod :https://video-api.shortvideo.example");
        binding.rbTest.setText("test :https://test-oversea-video-api.devhost.example");
        binding.rbTest1.setText("test01 :https://test01-oversea-video-api.devhost.example");
        binding.rbTest2.setText("test02 :https://test02-oversea-video-api.devhost.example");
        binding.rbTest3.setText("dev :https://dev-oversea-video-api.devhost.example");
        binding.rbTest4.setText("pre :https://pre-video-api.shortvideo.example");
        binding.rbTest5.setText("fallback :https://test-fallback.fallbackhost.example");
        binding.rbTest6.setText("prod fallback :https://fallback.shortvideo.example");

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Tracker.onCheckedChanged(group, checkedId);
                // An id that is none of the eight buttons leaves host_mode unchanged.
                switch (checkedId) {
                    case R.id.rbProd: {
                        host_mode = 1;
                        break;
                    }
                    case R.id.rbTest: {
                        host_mode = 2;
                        break;
                    }
                    case R.id.rbTest1: {
                        host_mode = 3;
                        break;
                    }
                    case R.id.rbTest2: {
                        host_mode = 4;
                        break;
                    }
                    case R.id.rbTest3: {
                        host_mode = 5;
                        break;
                    }
                    case R.id.rbTest4: {
                        host_mode = 6;
                        break;
                    }
                    case R.id.rbTest5: {
                        host_mode = 7;
                        break;
                    }
                    case R.id.rbTest6: {
                        host_mode = 8;
                        break;
                    }
                }
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The choice is saved only here, so leaving the screen without confirming keeps
                // the earlier mode even after the selection changed.
                SSharedPreferencesUtil.Companion.getInstance().putInt("host_mode", host_mode);
                // Removing user_info and token means the restarted app starts without a stored
                // login.
                SSharedPreferencesUtil.Companion.getInstance().remove("user_info");
                SSharedPreferencesUtil.Companion.getInstance().remove("token");
                // 重启应用
                Intent intent = new Intent(SwitchEnvActivity.this, RestartActivity.class);
                // NEW_TASK with CLEAR_TASK starts RestartActivity in a fresh task and clears this
                // task's activities. System.exit(0) then ends the process, so no in-memory state
                // from this run carries into the restarted app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                System.exit(0);
            }
        });

        // The listener is already registered, so checking a button here also fires it, and it
        // writes the same host_mode value back.
        switch (host_mode) {
            case 1: {
                binding.rbProd.setChecked(true);
                break;
            }
            case 2: {
                binding.rbTest.setChecked(true);
                break;
            }
            case 3: {
                binding.rbTest1.setChecked(true);
                break;
            }
            case 4: {
                binding.rbTest2.setChecked(true);
                break;
            }
            case 5: {
                binding.rbTest3.setChecked(true);
                break;
            }
            case 6: {
                binding.rbTest4.setChecked(true);
                break;
            }
            case 7: {
                binding.rbTest5.setChecked(true);
                break;
            }
            case 8: {
                binding.rbTest6.setChecked(true);
                break;
            }
        }
    }
}
