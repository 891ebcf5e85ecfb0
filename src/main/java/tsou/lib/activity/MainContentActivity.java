/*
 * Shows one comment passed in the intent: its title as the screen title and its content as the
 * only view.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import tsou.lib.bean.MyCommentsBean;

/**
 * Shows one comment: its title and its text.
 */
public class MainContentActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The "bean" extra must be a MyCommentsBean, or this cast throws.
        MyCommentsBean bean = (MyCommentsBean) getIntent().getSerializableExtra("bean");
        setTitle(bean.getTitle());
        TextView text = new TextView(this);
        text.setText(bean.getContent());
        setContentView(text);
    }
}
