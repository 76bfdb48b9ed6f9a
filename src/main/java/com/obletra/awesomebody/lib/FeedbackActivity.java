/*
 * Screen that runs only the base onCreate and sets no layout or content.
 */
package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.os.Bundle;

public class FeedbackActivity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
