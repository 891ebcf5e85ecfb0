/*
 * Signs a user in by name alone: a non-blank name, once confirmed, becomes AppShareData.userId and
 * the screen closes with RESULT_OK.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import tsou.lib.R;
import tsou.lib.base.AppShareData;
import tsou.lib.util.HelpClass;

/**
 * Stand-in for the sign-in service: the name typed signs that user in, with no password and no
 * server.
 */
public class LoadOrRegister extends Activity implements View.OnClickListener
{
    // Sign in for the personal screens
    public static final int TASK_SPECIAL_PERSONAL = 1;
    
    private EditText mName;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_or_register);
        mName = (EditText) findViewById(R.id.login_name);
        findViewById(R.id.login_button).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v)
    {
        // Trimming makes an all-space name count as empty, so such a press does nothing and the
        // screen stays open.
        String name = mName.getText().toString().trim();
        if (!HelpClass.isEmpty(name))
        {
            AppShareData.userId = name;
            // A caller that started this screen for a result sees RESULT_OK only once userId is
            // set.
            setResult(RESULT_OK);
            finish();
        }
    }
}
